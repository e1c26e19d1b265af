/*
 * Request carrying a list of sign-up ids for the REJECTSERVICESIGNUP api method, with
 * ServiceSignUpRejectResponse as its response class.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

import java.util.List;

public class ServiceSignUpRejectRequest extends ClientRequest<ServiceSignUpRejectResponse> {

    private List<Long> signUpIdList;

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.REJECTSERVICESIGNUP;
    }

    @Override
    public Class<ServiceSignUpRejectResponse> getResponseClass() {
        return ServiceSignUpRejectResponse.class;
    }

    /**
     * check does no validation, so a null or empty id list passes unchanged.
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
