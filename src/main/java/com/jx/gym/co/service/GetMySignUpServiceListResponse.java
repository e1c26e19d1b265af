/*
 * Paged ClientPageListResponse whose items are ServiceSignUp entities; it declares nothing else.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.service.ServiceSignUp;

public class GetMySignUpServiceListResponse extends ClientPageListResponse<ServiceSignUp> {

}
