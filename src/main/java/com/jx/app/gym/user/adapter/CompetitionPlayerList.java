/*
 * Shows service sign-ups through BaseMomentAdapter, which hands createView and bindView a List of
 * sign-ups together with a page value; each row is an ItemCompetitionPlayer. The constructor
 * attaches a ServiceSignUpListLoader built from the request and stores readOnly and service, which
 * are given to every row when it is created. A single signUpCache map lives as long as the adapter
 * and is passed to every row on bind, so all rows share it.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;
import android.view.View;

import com.jx.app.gym.adapter.base.BaseMomentAdapter;
import com.jx.app.gym.request.ServiceSignUpListLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemCompetitionPlayer;
import com.jx.gym.co.service.GetServiceSignUpListRequest;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.service.ServiceSignUp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//赛事活动选手列表
public class CompetitionPlayerList extends BaseMomentAdapter {

	/**
	 * Only created here and handed to the rows; ItemCompetitionPlayer.update decides what goes
	 * into it.
	 */
	private Map<Long, ServiceSignUp> signUpCache = new HashMap<Long, ServiceSignUp>();
	private boolean readOnly = false;
	private Service service;

	public CompetitionPlayerList(Context context, XListView listView, int type, GetServiceSignUpListRequest request, boolean readOnly, Service service) {
		super(context, listView, type);
		attachRequestTask(new ServiceSignUpListLoader(context, request));
		this.readOnly = readOnly;
		this.service = service;
	}

	@Override
	public View createView(Context context, List data, int page, int position, boolean isReused) {
		return createItem(context, data, page, position, isReused);
	}

	@Override
	public void bindView(View view, List data, int page, int position, boolean isReused) {
		bindItem((ItemCompetitionPlayer) view, data, page, position, isReused);
	}

	public ItemCompetitionPlayer createItem(Context context, List<ServiceSignUp> items, int page, int position, boolean isReused) {
		// readOnly and service are fixed for the adapter, so every row receives the same values.
		return new ItemCompetitionPlayer(context, readOnly, service);
	}

	public void bindItem(ItemCompetitionPlayer itemClubFrame, List<ServiceSignUp> item, int page, int position, boolean isReused) {
		itemClubFrame.update(item, page, signUpCache, readOnly);
	}
}
