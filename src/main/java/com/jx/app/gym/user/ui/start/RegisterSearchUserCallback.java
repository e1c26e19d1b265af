/*
 * Handles the phone lookup done before registration. A null or empty result list means the number
 * is free, so it sets codeSent and calls submitRegistration. Any match shows a toast and stops
 * there. The progress dialog is dismissed on both success and failure.
 */
package com.jx.app.gym.user.ui.start;

import android.util.Log;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.SearchUserResponse;
import com.jx.gym.entity.account.User;

import org.kymjs.kjframe.ui.ViewInject;

import java.util.List;

class RegisterSearchUserCallback implements BaseRequestTask.DataObserver {
	final RegisterActivity activity;

	RegisterSearchUserCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		onSearchResult((SearchUserResponse) result);
	}

	public void onSearchResult(SearchUserResponse result) {
		List<User> users = result.getList();
		activity.disMissProgressDialog();
		// A null list and an empty list are treated alike. A single matching user is enough to
		// block registration.
		if (users == null || users.size() <= 0) {
			activity.codeSent = true;
			Log.d("temp", "############startRegisterNoHeadImg( )#############");
			// 注册
			activity.submitRegistration();

		} else {
			Log.d("temp", "##### list.size() > 0#############");
			ViewInject.toast("\u8be5\u53f7\u7801\u5df2\u7ecf\u88ab\u6ce8\u518c");
		}

	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {
		// A failed lookup only logs and closes the dialog, and registration is not attempted.
		Log.d("temp", "#######ErrorMsg#########" + errorMsg);
		activity.disMissProgressDialog();
	}
}
