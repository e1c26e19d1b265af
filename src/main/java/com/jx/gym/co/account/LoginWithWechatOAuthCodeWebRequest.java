/*
 * Request that logs a user in by sending an OAuth code, answered by a response holding a token and
 * a ThirdPartyAccount. Along with the code it carries the client's IP address and location as
 * plain strings.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class LoginWithWechatOAuthCodeWebRequest extends ClientRequest<LoginWithWechatOAuthCodeWebResponse> {

    private String code;

    /**
     * Not validated; the getter and setter are named getiPAddress and setiPAddress, following the
     * field's lowercase leading i, so code calling them must use those exact names.
     */
    private String iPAddress;

    private String location;

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.LOGINWECHATCODE;
    }

    @Override
    public Class<LoginWithWechatOAuthCodeWebResponse> getResponseClass() {
        return LoginWithWechatOAuthCodeWebResponse.class;
    }

    /**
     * Only code is required: FIELD_INVALID is thrown when it is empty, while iPAddress and
     * location may be left unset.
     */
    @Override
    public void check() throws ApiException {
        if (StringUtil.isEmpty(code)) {
            throw new ApiException(ErrorContans.FIELD_INVALID);
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getiPAddress() {
        return iPAddress;
    }

    public void setiPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
