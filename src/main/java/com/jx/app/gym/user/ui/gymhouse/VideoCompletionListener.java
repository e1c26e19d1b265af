/*
 * At the end of playback, returns the video screen to its stopped state: it sets the icon onClick
 * uses for pause, puts the time label at 00:00 and moves the seek bar to zero.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.media.MediaPlayer;

import com.jx.app.gym.user.R;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final GymHouseVideoActivity activity;

    VideoCompletionListener(GymHouseVideoActivity gymHouseVideoActivity) {
        activity = gymHouseVideoActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // 设置对应的播放按钮图片
        activity.playButton.setImageResource(R.drawable.video_btn_down);
        // 播放器拖轮、播放时常归0
        activity.playTime.setText("00:00");
        activity.seekBar.setProgress(0);
    }
}
