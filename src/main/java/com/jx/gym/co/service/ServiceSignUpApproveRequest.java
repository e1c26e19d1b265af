/*
 * Request carrying a list of sign-up ids for the APPROVESERVICESIGNUP api method, with
 * ServiceSignUpApproveResponse as its response class.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

import java.util.List;

public class ServiceSignUpApproveRequest extends ClientRequest<ServiceSignUpApproveResponse> {

    private List<Long> signUpIdList;

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.APPROVESERVICESIGNUP;
    }

    @Override
    public Class<ServiceSignUpApproveResponse> getResponseClass() {
        return ServiceSignUpApproveResponse.class;
    }

    /**
     * check does no validation, so a null or empty id list is not rejected here.
     */
    @Override
    public void check() throws ApiException {

    }

    public List<Long> getSignUpIdList() {
        return signUpIdList;
    }

    public void setSignUpIdList(List<Long> signUpIdList) {
        this.signUpIdList = signUpIdList;
    }
}
