/*
 * Polls the upload manager's pending progress text and mirrors it in the navigation view. While
 * the text is non-empty and not 100%, it starts the indicator animation once, shows the progress
 * layout and schedules a ProgressPoller, which sends message 0 again after 500 ms. Otherwise it
 * hides the layout and stops the animation, which ends the loop. Message 4 folds the folder
 * buttons.
 */
package com.jx.app.gym.user.ui.widgets;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jx.app.gym.utils.upload.UploadTaskManager;

class ProgressHandler extends Handler {
	final NavigationControlsView controlsView;

	ProgressHandler(NavigationControlsView controlsView) {
		this.controlsView = controlsView;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			String progressStr = UploadTaskManager.getInstance().getPendingProgress();
			controlsView.progressText
					.setText(progressStr);
			if (progressStr != null && !progressStr.equals("")
					&& !progressStr.equals("100%")) {
				if (!controlsView.progressAnimationStarted) {
					controlsView.startAnimation();
				}
				controlsView.progressLayout.setVisibility(View.VISIBLE);

				controlsView.handler.postDelayed(new ProgressPoller(this), 500);
			} else {
				controlsView.progressLayout.setVisibility(View.GONE);
				controlsView.stopProgressAnimation();
			}

			break;
		case 4:
			controlsView.foldFolders();
			break;
		}
	}
}
