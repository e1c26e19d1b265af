/*
 * Calls update on its owning SignInQrCodeActivity when the sign-list refresh broadcast arrives.
 */
package com.jx.app.gym.user.ui.myself.calendar.coach;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SignInRefreshReceiver extends BroadcastReceiver {

	final SignInQrCodeActivity	activity;

	SignInRefreshReceiver(SignInQrCodeActivity SignInQrCodeActivity) {
		super();
		this.activity = SignInQrCodeActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action string must match exactly what the activity registers, or no refresh happens.
		if (intent.getAction().equals("REF_CALDENDAR_TIMEBOOKING_SINGLIST")) {
			activity.update();
		}
	}
}
