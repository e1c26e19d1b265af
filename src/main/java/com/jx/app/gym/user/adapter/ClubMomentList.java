/*
 * Shows club member moments in an XListView as rows of up to three, below a fixed header row, and
 * does its own paging instead of using a base adapter. The constructor sets this object as the
 * list's adapter, its pull and load-more listener, and its scroll listener. startLoading then
 * creates a GetClubUserMomentListTask with page size 12 and registers this object as its data
 * observer. onRefresh and onLoadMore change currentPage and reuse that same loader, while
 * showMoments replaces the moments on page 1 and appends them on later pages. Each row view is
 * built once per position and kept in itemCache until a page-1 result clears the cache.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.GetClubUserMomentListTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemClubHotTopic;
import com.jx.app.gym.user.ui.item.ItemClubVipMoment;
import com.jx.gym.co.moment.GetClubUserMomentListRequest;
import com.jx.gym.co.moment.GetClubUserMomentListResponse;
import com.jx.gym.entity.moment.Moment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubMomentList extends BaseAdapter implements
		AbsListView.OnScrollListener, BaseRequestTask.DataObserver, XListView.IXListViewListener {

	private Context context;
	private XListView listView;
	private ItemClubHotTopic headerView;
	/**
	 * Row views keyed by list position. A cached row is returned unchanged, so it keeps the
	 * moments it was built with until showMoments clears the cache on a page-1 result.
	 */
	private Map<Long,ItemClubVipMoment> itemCache=new HashMap<Long, ItemClubVipMoment>();
	protected List<Moment> moments = new ArrayList<Moment>();
	private GetClubUserMomentListRequest request;
	private GetClubUserMomentListTask loader;
	/**
	 * 1-based page number sent to the loader. onLoadMore raises it, onRefresh resets it, and a
	 * failed load steps it back.
	 */
	private int currentPage = 1;

	public ClubMomentList(Context context, XListView listView,
			GetClubUserMomentListRequest request, ItemClubHotTopic headerView) {
		this.context = context;
		this.listView = listView;
		this.headerView = headerView;
		this.request = request;
		this.listView.setPullLoadEnable(true);
		this.listView.setPullRefreshEnable(true);
		this.listView.setAdapter(this);
		this.listView.setXListViewListener(this);
		this.listView.setOnScrollListener(this);
		this.listView.setFooterView(4);
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		showMoments((GetClubUserMomentListResponse) result);
	}

	public void startLoading() {
		GetClubUserMomentListTask loader = new GetClubUserMomentListTask(context, request);
		loader.registerDataObserver(this);
		attachLoader(loader);
	}

	public void attachLoader(GetClubUserMomentListTask loader) {
		this.loader = loader;
		this.loader.setPageNumber(currentPage);
		this.loader.setPageSize(12);
		this.loader.startRequest();
	}

	// row 0 is the header, every further row holds up to three moments
	@Override
	public int getCount() {
		// Example: 7 moments give 7/3 = 2 full rows, one partial row and the header, so 4 rows. 6
		// moments give 6/3 + 1 = 3 rows.
		if (moments.size() % 3 == 0) {
			return moments.size() / 3 + 1;
		} else {
			return moments.size() / 3 + 1 + 1;
		}
	}

	@Override
	public Object getItem(int position) {
		return moments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (position == 0) {
			return headerView;
		} else {
		if (itemCache.get(Long.valueOf(position))==null) {
			ItemClubVipMoment item = new ItemClubVipMoment(context);
					List<Moment> data = new ArrayList<Moment>();
					// Row 1 shows moments 0 to 2 and row 2 shows moments 3 to 5. The index check
					// leaves the last row short when the moments run out.
					int offsetPosition =position-1;
					for (int j = 0; j < 3; j ++) {
						if (offsetPosition * 3 >= 0 && offsetPosition * 3 + j < moments.size()) {
							Moment moment = moments.get(offsetPosition * 3 + j);
							data.add(moment);
						}
					}
					item.update(data, position);
					itemCache.put(Long.valueOf(position), item);
		}
		 return itemCache.get(Long.valueOf(position));
		}
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		listView.setPullLoadEnable(true);
		// Reuses the loader stored by attachLoader, so startLoading must have run before a
		// refresh.
		this.loader.setPageNumber(currentPage);
		this.loader.startRequest();
	}

	@Override
	public void onLoadMore() {
		currentPage = currentPage + 1;
		if (this.loader != null) {
			this.loader.setPageNumber(currentPage);
			Log.d("temp", "###onLoadMore() startRequest###" + currentPage);
			this.loader.startRequest();
		}
	}

	public void showMoments(GetClubUserMomentListResponse result) {
		Log.d("temp", "onLoadFinishObserver mCurrentPage" + currentPage);
		Log.d("temp", "###result.getTotle()####" + result.getTotle());
		List<Moment> dataList = result.getList();
		Log.d("temp", "###########dataList size##########" + dataList.size());
		if (dataList.size() > 0) {
			this.listView.setFooterView(0);
			// Page 1, from the first load or from onRefresh, replaces the list and drops cached
			// rows so they are rebuilt from the new data.
			if (this.currentPage == 1) {
				this.moments.clear();
				this.itemCache.clear();
				appendMoments(dataList);
			} else {
				appendMoments(dataList);
			}
			notifyDataSetChanged();
			this.listView.stopRefresh();
			this.listView.stopLoadMore();
		} else {
			this.listView.stopRefresh();
			this.listView.stopLoadMore();
			// An empty page turns load-more off; only onRefresh turns it back on.
			listView.setPullLoadEnable(false);
		}
	}
	
	private void appendMoments(List<Moment> dataList) {
		moments.addAll(dataList);
	}

	@Override
	public void onLoadFailObserver(String notification, String errorMsg) {
		// A failed load-more steps currentPage back, so the next load-more asks for the same page.
		if (currentPage > 1) {
			currentPage--;
		}
		this.listView.stopRefresh();
		this.listView.stopLoadMore();
	}

	@Override
	public void onScroll(AbsListView listView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
