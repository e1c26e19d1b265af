/*
 * Request for a paged list of User records tied to one user, answered by
 * GetUserFriendListResponse; check throws FIELD_INVALID when userId is empty, so the id must be
 * set before validation.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class GetUserFriendListRequest extends ClientPageListRequest<GetUserFriendListResponse> {

    /**
     * Identifies whose list is asked for; it is the only field check requires.
     */
    private String userId;

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.GETUSERFRIENDLIST;
    }

    @Override
    public Class<GetUserFriendListResponse> getResponseClass() {
        return GetUserFriendListResponse.class;
    }

    @Override
    public void check() throws ApiException {
        if(StringUtil.isEmpty(this.userId)){
            throw new ApiException(ErrorContans.FIELD_INVALID);
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
