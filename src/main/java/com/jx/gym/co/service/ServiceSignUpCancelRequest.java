/*
 * Request for the CANCELSERVICESIGNUP api method that names one sign-up by a Long signUpId. It
 * expects a ServiceSignUpCancelResponse back.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class ServiceSignUpCancelRequest extends ClientRequest<ServiceSignUpCancelResponse> {

    private Long signUpId;

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.CANCELSERVICESIGNUP;
    }

    @Override
    public Class<ServiceSignUpCancelResponse> getResponseClass() {
        return ServiceSignUpCancelResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // The sign-up id must be present: when StringUtil.isEmpty reports it empty, check throws
        // ApiException with FIELD_INVALID.
        if(StringUtil.isEmpty(signUpId)){
            throw new ApiException(ErrorContans.FIELD_INVALID);
        }
    }

    public Long getSignUpId() {
        return signUpId;
    }

    public void setSignUpId(Long signUpId) {
        this.signUpId = signUpId;
    }
}
