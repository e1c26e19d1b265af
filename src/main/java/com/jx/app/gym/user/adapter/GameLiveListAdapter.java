/*
 * Presents play channels of services as a paged list. A ServicePlayChannelListLoader created from
 * the supplied request is set as the request task. createItem builds an empty ItemGameLive, and
 * bindItem passes the ServicePlayChannel to it.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.ServicePlayChannelListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemGameLive;
import com.jx.gym.co.service.GetServicePlayChannelListRequest;
import com.jx.gym.co.service.GetServicePlayChannelListResponse;
import com.jx.gym.entity.service.ServicePlayChannel;

/**
 * 游戏直播列表页
 */
public class GameLiveListAdapter extends BaseXListAdapter<GetServicePlayChannelListRequest, GetServicePlayChannelListResponse, ServicePlayChannel,ItemGameLive,ServicePlayChannelListLoader>{
	public GameLiveListAdapter(Context context, XListView listView,GetServicePlayChannelListRequest req) {
		super(context, listView);
		ServicePlayChannelListLoader task = new ServicePlayChannelListLoader(context, req);
        setRequestTask(task);
	}
	@Override
	public ItemGameLive createItem(Context context, ServicePlayChannel data,
			int page, boolean hasData) {
		ItemGameLive itemView=new ItemGameLive(context);
		return itemView;
	}

	@Override
	public void bindItem(ItemGameLive item, ServicePlayChannel data, int page,
			boolean hasData) {
		// Page number and hasData are not forwarded, so the row receives only the channel record.
		item.update(data);
	}
}
