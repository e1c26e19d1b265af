/*
 * Shows clubs in an XListView through BaseMomentAdapter, whose create and bind hooks hand each
 * List of clubs to one ItemGymClub2 row. The constructors do not start loading: startLoad must be
 * called to build a GetClubListTask, register the load-state listener and attach the task. Both
 * the page callback and the data-observer callback go through handleResponse. It stores a
 * successful response as JSON in preferences under "save_club_list" when type is 1, forwards the
 * response to the optional responseObserver, then passes it to the base onPageResponse.
 * loadCachedData reads that stored JSON back so clubs can be shown before a network result
 * arrives.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.jx.app.gym.adapter.base.BaseMomentAdapter;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.GetClubListTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemGymClub2;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.common.co.ClientPageListResponse;
import com.jx.common.util.JsonUtil;
import com.jx.gym.co.club.GetClubListRequest;
import com.jx.gym.co.club.GetClubListResponse;
import com.jx.gym.entity.club.Club;

import java.util.List;

//会所列表
public class ClubList extends BaseMomentAdapter{

	private GetClubListRequest request;
	private Context context;

	@Override
	public void onPageResponse(ClientPageListResponse result) {
		handleResponse((GetClubListResponse) result);
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		handleResponse((GetClubListResponse) result);
	}
	
	/**
	 * Set only by the six-argument constructor, so it is null after the five-argument one, and
	 * handleResponse then skips it.
	 */
	BaseRequestTask.DataObserver<GetClubListResponse> responseObserver;
	BaseRequestTask.LoadStateObserver loadStateListener;

	public ClubList(Context context, XListView listView, int state, GetClubListRequest request, BaseRequestTask.LoadStateObserver loadStateListener) {
		super(context, listView, state);
		this.request = request;
		this.context = context;
		this.loadStateListener = loadStateListener;
	}

	public ClubList(Context context, XListView listView, int state, GetClubListRequest request, BaseRequestTask.LoadStateObserver loadStateListener, BaseRequestTask.DataObserver<GetClubListResponse> responseObserver) {
		super(context, listView, state);
		this.request = request;
		this.context = context;
		this.loadStateListener = loadStateListener;
		this.responseObserver = responseObserver;
	}

	/**
	 * Each call makes a new task from the stored request and gives it to the base adapter through
	 * attachRequestTask.
	 */
	public void startLoad() {
		GetClubListTask loader = new GetClubListTask(context, request);
		loader.registerLoadState(loadStateListener);
		attachRequestTask(loader);
	}
	
	public void loadCachedData(){
		String clibListJson = PrefsUtils.getString2(context, "save_club_list", " ");
		// The stored string must be longer than 10 characters, so the " " default is skipped and
		// nothing is shown when no response has been saved yet.
		if (clibListJson != null && clibListJson.length() > 10) {
			GetClubListResponse result = JsonUtil.fromJson(clibListJson, GetClubListResponse.class);
			showItems(result.getList());
		}
	}

	@Override
	public View createView(Context context, List list, int page, int position, boolean isReused) {
		return createItem(context, list, page, position, isReused);
	}

	@Override
	public void bindView(View view, List list, int page, int position, boolean isReused) {
		// The cast relies on the view having come from this adapter's createView.
		bindItem((ItemGymClub2) view, list, page, position, isReused);
	}
	
	public ItemGymClub2 createItem(Context context, List<Club> items, int page, int position, boolean isReused) {
		return new ItemGymClub2(context);
	}
	
	public void bindItem(ItemGymClub2 itemClubFrame, List<Club> item, int page, int position, boolean isReused) {
		itemClubFrame.update(item, isReused);
	}
	
	public void handleResponse(GetClubListResponse result){
		Log.d("cachedata", "#########clibListJson ###########" + this.type);
		Log.d("temp", "################getList#####getList###################" + result.getList().size());
		if (result != null && result.isSuccess()) {
			// only the first page is cached
			if (type == 1) {
				String clibListJson = JsonUtil.toJson(result);
				PrefsUtils.putString2(context, "save_club_list", clibListJson);
			}
		}
		if (responseObserver != null) {
			responseObserver.onLoadFinishObserver(result);
		}
		super.onPageResponse(result);
	}
}
