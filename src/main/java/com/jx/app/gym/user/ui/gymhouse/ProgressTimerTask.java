/*
 * Timer task that sends an empty message with what 1 to the video activity's handler, which then
 * refreshes the seek bar and play time.
 */
package com.jx.app.gym.user.ui.gymhouse;

import java.util.TimerTask;

/**
 * 进度条定时器
 */
class ProgressTimerTask extends TimerTask {

    final VideoPreparedListener parent;

    ProgressTimerTask(VideoPreparedListener videoPreparedListener) {
        parent = videoPreparedListener;
    }

    @Override
    public void run() {
        parent.activity.handler.sendEmptyMessage(1);
    }
}
