/*
 * Request carrying one Long id for the GETNOTIFICAIONDETAIL api method, with
 * GetNotificationDetailResponse given as its response class.
 */
package com.jx.gym.co.notification;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetNotificationDetailRequest extends ClientRequest<GetNotificationDetailResponse> {

    private Long id;

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.GETNOTIFICAIONDETAIL;
    }

    @Override
    public Class<GetNotificationDetailResponse> getResponseClass() {
        return GetNotificationDetailResponse.class;
    }

    /**
     * check does no validation, so the id is sent exactly as set, null included.
     */
    @Override
    public void check() throws ApiException {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
