// Stand-in for Easemob chat SDK 2.x EMCallBack.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
