package com.jx.app.gym.user.ui.gymhouse;

import android.media.MediaPlayer;

import java.util.Timer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final GymHouseVideoActivity activity;

    VideoPreparedListener(GymHouseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(android.media.MediaPlayer mediaPlayer) {
        activity.fullScreenVideoView.setVideoWidth(mediaPlayer.getVideoWidth());
        activity.fullScreenVideoView.setVideoHeight(mediaPlayer.getVideoHeight());
        activity.fullScreenVideoView.start();

        // A non-zero saved position is applied after start, resuming where playback stopped.
        if(activity.seekPosition != 0) activity.fullScreenVideoView.seekTo(activity.seekPosition);

        activity.handler.removeCallbacks(activity.hideControlsTask);
        // Same 5 second delay as HIDE_DELAY.
        activity.handler.postDelayed(activity.hideControlsTask, 5000L);
        activity.totalTime.setText(GymHouseVideoActivity.formatTimeFor(activity, activity.fullScreenVideoView.getDuration()));

        // A new Timer on every prepare posts a progress tick each second, starting immediately.
        Timer timer = new Timer();
        // 1000毫秒发送handler消息
        timer.schedule(new ProgressTimerTask(this), 0, 1000);
    }
}
