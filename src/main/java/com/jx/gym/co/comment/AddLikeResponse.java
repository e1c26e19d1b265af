/*
 * Reply type for the ADDLIKE method; it declares no members of its own.
 */
package com.jx.gym.co.comment;

import com.jx.common.co.ClientResponse;

public class AddLikeResponse extends ClientResponse {

}
