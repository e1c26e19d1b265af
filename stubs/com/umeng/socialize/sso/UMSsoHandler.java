// Stand-in for UMeng social SDK 4.x UMSsoHandler, the base of the platform handlers: registers itself
// in the shared config and tells whether the platform's client app is installed on the device.
package com.umeng.socialize.sso;

import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {
    /** Request code under which SocializeConfig.getSsoHandler finds this handler (0: none). */
    public final int requestCode;
    private final Context context;
    private final String clientPackage;

    protected UMSsoHandler(Context context, String clientPackage, int requestCode) {
        this.context = context;
        this.clientPackage = clientPackage;
        this.requestCode = requestCode;
    }

    public void addToSocialSDK() {
        SocializeConfig.getSocialConfig().setSsoHandler(this);
    }

    public boolean isClientInstalled() {
        if (context == null || clientPackage == null) return false;
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
