// Stand-in for UMeng social SDK 4.x SmsHandler (share by SMS).
package com.umeng.socialize.sso;

public class SmsHandler extends UMSsoHandler {
    public SmsHandler() {
        super(null, null, 0);
    }
}
