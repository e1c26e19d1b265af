// Stand-in for UMeng social SDK 4.x EmailHandler (share by e-mail).
package com.umeng.socialize.sso;

public class EmailHandler extends UMSsoHandler {
    public EmailHandler() {
        super(null, null, 0);
    }
}
