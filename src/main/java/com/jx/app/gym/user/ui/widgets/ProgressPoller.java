/*
 * Runnable that sends message 0 to the navigation view's handler, which triggers the next progress
 * poll.
 */
package com.jx.app.gym.user.ui.widgets;

class ProgressPoller implements Runnable {
	final ProgressHandler handler;

	ProgressPoller(ProgressHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.controlsView.handler.sendEmptyMessage(0);
	}
}
