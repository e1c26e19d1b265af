/*
 * Lists the users returned by a UserFansListLoader built from the request, one ItemFans row per
 * User. Loading is left to BaseXListAdapter.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.UserFansListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemFans;
import com.jx.gym.co.account.GetUserFansListRequest;
import com.jx.gym.co.account.GetUserFansListResponse;
import com.jx.gym.entity.account.User;

//粉丝列表
public class FansList extends BaseXListAdapter<GetUserFansListRequest, GetUserFansListResponse, User, ItemFans, UserFansListLoader> {

	public FansList(Context context, XListView listView, GetUserFansListRequest request) {
		super(context, listView);
		setRequestTask(new UserFansListLoader(context, request));
	}

	@Override
	public ItemFans createItem(Context context, User item,
			int position, boolean isReused) {
		return new ItemFans(context);
	}

	@Override
	public void bindItem(ItemFans itemFrame,
			User item, int position, boolean isReused) {
		// Only the User is handed on; position and isReused are ignored.
		itemFrame.update(item);
	}
}
