/*
 * Broadcast receiver with an empty onReceive, so any broadcast delivered to it is dropped without
 * effect.
 */
package com.jx.app.gym.user.NotificationUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationProcesssingReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";


    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
