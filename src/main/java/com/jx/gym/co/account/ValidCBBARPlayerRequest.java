/*
 * Request carrying a registerCode for player validation, answered by a response that holds a
 * validity flag and a CBBAPlayer.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class ValidCBBARPlayerRequest extends ClientRequest<ValidCBBARPlayerResponse> {

    /**
     * Required: check throws FIELD_INVALID when it is empty.
     */
    private String registerCode;

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.VALIDCBBAPLAER;
    }

    @Override
    public Class<ValidCBBARPlayerResponse> getResponseClass() {
        return ValidCBBARPlayerResponse.class;
    }

    @Override
    public void check() throws ApiException {
        if(StringUtil.isEmpty(this.registerCode)){
            throw new ApiException(ErrorContans.FIELD_INVALID);
        }
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }
}
