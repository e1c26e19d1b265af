// Stand-in for Easemob chat SDK 2.x util.EMLog: hands error lines on to android.util.Log.
package com.easemob.util;

import android.util.Log;

public class EMLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
