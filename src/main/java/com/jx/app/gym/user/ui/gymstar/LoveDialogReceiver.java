/*
 * Shows the praise dialog of GymStarActivity when a broadcast with the action
 * ACTION_SHOW_LOVE_DIALOG arrives.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoveDialogReceiver extends BroadcastReceiver {

	final GymStarActivity activity;
	
	LoveDialogReceiver(GymStarActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {		
		// Any other action that reaches this receiver is ignored.
		if (intent.getAction().equals("ACTION_SHOW_LOVE_DIALOG")) {
			activity.showPraiseDialog();
		}
	}
}
