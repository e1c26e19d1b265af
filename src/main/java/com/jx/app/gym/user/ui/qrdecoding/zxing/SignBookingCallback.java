/*
 * Handles the reply to the scanned sign-in request. Success shows a confirmation toast, sets
 * RESULT_OK and finishes the scanner; failure shows a toast with the failure text.
 */
package com.jx.app.gym.user.ui.qrdecoding.zxing;

import android.app.Activity;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.calendar.CalendarTimeBookingSignResponse;

import org.kymjs.kjframe.ui.ViewInject;

class SignBookingCallback implements BaseRequestTask.DataObserver {

	final CaptureActivity activity;

	SignBookingCallback(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		onSignSuccess((CalendarTimeBookingSignResponse) result);
		
	}
	
	public void onSignSuccess(CalendarTimeBookingSignResponse result){
		ViewInject.toast("签到成功");
		// RESULT_OK lets the screen that started the scanner see that sign-in succeeded.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onLoadFailObserver(String errCode, String failResult) {
		// The failResult text is appended to the toast, and the scanner stays open.
		ViewInject.toast("签到失败：" + failResult);
	}
}
