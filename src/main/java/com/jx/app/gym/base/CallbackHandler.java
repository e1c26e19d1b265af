/*
 * Handler that forwards each message to an optional callback, so callers can handle messages
 * without subclassing Handler. With a null callback, messages are ignored.
 */
package com.jx.app.gym.base;

import android.os.Handler;
import android.os.Message;

public class CallbackHandler extends Handler {
	private MessageCallback callback;

	public CallbackHandler(MessageCallback callback) {
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (callback != null) {
			callback.handleMsg(msg);

		}
	}

	public interface MessageCallback {
		public void handleMsg(Message msg);
	}
	
}
