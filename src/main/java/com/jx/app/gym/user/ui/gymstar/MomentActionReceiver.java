/*
 * Asks MomentListFragment to reload its moments when a moment is released or a delete progress
 * refresh is broadcast.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

/**
 * Action receiver for this fragment
 * 
 */
class MomentActionReceiver extends BroadcastReceiver {

	/**
	 * Parent fragment
	 */
	final MomentListFragment fragment;

	/**
	 * @param fragment
	 *            Parent fragment
	 */
	MomentActionReceiver(MomentListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context,
			            Intent intent) {
		if (intent.getAction().equals("ACTION_MOMENT_RELEASE_SUCCESS")
				|| intent.getAction().equals("ACTION_REFRESH_DELETE_PROGRESS")) {
			// The reload is sent as MSG_LOAD_MOMENTS through the fragment's handler, so it runs in
			// MomentHandler on the handler's thread and not inside onReceive.
			Message message = new Message();
			message.what = MomentListFragment.MSG_LOAD_MOMENTS;

			fragment.handler.sendMessage(message);
		}
	}
}
