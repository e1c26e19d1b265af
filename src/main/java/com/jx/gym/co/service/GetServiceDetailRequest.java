/*
 * Request for the GETSERVICEDETAIL api method that identifies a service by a Long serviceId. It
 * names GetServiceDetailResponse as its response class.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetServiceDetailRequest extends ClientRequest<GetServiceDetailResponse> {

    private Long serviceId;

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.GETSERVICEDETAIL;
    }

    @Override
    public Class<GetServiceDetailResponse> getResponseClass() {
        return GetServiceDetailResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // The id is passed to StringUtil.isEmpty; when that reports empty, check throws
        // ApiException with FIELD_INVALID.
        if(StringUtil.isEmpty(serviceId)){
            throw new ApiException(ErrorContans.FIELD_INVALID);
        }
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }
}
