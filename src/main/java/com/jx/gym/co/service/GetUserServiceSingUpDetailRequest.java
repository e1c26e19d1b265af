/*
 * Request for the GETUSERSERVICESIGNUPDDETAIL api method that identifies one sign-up in one of two
 * ways: directly by signUpId, or by the pair serviceId and userId. Its check method requires one
 * of these two forms and throws ApiException with FIELD_INVALID otherwise.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetUserServiceSingUpDetailRequest extends ClientRequest<GetUserServiceSingUpDetailResponse> {

    private Long serviceId;
    private Long signUpId;
    private String userId;


    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.GETUSERSERVICESIGNUPDDETAIL;
    }

    @Override
    public Class<GetUserServiceSingUpDetailResponse> getResponseClass() {
        return GetUserServiceSingUpDetailResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // Without a signUpId, both serviceId and userId must be non-empty. For example, signUpId
        // null with serviceId 5 and userId empty throws FIELD_INVALID, and so does signUpId null
        // with only a userId. A signUpId of 9 passes whatever the other two fields hold.
        if(StringUtil.isEmpty(signUpId) && (StringUtil.isEmpty(serviceId) || StringUtil.isEmpty(userId))){
            throw new ApiException(ErrorContans.FIELD_INVALID);
        }
        if(StringUtil.isEmpty(signUpId) && StringUtil.isEmpty(serviceId) && StringUtil.isEmpty(userId)){
            throw new ApiException(ErrorContans.FIELD_INVALID);
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public Long getSignUpId() {
        return signUpId;
    }

    public void setSignUpId(Long signUpId) {
        this.signUpId = signUpId;
    }
}
