/*
 * Fragment-activity base that applies the same login redirect as MyBaseActivity but starts
 * activities directly on the passed activity, and adds an error receiver and a loading dialog. The
 * receiver listens for the KEYWORDS_REGISTED_RECEIVER_RRROR_MSG broadcast from onCreate until
 * onDestroy, and showNotifyMst toasts a message. The loading dialog is built on its first show and
 * reused afterwards.
 */
package com.jx.app.gym.user.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;

import com.jx.app.gym.base.GYMFragmentBaseActivity;
import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.ToastUtils;

public class MyBaseFragmentActivity extends GYMFragmentBaseActivity {

	private BroadcastReceiver taskErrorNotifyReceiver = new FragmentErrorReceiver(
			this);

	public void showActivity(Activity aty, Class<?> cls) {

		Class<?> targetCls = LoginInterceptor.getInstance().resolveLoginClass(cls);

		Intent intent = new Intent();
		if (!targetCls.equals(cls)) {
			intent.putExtra(
					"KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_ACTIVITY_JUMP_ACTION",
					true);
			intent.putExtra(
					"KEYWORDS_FROM_INTERRUPTED_LOGIN_NEXT_CLASS",
					cls.getName());
		}
		intent.setClass(aty, targetCls);
		// The intent is started on aty, not on this activity; setClass leaves the extras added
		// above in place.
		aty.startActivity(intent);
	}

	public void showActivity(Activity aty, Intent inText) {

		Intent intent = LoginInterceptor.getInstance().resolveLoginIntent(
				inText);
		// The class-name comparison needs explicit components on both intents; a redirect stores
		// the whole original intent as an extra.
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
			// After a redirect this activity stays open; without one it starts the intent and
			// finishes itself, even when aty is another activity.
			aty.startActivity(intent);
		} else {
			aty.startActivity(intent);
			finish();
		}
	}

	final void showNotifyMst(String info) {
		ToastUtils.show(this, info);
	}

	private void registErrorNotifyMsgReceiver() {
		IntentFilter filterSync = new IntentFilter();
		filterSync
				.addAction("KEYWORDS_REGISTED_RECEIVER_RRROR_MSG");
		registerReceiver(taskErrorNotifyReceiver, filterSync);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered after super.onCreate and unregistered in onDestroy, so each create is paired
		// with one unregister.
		registErrorNotifyMsgReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(taskErrorNotifyReceiver);
	}
	
	private Dialog loadingDialog;
	
	public void showProgressDialog(){
    	if(this.loadingDialog==null){
			// The no-title feature is requested before setContentView, the order Dialog requires.
			this.loadingDialog=new Dialog(this,R.style.waitting_dialog);
			loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.loadingDialog.setContentView(R.layout.window_loading);
		}
		
		this.loadingDialog.show();
    }
	
	public void disMissProgressDialog(){
    	// Does nothing when the dialog was never created or is already hidden.
    	if(this.loadingDialog!=null){
    		
    		if(this.loadingDialog.isShowing()){
    			this.loadingDialog.dismiss();
    		}
    	}
    }
}
