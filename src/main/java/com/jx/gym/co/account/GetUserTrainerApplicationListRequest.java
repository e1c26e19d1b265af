/*
 * Request for a paged list of UserTrainerApplication records that carries no filter fields of its
 * own; check has an empty body, so it never throws and any instance passes validation.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class GetUserTrainerApplicationListRequest extends ClientPageListRequest<GetUserTrainerApplicationListResponse> {

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.GETUSERTRINERAPPLICATONLIST;
    }

    @Override
    public Class<GetUserTrainerApplicationListResponse> getResponseClass() {
        return GetUserTrainerApplicationListResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }
}
