/*
 * Runs once the player has loaded the video. It passes the video's size to FullScreenVideoView,
 * starts playback, seeks to seekPosition when nonzero, schedules the controls to hide and fills in
 * the total time. It then starts a Timer whose task runs each second on the Timer's own thread
 * and, through ProgressTimerTask, messages the activity's handler to update the progress display.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.media.MediaPlayer;

import java.util.Timer;
import java.util.TimerTask;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final GymHouseVideoActivity activity;
    private Timer timer;

    VideoPreparedListener(GymHouseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(android.media.MediaPlayer mediaPlayer) {
        activity.fullScreenVideoView.setVideoWidth(mediaPlayer.getVideoWidth());
        activity.fullScreenVideoView.setVideoHeight(mediaPlayer.getVideoHeight());
        activity.fullScreenVideoView.start();

        // Seeks after start, and only for a nonzero stored position, so a fresh open plays from
        // the beginning.
        if(activity.seekPosition != 0) activity.fullScreenVideoView.seekTo(activity.seekPosition);

        activity.handler.removeCallbacks(activity.hideControlsTask);
        // Same 5000 ms delay as HIDE_DELAY: the bars shown at launch hide five seconds after
        // playback starts.
        activity.handler.postDelayed(activity.hideControlsTask, 5000L);
        activity.totalTime.setText(GymHouseVideoActivity.formatTimeFor(activity, activity.fullScreenVideoView.getDuration()));

        // Each prepare replaces the previous Timer, which posts a progress tick each second, starting immediately.
        if (timer != null) timer.cancel();
        timer = new Timer();
        // Captured so each task cancels the Timer it belongs to, even after a later prepare has
        // replaced the timer field.
        final Timer current = timer;
        final ProgressTimerTask progressTask = new ProgressTimerTask(this);
        // 1000毫秒发送handler消息
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Checked on every tick, so the timer thread stops itself once the activity is
                // finishing instead of messaging a closing screen.
                if (activity.isFinishing()) {
                    current.cancel();
                    return;
                }
                progressTask.run();
            }
        }, 0, 1000);
    }
}
