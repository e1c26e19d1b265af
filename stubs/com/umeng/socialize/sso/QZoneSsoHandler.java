// Stand-in for UMeng social SDK 4.x QZoneSsoHandler (QZone), built with the app's QQ key and secret.
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler {
    /**
     * appId and appKey go unused here, unlike the SDK handler.
     */
    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        super(activity, "com.tencent.mobileqq", 0);
    }
}
