/*
 * Request carrying only the SYNCUSERTOEASEMOB method and no fields of its own; check has an empty
 * body, so validation never rejects it.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class SyncUserToEasemobRequest extends ClientRequest<SyncUserToEasemobResponse> {
    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.SYNCUSERTOEASEMOB;
    }

    @Override
    public Class<SyncUserToEasemobResponse> getResponseClass() {
        return SyncUserToEasemobResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }
}
