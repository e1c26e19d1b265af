/*
 * Handles the reply to a follow-user request made from the memo title bar. On success it hides the
 * follow button, adds the moment's user to the app-wide concern list held by AppManager and shows
 * a success toast. On failure it shows a failure toast and makes the button visible again so the
 * user can retry.
 */
package com.jx.app.gym.user.ui.widgets;

import android.view.View;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.account.AddUserConcernResponse;

class ConcernResponseObserver implements BaseRequestTask.DataObserver {
	final MemoDetailTitleBar titleBar;

	ConcernResponseObserver(MemoDetailTitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public void onLoadFinishObserver(Object dataResponse) {
		AddUserConcernResponse templateInfoResponse = (AddUserConcernResponse) dataResponse;
		onConcernSucceeded(templateInfoResponse);
	}

	@Override
	public void onLoadFailObserver(String resultCode, String msg) {
		ToastUtils.show(titleBar.getContext(), titleBar.getContext().getString(
				R.string.str_concern_failed));
		titleBar.btn_conce.setVisibility(View.VISIBLE);
	}

	public void onConcernSucceeded(
			AddUserConcernResponse templateInfoResponse) {
		titleBar.btn_conce.setVisibility(View.INVISIBLE);
		AppManager.getInstance().getConcernUserList()
				.add(titleBar.mMoment.getUser());
		ToastUtils.show(titleBar.getContext(), titleBar.getContext().getString(
				R.string.str_concern_successed));
		titleBar.btn_conce.setVisibility(View.GONE);
	}
}
