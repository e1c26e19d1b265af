// Stand-in for UMeng social SDK 4.x SinaSsoHandler (Sina Weibo SSO).
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
    public SinaSsoHandler() {
        super(null, null, 0);
    }
}
