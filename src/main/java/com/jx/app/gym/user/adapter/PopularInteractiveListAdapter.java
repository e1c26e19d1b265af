/*
 * Shows moments in a paged XListView. A MomentListLoader created from the given
 * GetMomentListRequest is registered as the request task. Each Moment is drawn by a new
 * ItemPopularInteractive whose update receives just the record.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.MomentListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemPopularInteractive;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.co.moment.GetMomentListResponse;
import com.jx.gym.entity.moment.Moment;

public class PopularInteractiveListAdapter extends BaseXListAdapter
<GetMomentListRequest, GetMomentListResponse, Moment,ItemPopularInteractive,MomentListLoader>{
	public PopularInteractiveListAdapter(Context context, XListView listView,GetMomentListRequest req) {
		super(context, listView);
		MomentListLoader task = new MomentListLoader(context, req);
        // setRequestTask is called once, in the constructor, so the request passed in fixes which
        // loader this adapter uses.
        setRequestTask(task);
	}
	@Override
	public ItemPopularInteractive createItem(Context context, Moment data,
			int page, boolean hasData) {
		return new ItemPopularInteractive(context);
	}
	@Override
	public void bindItem(ItemPopularInteractive item, Moment data, int page,
			boolean hasData) {
		item.update(data);
	}

}
