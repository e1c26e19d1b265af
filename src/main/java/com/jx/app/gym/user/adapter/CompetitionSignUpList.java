/*
 * Shows service sign-ups one per row through BaseXListAdapter, using a ServiceSignUpListLoader
 * built from the request. Each ItemCompetitionPlayer1 is given the readOnly flag and the service
 * when it is created. When it is bound, it gets the sign-up, its position and the readOnly flag
 * again.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.ServiceSignUpListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemCompetitionPlayer1;
import com.jx.gym.co.service.GetServiceSignUpListRequest;
import com.jx.gym.co.service.GetServiceSignUpListResponse;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.service.ServiceSignUp;

//赛事活动选手列表
public class CompetitionSignUpList extends BaseXListAdapter<GetServiceSignUpListRequest, GetServiceSignUpListResponse, ServiceSignUp, ItemCompetitionPlayer1, ServiceSignUpListLoader> {

	/**
	 * False unless the constructor is given true. Nothing else assigns it, so it stays fixed for
	 * the adapter's life.
	 */
	private boolean readOnly = false;
	private Service service;

	public CompetitionSignUpList(Context context, XListView listView, GetServiceSignUpListRequest request, boolean readOnly, Service service) {
		super(context, listView);
		setRequestTask(new ServiceSignUpListLoader(context, request));
		this.readOnly = readOnly;
		this.service = service;
	}

	@Override
	public ItemCompetitionPlayer1 createItem(Context context, ServiceSignUp item,int position, boolean isReused) {
		return new ItemCompetitionPlayer1(context, readOnly, service);
	}

	@Override
	public void bindItem(ItemCompetitionPlayer1 itemFrame, ServiceSignUp item,int position, boolean isReused) {
		// position is the list position passed in by the base adapter.
		itemFrame.update(item, position, readOnly);
	}
}
