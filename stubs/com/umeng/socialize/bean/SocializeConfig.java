// Stand-in for UMeng social SDK 4.x SocializeConfig: the one shared config holding platforms and SSO handlers.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocializeConfig {
    private static final SocializeConfig config = new SocializeConfig();
    private final List<UMSsoHandler> handlers = new ArrayList<UMSsoHandler>();
    private List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>();

    public static SocializeConfig getSocialConfig() {
        return config;
    }

    public void setPlatforms(SHARE_MEDIA... platforms) {
        this.platforms = Arrays.asList(platforms);
    }

    /** A handler replaces the one of its own kind registered before it. */
    public synchronized void setSsoHandler(UMSsoHandler handler) {
        for (int i = handlers.size() - 1; i >= 0; i--) {
            if (handlers.get(i).getClass() == handler.getClass()) handlers.remove(i);
        }
        handlers.add(handler);
    }

    public synchronized UMSsoHandler getSsoHandler(int requestCode) {
        for (UMSsoHandler handler : handlers) {
            if (handler.requestCode == requestCode) return handler;
        }
        return null;
    }

    public void closeToast() {
    }
}
