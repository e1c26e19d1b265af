// Stand-in for UMeng social SDK 4.x UMSocialService. Sign-in and share are not rebuilt: no platform
// is reachable, so auth answers onError, profile and share answer status -101 (no authorization);
// initEntity (local) answers 200. Listeners are called back on the main thread, as the SDK does.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.BaseShareContent;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {
    private static final int NO_AUTHORIZATION = -101;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SocializeEntity entity = new SocializeEntity();
    private final List<BaseShareContent> shareMedia = new ArrayList<BaseShareContent>();
    private String shareContent;

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocialConfig();
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener) {
        main.post(new Runnable() {
            public void run() {
                listener.onStart(platform);
                listener.onError(new SocializeException(platform + " authorization is not available"), platform);
            }
        });
    }

    /**
     * Unlike the SDK, which hands over the user's profile map once a platform has authorized, this
     * stub always passes a null map with the -101 status, so a caller must check the status before
     * reading the map.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
        main.post(new Runnable() {
            public void run() {
                listener.onStart();
                listener.onComplete(NO_AUTHORIZATION, null);
            }
        });
    }

    public void initEntity(Activity activity, final SocializeListeners.SocializeClientListener listener) {
        main.post(new Runnable() {
            public void run() {
                listener.onStart();
                listener.onComplete(200, entity);
            }
        });
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setShareMedia(BaseShareContent content) {
        shareMedia.add(content);
    }

    /**
     * Unlike the SDK, which sends the text and media set through setShareContent and
     * setShareMedia, this stub never reads them, so nothing is shared whatever was set before.
     */
    public void postShare(Activity activity, final SHARE_MEDIA platform, final SocializeListeners.SnsPostListener listener) {
        main.post(new Runnable() {
            public void run() {
                listener.onStart();
                listener.onComplete(platform, NO_AUTHORIZATION, entity);
            }
        });
    }
}
