// Stand-in for Mob ShareSDK's ShareSDK: nothing to set up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    /**
     * Does nothing, whereas ShareSDK's initSDK sets up the SDK.
     */
    public static void initSDK(Context context) {
    }
}
