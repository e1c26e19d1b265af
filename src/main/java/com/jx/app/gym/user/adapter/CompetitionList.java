/*
 * Lists services as ItemCompetition rows through BaseXListAdapter. The constructor only stores the
 * request, context and load-state listener, so no request task exists until loadData is called.
 * loadData builds a ServiceListLoader with page size 20, registers the listener and sets the
 * loader as the request task.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.ServiceListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemCompetition;
import com.jx.gym.co.service.GetServiceListRequest;
import com.jx.gym.co.service.GetServiceListResponse;
import com.jx.gym.entity.service.Service;

//赛事活动列表
public class CompetitionList extends BaseXListAdapter<GetServiceListRequest, GetServiceListResponse, Service, ItemCompetition, ServiceListLoader> {
	private GetServiceListRequest request;
	private Context context;
	private BaseRequestTask.LoadStateObserver loadStateListener;

	public CompetitionList(Context context, XListView listView, GetServiceListRequest request, BaseRequestTask.LoadStateObserver loadStateListener) {
		super(context, listView);
		this.request = request;
		this.context = context;
		this.loadStateListener = loadStateListener;
	}
	
	/**
	 * Each call builds a new loader from the same stored request and passes it to setRequestTask.
	 */
	public void loadData() {
		ServiceListLoader loader = new ServiceListLoader(context, request);
		loader.registerLoadState(loadStateListener);
		loader.setPageSize(20);
		setRequestTask(loader);
	}

	@Override
	public ItemCompetition createItem(Context context, Service item, int position, boolean isReused) {
		return new ItemCompetition(context);
	}

	@Override
	public void bindItem(ItemCompetition itemFrame, Service item, int position, boolean isReused) {
		itemFrame.update(item);
	}
}
