/*
 * Runnable that sends message 0 to the navigation view's handler to start the progress polling
 * loop.
 */
package com.jx.app.gym.user.ui.widgets;

class ProgressStarter implements Runnable {
	final NavigationControlsView controlsView;

	ProgressStarter(NavigationControlsView controlsView) {
		this.controlsView = controlsView;
	}

	@Override
	public void run() {
		controlsView.handler.sendEmptyMessage(0);
	}
}
