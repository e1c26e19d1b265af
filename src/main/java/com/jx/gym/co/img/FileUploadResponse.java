/*
 * Response for the file upload call, adding no fields to ClientResponse.
 */
package com.jx.gym.co.img;

import com.jx.common.co.ClientResponse;

public class FileUploadResponse extends ClientResponse {
}
