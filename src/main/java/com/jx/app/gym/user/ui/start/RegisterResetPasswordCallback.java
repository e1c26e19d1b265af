/*
 * Reports the password reset started by RegisterHandler. On success it shows a toast and finishes
 * the register activity, reached through the handler. On failure it shows a toast with the server
 * message and keeps the screen open.
 */
package com.jx.app.gym.user.ui.start;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.ResetUserPasswordResponse;

import org.kymjs.kjframe.ui.ViewInject;

class RegisterResetPasswordCallback implements BaseRequestTask.DataObserver{
	final RegisterHandler handler;

	RegisterResetPasswordCallback(RegisterHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		// A result of any type other than the reset response would throw ClassCastException on
		// this cast.
		onResetSucceeded((ResetUserPasswordResponse)result);
	}

	public void onResetSucceeded(ResetUserPasswordResponse result) {
		ViewInject.toast("\u4fee\u6539\u5bc6\u7801\u6210\u529f\uff01");
	
		handler.activity.finish();
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {
		ViewInject.toast("\u4fee\u6539\u5bc6\u7801\u5931\u8d25\uff1a" +errorMsg);
	}

}
