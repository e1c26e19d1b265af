/*
 * Request for the GETSERVICEPLAYCHANNELDETAIL api method that names one ServicePlayChannel by a
 * Long channelId. It is answered with GetServicePlayChannelDetailResponse.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetServicePlayChannelDetailRequest extends ClientRequest<GetServicePlayChannelDetailResponse> {

    private Long channelId;

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.GETSERVICEPLAYCHANNELDETAIL;
    }

    @Override
    public Class<GetServicePlayChannelDetailResponse> getResponseClass() {
        return GetServicePlayChannelDetailResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // The channel id is required: when StringUtil.isEmpty reports it empty, check throws
        // ApiException with FIELD_INVALID.
        if(StringUtil.isEmpty(channelId)){
            throw new ApiException(ErrorContans.FIELD_INVALID);
        }
    }

    public Long getChannelId() {
        return channelId;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }
}
