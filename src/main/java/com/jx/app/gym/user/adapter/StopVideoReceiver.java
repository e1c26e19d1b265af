/*
 * Broadcast receiver that stops the moment adapter's playing video when it gets the stop-video
 * action. MomentListAdapter creates and registers it.
 */
package com.jx.app.gym.user.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StopVideoReceiver extends BroadcastReceiver {
    final MomentListAdapter adapter;
    StopVideoReceiver(MomentListAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Compared with the same action string the adapter's filter registers.
        if (intent.getAction().equals("KEYWORDS_REGISTED_RECEIVER_STOP_PLAYING_VIDEO")) {
            adapter.stopPlayingVideo();
        }
    }
}
