/*
 * Reply type named by CreateMatchEeventComparativePlayerReqRequest; it declares no members.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientResponse;

public class CreateMatchEeventComparativePlayerReqResponse extends ClientResponse {

}
