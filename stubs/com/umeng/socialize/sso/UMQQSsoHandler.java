// Stand-in for UMeng social SDK 4.x UMQQSsoHandler (QQ), built with the app's QQ key and secret.
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {
    /**
     * appId and appKey go unused here, unlike the SDK handler.
     */
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(activity, "com.tencent.mobileqq", 0);
    }
}
