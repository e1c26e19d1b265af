/*
 * Request that sends a whole UserSetting object for an update, answered by an
 * UpdateUserSettingResponse that has no fields of its own.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.entity.account.UserSetting;
import com.jx.gym.enums.ApiMethod;

public class UpdateUserSettingRequest extends ClientRequest<UpdateUserSettingResponse> {

    private UserSetting userSetting;

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.UPDATEUSERSETTING;
    }

    @Override
    public Class<UpdateUserSettingResponse> getResponseClass() {
        return UpdateUserSettingResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // The null test comes first so getId is never called on a missing setting; FIELD_INVALID
        // is thrown when the setting is absent or its id is empty.
        if (userSetting == null || StringUtil.isEmpty(userSetting.getId())) {
            throw new ApiException(ErrorContans.FIELD_INVALID);
        }
    }

    public UserSetting getUserSetting() {
        return userSetting;
    }

    public void setUserSetting(UserSetting userSetting) {
        this.userSetting = userSetting;
    }
}
