/*
 * Response holding one ServiceSignUp, which stays null unless setServiceSignUp is called; it adds
 * nothing else to ClientResponse.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.service.ServiceSignUp;

public class GetUserServiceSingUpDetailResponse extends ClientResponse {

    private ServiceSignUp serviceSignUp;


    public ServiceSignUp getServiceSignUp() {
        return serviceSignUp;
    }

    public void setServiceSignUp(ServiceSignUp serviceSignUp) {
        this.serviceSignUp = serviceSignUp;
    }
}
