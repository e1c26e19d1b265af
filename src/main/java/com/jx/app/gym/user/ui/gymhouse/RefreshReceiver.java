/*
 * Broadcast receiver for GymCommentFragment that reloads its comments when an
 * ACTION_REFRESH_DELETE_PROGRESS broadcast arrives. Any other action, including the moment-release
 * one it is also registered for, is ignored.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {

	final GymCommentFragment owner;

	RefreshReceiver(GymCommentFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("ACTION_REFRESH_DELETE_PROGRESS")) {
			owner.loadComments();
		}
	}

}
