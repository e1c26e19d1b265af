/*
 * Request for the GETSERVICEPATICIPANTSSUM api method that names one service by serviceId. It
 * expects a GetServiceParticipantsSummaryResponse holding counters and groups.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetServiceParticipantsSummaryRequest extends ClientRequest<GetServiceParticipantsSummaryResponse> {

    private Long serviceId;

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.GETSERVICEPATICIPANTSSUM;
    }

    @Override
    public Class<GetServiceParticipantsSummaryResponse> getResponseClass() {
        return GetServiceParticipantsSummaryResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // A serviceId that StringUtil.isEmpty reports empty makes check throw ApiException with
        // FIELD_INVALID.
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
