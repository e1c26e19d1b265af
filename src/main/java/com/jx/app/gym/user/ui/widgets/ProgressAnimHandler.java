/*
 * Drives ProgressView2's blinking. Message 0 redraws, flips mActiveState and reschedules itself
 * every 300 ms until mStop is set. Message 1 redraws and, if mProgressChanged is set, starts the
 * message 0 loop after 50 ms.
 */
package com.jx.app.gym.user.ui.widgets;

import android.os.Handler;
import android.os.Message;

class ProgressAnimHandler extends Handler {
	final ProgressView2 progressView;

	ProgressAnimHandler(ProgressView2 progressView) {
		this.progressView = progressView;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 0:
			progressView.invalidate();
			progressView.mActiveState = !progressView.mActiveState;

			if (!progressView.mStop) {
				sendEmptyMessageDelayed(0, 300);
			}
			break;
		case 1:
			progressView.invalidate();
			if (progressView.mProgressChanged) {
				sendEmptyMessageDelayed(0, 50);
			}
			break;
		}
		// Calling super still lets posted Runnables and handleMessage run.
		super.dispatchMessage(msg);
	}
}
