package com.jx.app.gym.base;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the callback that a LOAD_MSG_WHAT message carries and ignores other messages.
 */
final class FragmentMessageHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == BaseFragment.LOAD_MSG_WHAT) {
			((BaseFragment.LoadCallback) msg.obj).onComplete();
		}
	}
}
