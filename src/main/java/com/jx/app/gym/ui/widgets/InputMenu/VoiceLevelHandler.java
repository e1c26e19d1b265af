/*
 * Runs the mic icon animation for CommentVoiceRecorderView by reading and changing its count,
 * images and handler.
 */
package com.jx.app.gym.ui.widgets.InputMenu;

import android.os.Handler;
import android.os.Message;

class VoiceLevelHandler extends Handler {
	final CommentVoiceRecorderView recorderView;

	VoiceLevelHandler(CommentVoiceRecorderView recorderView) {
		this.recorderView = recorderView;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// count goes up before it is used, so after the reset to 0 the ticks show indices 1,
			// 2, 0, 1 and so on.
			recorderView.count++;
			if (recorderView.isRecording()) {
				recorderView.micImage
						.setImageDrawable(recorderView.micImages[recorderView.count % 3]);
				// Each tick schedules the next. The chain ends when recording stops or when the
				// release removes the pending message.
				recorderView.mHandler.sendEmptyMessageDelayed(0, 500);
			} else {
				recorderView.mHandler
						.removeMessages(0);
			}
			break;
	
		default:
			break;
		}
	}
}
