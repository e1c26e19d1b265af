// Stand-in for Baidu map SDK's SDKInitializer: nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /**
     * Does nothing, whereas Baidu's sets up the map SDK.
     */
    public static void initialize(Context context) {
    }
}
