/*
 * Reports the reset sent by ForgotPasswordHandler message 2. On success it shows a toast and
 * finishes the forgot-password activity through the handler's activity field. On failure it shows
 * a toast with the server message and leaves the activity open.
 */
package com.jx.app.gym.user.ui.start;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.ResetUserPasswordResponse;

import org.kymjs.kjframe.ui.ViewInject;

class ResetPasswordCallback implements BaseRequestTask.DataObserver {
	final ForgotPasswordHandler handler;

	ResetPasswordCallback(ForgotPasswordHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		// A result object of any other type would fail this cast.
		onResetSucceeded((ResetUserPasswordResponse) result);
	}

	public void onResetSucceeded(ResetUserPasswordResponse result) {
		ViewInject.toast("\u4fee\u6539\u5bc6\u7801\u6210\u529f");
		handler.activity.finish();
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {
		ViewInject.toast("\u4fee\u6539\u5bc6\u7801\u5931\u8d25\uff1a" + errorMsg);
	}

}
