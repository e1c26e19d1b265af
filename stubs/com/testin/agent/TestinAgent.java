// Stand-in for the Testin crash SDK's TestinAgent. Crash reporting is not rebuilt: nothing is sent.
package com.testin.agent;

import android.content.Context;

public class TestinAgent {
    public static void init(Context context, String appKey, String channel) {
    }

    public static void setUserInfo(String userInfo) {
    }
}
