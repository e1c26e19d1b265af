/*
 * Updates the video screen from messages. Message 1 copies the video view's current position into
 * the time label and the seek bar, and message 2 shows or hides the playback controls. It reads
 * and writes the activity's fields directly, so it has to run on the thread that owns those views.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.os.Handler;
import android.os.Message;

class GymHouseHandler extends Handler {

	private final GymHouseVideoActivity activity;

	GymHouseHandler(GymHouseVideoActivity gymHouseVideoActivity) {
		activity = gymHouseVideoActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 1:
			// refresh the play time and progress display
			if (activity.fullScreenVideoView.getCurrentPosition() > 0) {
				activity.playTime.setText(GymHouseVideoActivity.formatTimeFor(activity, activity.fullScreenVideoView
						.getCurrentPosition()));
				// Progress is a whole-number percent of the duration. For example, at 30000 ms of
				// 120000 ms it is 30000*100/120000 = 25.
				int progress = activity.fullScreenVideoView.getCurrentPosition()
						* 100 / activity.fullScreenVideoView.getDuration();
				activity.seekBar.setProgress(progress);
				// In the last 100 ms the display resets to 00:00 and 0, so a finished clip shows
				// as rewound.
				if (activity.fullScreenVideoView.getCurrentPosition() > activity.fullScreenVideoView
						.getDuration() - 100) {
					activity.playTime.setText("00:00");
					activity.seekBar.setProgress(0);
				}
				// The second bar shows how much has buffered, as reported by the view.
				activity.seekBar.setSecondaryProgress(activity.fullScreenVideoView
						.getBufferPercentage());

			} else {
				// While the position is still 0, the label and the bar show zero.
				activity.playTime.setText("00:00");
				activity.seekBar.setProgress(0);
			}
			break;

		case 2:
			// toggle the playback controls
			activity.toggleControls();
			break;

		default:
			break;
		}
	}
}
