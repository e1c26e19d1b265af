// Stand-in for UMeng update UmengUpdateAgent. Update checks are not rebuilt: there is no update feed,
// so a check answers the update listener with status 1 (no update), on the main thread, and there
// is never anything to download or install.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class UmengUpdateAgent {
    private static final int STATUS_NO_UPDATE = 1;
    private static UmengUpdateListener updateListener;
    private static UmengDownloadListener downloadListener;

    /** Back to the defaults: no listeners. */
    public static void setDefault() {
        updateListener = null;
        downloadListener = null;
    }

    /**
     * Ignored here; the SDK shows its own update dialog when this is true.
     */
    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setDeltaUpdate(boolean delta) {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDownloadListener(UmengDownloadListener listener) {
        downloadListener = listener;
    }

    public static void update(Context context) {
        check();
    }

    public static void forceUpdate(Context context) {
        check();
    }

    /** The listener is read when the answer arrives, so one set just after the call still gets it. */
    private static void check() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (updateListener != null) updateListener.onUpdateReturned(STATUS_NO_UPDATE, null);
            }
        });
    }

    public static File downloadedFile(Context context, UpdateResponse response) {
        return null;
    }

    public static void startDownload(Context context, UpdateResponse response) {
    }

    public static void startInstall(Context context, File file) {
    }
}
