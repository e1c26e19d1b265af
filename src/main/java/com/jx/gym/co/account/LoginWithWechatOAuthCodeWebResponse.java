/*
 * Result of the code login: token holds a token string and userInfo holds the ThirdPartyAccount,
 * both plain fields that are set and read only through their accessors.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.account.ThirdPartyAccount;

public class LoginWithWechatOAuthCodeWebResponse extends ClientResponse {

    private String token;

    private ThirdPartyAccount userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ThirdPartyAccount getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ThirdPartyAccount userInfo) {
        this.userInfo = userInfo;
    }

}
