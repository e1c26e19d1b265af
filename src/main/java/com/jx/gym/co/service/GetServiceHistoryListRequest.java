/*
 * Paged request for the GETSERVICEHISTORYLIST api method that is scoped to one service by
 * serviceId. Its results come back as ServiceHistoryItem entries in GetServiceHistoryListResponse.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetServiceHistoryListRequest extends ClientPageListRequest<GetServiceHistoryListResponse> {

    private Long serviceId;

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.GETSERVICEHISTORYLIST;
    }

    @Override
    public Class<GetServiceHistoryListResponse> getResponseClass() {
        return GetServiceHistoryListResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // The service id is required: when StringUtil.isEmpty reports it empty, check throws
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
