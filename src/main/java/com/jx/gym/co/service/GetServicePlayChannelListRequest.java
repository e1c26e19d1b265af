/*
 * Paged request for the GETSERVICEPLAYCHANNELLIST api method that is scoped to one service by
 * serviceId. It returns ServicePlayChannel items through GetServicePlayChannelListResponse.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetServicePlayChannelListRequest extends ClientPageListRequest<GetServicePlayChannelListResponse> {
    private Long serviceId;

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.GETSERVICEPLAYCHANNELLIST;
    }

    @Override
    public Class<GetServicePlayChannelListResponse> getResponseClass() {
        return GetServicePlayChannelListResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // The service id must be present: when StringUtil.isEmpty reports it empty, check throws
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
