/*
 * Target of the tap broadcast that NotificationHelper builds. Its onReceive is empty, so a tap
 * delivers refId here and nothing further happens.
 */
package com.jx.app.gym.user.NotificationUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationProcesssingReceiver2 extends BroadcastReceiver {
    private final String TAG = "JPush";


    @Override
    public void onReceive(Context context, Intent intent) {
    }


}
