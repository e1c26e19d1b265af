package com.jx.app.gym.user.vibration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开拨号界面并填好号码, 由用户自己拨出。
 */
public class PhoneDialer {

	private final String phoneNo;
	private final Context context;

	public PhoneDialer(String phoneNo, Context context) {
		this.phoneNo = phoneNo;
		this.context = context;
	}

	public void dial() {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
