/*
 * Receives broadcasts for one GYMBaseActivity and turns two actions into calls on it. The
 * error-message action, which BaseRequestTask sends when a request fails, shows the carried text.
 * The list-size action forwards the carried total.
 */
package com.jx.app.gym.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jx.app.gym.action.ActionKeys;

class ActivityReceiver extends BroadcastReceiver {

	final GYMBaseActivity activity;

	ActivityReceiver(GYMBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action.equals("KEYWORDS_REGISTED_RECEIVER_RRROR_MSG")) {
			String errMsg = intent.getStringExtra("KEYWORDS_REGISTED_RECEIVER_RRROR_MSG_VALUE");
			activity.showNotifyMst(errMsg);

		} else if (action.equals(ActionKeys.LIST_TOTAL_SIZE_CHANGE)) {
			// If the intent carries no total, -1 is forwarded.
			int totalSize = intent.getIntExtra("KEY_WORDS_TATAL_SIZE", -1);
			Log.d("temp", "#######onDataTotalSizeChange size#######" + totalSize);
			activity.onDataTotalSizeChange(totalSize);
		}
	}
}
