/*
 * Broadcast receiver that passes the notify_msg_content extra of a command_notify_msg intent to
 * the navigation view for display. Other actions are ignored, and any exception raised during
 * handling goes to FileLogger instead of propagating.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jx.app.gym.utils.FileLogger;

class NotifyReceiver extends BroadcastReceiver {
	final NavigationControlsView controlsView;

	NotifyReceiver(NavigationControlsView controlsView) {
		this.controlsView = controlsView;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if (intent.getAction().equals("command_notify_msg")) {
				String notify = intent
						.getStringExtra("notify_msg_content");
				controlsView.showNotifyMst(notify);
			}
		} catch (Exception ex) {
			FileLogger.getInstance().logThrowable(ex);
		}

	}
}
