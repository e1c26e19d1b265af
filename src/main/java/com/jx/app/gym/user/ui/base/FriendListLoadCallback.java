/*
 * Handles a finished friend-list request by storing its list on the sort-list activity and posting
 * message 0 to that activity's handler, which then rebuilds and sorts the contacts.
 */
package com.jx.app.gym.user.ui.base;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.GetUserFriendListResponse;

class FriendListLoadCallback implements BaseRequestTask.DataObserver {
	final BaseSortListActivity activity;
	FriendListLoadCallback(BaseSortListActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public void onLoadFinishObserver(Object object) {
		
		// The load result must be a GetUserFriendListResponse; any other type throws
		// ClassCastException at this cast.
		applyFriendList((GetUserFriendListResponse) object);

	}

	public void applyFriendList(GetUserFriendListResponse friendlist) {
		activity.users = friendlist.getList();

		activity.handler.sendEmptyMessage(0);

	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorDesc) {


	}
}
