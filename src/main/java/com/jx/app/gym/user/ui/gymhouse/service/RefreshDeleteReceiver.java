/*
 * Reloads the comments of a CymClubCommentActivity whenever it receives a broadcast whose action
 * is exactly "ACTION_REFRESH_DELETE_PROGRESS".
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshDeleteReceiver extends BroadcastReceiver {
    final CymClubCommentActivity activity;

    RefreshDeleteReceiver(CymClubCommentActivity myclubcommentactivity) {
        activity = myclubcommentactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action comparison is case-sensitive, and any other action is ignored.
        if(intent.getAction().equals("ACTION_REFRESH_DELETE_PROGRESS"))
            activity.loadComments();
    }
}
