/*
 * Request for one UserTrainer looked up by a numeric id, answered by GetUserTrainerDetailResponse
 * rather than a paged list.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetUserTrainerDetailRequest extends ClientRequest<GetUserTrainerDetailResponse> {

    /**
     * Boxed Long, so an unset id stays null; check passes it to StringUtil.isEmpty and throws
     * FIELD_INVALID when that reports it empty.
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.GETUSERTRAINERDETAIL;
    }

    @Override
    public Class<GetUserTrainerDetailResponse> getResponseClass() {
        return GetUserTrainerDetailResponse.class;
    }

    @Override
    public void check() throws ApiException {
        if(StringUtil.isEmpty(this.id)){
            throw new ApiException(ErrorContans.FIELD_INVALID);
        }
    }
}
