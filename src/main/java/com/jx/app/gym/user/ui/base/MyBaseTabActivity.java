/*
 * Tab-activity base with the same login redirect and error broadcast receiver as the fragment
 * base. Class and intent starts go through LoginInterceptor, get the jump-action flag plus the
 * original target when redirected, and are started on the passed activity. skipActivity finishes
 * this activity only when no redirect happened. The receiver for
 * KEYWORDS_REGISTED_RECEIVER_RRROR_MSG is registered in onCreate and removed in onDestroy, and
 * showNotifyMst shows a toast.
 */
package com.jx.app.gym.user.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.jx.app.gym.base.GYMTabBaseActivity;
import com.jx.app.gym.utils.ToastUtils;

public class MyBaseTabActivity extends GYMTabBaseActivity {
	
	private BroadcastReceiver taskErrorNotifyReceiver=new TabErrorReceiver(this);
	
	public void showActivity(Activity aty, Class<?> cls) {

		Class<?> targetCls = LoginInterceptor.getInstance().resolveLoginClass(cls);

		Intent intent = new Intent();
		// The class form records the original class name; the intent forms below record the whole
		// original intent.
		if (!targetCls.equals(cls)) {
			intent.putExtra(
					"KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_ACTIVITY_JUMP_ACTION",
					true);
			intent.putExtra(
					"KEYWORDS_FROM_INTERRUPTED_LOGIN_NEXT_CLASS",
					cls.getName());
		}
		intent.setClass(aty, targetCls);
		aty.startActivity(intent);
	}
	
	public void showActivity(Activity aty, Intent inText) {
		
		Intent intent = LoginInterceptor.getInstance().resolveLoginIntent(
				inText);
		// inText must name an explicit component; comparing both class names tells whether the
		// interceptor redirected.
		if (!inText.getComponent().getClassName()
				.equals(intent.getComponent().getClassName())) {
			intent.putExtra(
					"KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_ACTIVITY_JUMP_ACTION",
					true);
			intent.putExtra(
					"KEYWORDS_FROM_INTERRUPTED_LOGIN_NEXT_INTENT",
					inText);
		}
		aty.startActivity(intent);
	}
	
	public void skipActivity(Activity aty, Intent inText) {
		
		Intent intent = LoginInterceptor.getInstance().resolveLoginIntent(
				inText);
		if (!inText.getComponent().getClassName()
				.equals(intent.getComponent().getClassName())) {
			intent.putExtra(
					"KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_ACTIVITY_JUMP_ACTION",
					true);
			intent.putExtra(
					"KEYWORDS_FROM_INTERRUPTED_LOGIN_NEXT_INTENT",
					inText);
			// On a redirect this activity is not finished, so it remains behind the login screen.
			aty.startActivity(intent);
		} else {
			aty.startActivity(intent);
			finish();
		}
	}
	 
	final void showNotifyMst(String info){
		 ToastUtils.show(this,info);
	 }
	 
	private void registErrorNotifyMsgReceiver() {
		IntentFilter filterSync = new IntentFilter();
		filterSync.addAction("KEYWORDS_REGISTED_RECEIVER_RRROR_MSG");
		registerReceiver(taskErrorNotifyReceiver, filterSync);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registErrorNotifyMsgReceiver();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(taskErrorNotifyReceiver);
	}
	
	
}
