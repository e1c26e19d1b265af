/*
 * Fires a badge's delayed single click: message 0 clears the badge's doubleClick flag and passes
 * its saved clickView to the badge's click listener.
 */
package com.jx.app.gym.ui.widgets;

import android.os.Handler;
import android.os.Message;

class BadgeClickHandler extends Handler {

	final BadgeView badge;

	BadgeClickHandler(BadgeView badge) {
		this.badge = badge;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			badge.doubleClick = false;
			// With no listener set, the message only resets the flag.
			if (badge.mBadgeOnClickListener != null) {
				badge.mBadgeOnClickListener.onClick(badge.clickView);
			}
			break;
		default:
			break;
		}
	}
}
