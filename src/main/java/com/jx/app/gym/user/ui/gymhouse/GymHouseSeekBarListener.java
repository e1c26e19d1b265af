/*
 * Lets the user scrub the video with the seek bar and keeps the controls visible while the thumb
 * is held.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.widget.SeekBar;

class GymHouseSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	private final GymHouseVideoActivity activity;

	GymHouseSeekBarListener(GymHouseVideoActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Once the finger lifts, the controls hide again after 5000 ms.
        activity.handler.postDelayed(activity.hideControlsTask, 5000);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cancelling the pending hide keeps the controls on screen during a drag.
        activity.handler.removeCallbacks(activity.hideControlsTask);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }

        int duration = activity.fullScreenVideoView.getDuration();
        // Maps the 0–100 progress to milliseconds. For example, 40 on a 60000 ms clip seeks to
        // 24000.
        int newposition = (duration * progress) / 100;
        
        activity.fullScreenVideoView.seekTo(newposition);
    }
}
