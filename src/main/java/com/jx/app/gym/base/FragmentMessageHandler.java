package com.jx.app.gym.base;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the shared static callback when a LOAD_MSG_WHAT message arrives and ignores other messages.
 */
final class FragmentMessageHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == BaseFragment.LOAD_MSG_WHAT) {
			// Throws if no callback was set before the message arrived.
			BaseFragment.loadCallback.onComplete();
		}
	}
}
