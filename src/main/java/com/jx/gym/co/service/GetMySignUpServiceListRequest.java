/*
 * Paged request for the GETSIGNUPSERVICELIST api method, keyed by a user id. Its result type is
 * GetMySignUpServiceListResponse, which holds ServiceSignUp items.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetMySignUpServiceListRequest extends ClientPageListRequest<GetMySignUpServiceListResponse> {

    private String userId;

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.GETSIGNUPSERVICELIST;
    }

    @Override
    public Class<GetMySignUpServiceListResponse> getResponseClass() {
        return GetMySignUpServiceListResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // If StringUtil.isEmpty reports the user id empty, check throws ApiException with
        // FIELD_INVALID, so only a request that names a user passes.
        if(StringUtil.isEmpty(userId)){
            throw new ApiException(ErrorContans.FIELD_INVALID);
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
