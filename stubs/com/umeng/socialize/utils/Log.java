// Stand-in for UMeng social SDK 4.x utils.Log: hands debug lines on to android.util.Log.
package com.umeng.socialize.utils;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
