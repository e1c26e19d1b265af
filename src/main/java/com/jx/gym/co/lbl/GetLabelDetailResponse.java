/*
 * Response for the label detail call, adding no fields to ClientResponse.
 */
package com.jx.gym.co.lbl;

import com.jx.common.co.ClientResponse;

public class GetLabelDetailResponse extends ClientResponse {
}
