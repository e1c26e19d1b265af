package com.jx.app.gym.user.ui.start;

import android.util.Log;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.SearchUserResponse;
import com.jx.gym.entity.account.User;

import org.kymjs.kjframe.ui.ViewInject;

import java.util.List;

class SearchUserCallback implements BaseRequestTask.DataObserver {
	final ForgotPasswordActivity activity;

	SearchUserCallback(ForgotPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		onSearchResult((SearchUserResponse) result);
	}

	public void onSearchResult(SearchUserResponse result) {
		List<User> users = result.getList();
		activity.disMissProgressDialog();
		// Only the first match is used. It becomes activity.user, and message 2 starts the
		// password reset. An empty list shows a toast and stops.
		if (users == null || users.size() <= 0) {
			ViewInject.toast("\u8be5\u8d26\u53f7\u4e0d\u5b58\u5728");
		} else {
			Log.d("temp", "##### list.size() > 0#############");
			activity.user = users.get(0);
			activity.countdownHandler
					.sendEmptyMessage(2);

		}

	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {
		Log.d("temp", "#######ErrorMsg#########" + errorMsg);
		activity.disMissProgressDialog();
	}
}
