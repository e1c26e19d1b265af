// Stand-in for UMeng social SDK 4.x UMWXHandler (WeChat and WeChat moments), found under request code 10086.
package com.umeng.socialize.weixin.controller;

import android.app.Activity;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
    private boolean toCircle;
    private boolean refreshTokenAvailable = true;

    /**
     * appId and appSecret go unused here, unlike the SDK handler.
     */
    public UMWXHandler(Activity activity, String appId, String appSecret) {
        super(activity, "com.tencent.mm", 10086);
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    public void setRefreshTokenAvailable(boolean available) {
        refreshTokenAvailable = available;
    }
}
