/*
 * The generic parameters link the request, its paged response, the row item, the row view class
 * and the task. With them the observer callback receives a typed Resp, and subclasses get their
 * own ItemView back. A reported page goes to onPageResponse, which replaces or extends dataList
 * according to pageIndex, and notifyDataSetChanged then redraws. pageIndex is changed by the
 * scroll callbacks before each request and rolled back on failure.
 */
package com.jx.app.gym.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.common.co.ClientPageListRequest;
import com.jx.common.co.ClientPageListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * XListView 的分页适配器: setRequestTask() 绑定分页任务并加载第1页, 下拉刷新回到第1页, 加载更多请求下一页。
 * 子类只负责创建和填充每一行的 View。
 */
public abstract class BaseXListAdapter<Req extends ClientPageListRequest<Resp>, Resp extends ClientPageListResponse<Item>, Item, ItemView extends View, Task extends PagedRequestTask<Req, Resp, Item>>
		extends BaseAdapter implements XListView.IXListViewListener, BaseRequestTask.DataObserver<Resp> {

	public interface OnTotalSizeChangeListener {
		public void onTotalSizeChange(int totalSize);
	}

	protected Context context;
	protected XListView listView;
	protected Task requestTask;
	protected List<Item> dataList = new ArrayList<Item>();
	protected int pageIndex = 1;
	private OnTotalSizeChangeListener totalSizeListener;

	public BaseXListAdapter(Context context, XListView listView) {
		this.context = context;
		this.listView = listView;
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		// The footer stays hidden until the first non-empty page makes it visible.
		listView.setFooterView(View.INVISIBLE);
		listView.setXListViewListener(this);
		listView.setAdapter(this);
	}

	public abstract ItemView createItem(Context context, Item item, int position, boolean isReused);

	public abstract void bindItem(ItemView itemView, Item item, int position, boolean isReused);

	public void setRequestTask(Task task) {
		requestTask = task;
		task.registerDataObserver(this);
		onRefresh();
	}

	public void setOnTotalSizeChangeListener(OnTotalSizeChangeListener listener) {
		totalSizeListener = listener;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Item getItem(int position) {
		// position is the adapter index, which ListView passes without counting the XListView
		// header row.
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item item = dataList.get(position);
		boolean isReused = convertView != null;
		// The cast relies on every recycled view having come from createItem, and createItem
		// always receives isReused false.
		ItemView itemView = isReused ? (ItemView) convertView : createItem(context, item, position, false);
		bindItem(itemView, item, position, isReused);
		return itemView;
	}

	@Override
	public void onRefresh() {
		if (requestTask != null) {
			pageIndex = 1;
			// Turns load-more back on in case an earlier empty page switched it off.
			listView.setPullLoadEnable(true);
			requestTask.setPageNumber(pageIndex);
			requestTask.startRequest();
		}
	}

	@Override
	public void onLoadMore() {
		if (requestTask != null) {
			// Raised before the request; onLoadFailObserver undoes this if the request fails.
			pageIndex++;
			requestTask.setPageNumber(pageIndex);
			requestTask.startRequest();
		}
	}

	@Override
	public void onLoadFinishObserver(Resp result) {
		onPageResponse(result);
	}

	/** 第1页替换列表, 后面的页追加; 空页表示没有更多 */
	public void onPageResponse(Resp result) {
		// The response itself must be non-null because getList is called on it directly; a null
		// row list counts as an empty page.
		List<Item> rows = result.getList();
		if (pageIndex == 1) {
			// On page 1 the list is cleared even when the new page is empty, so a refresh can
			// empty it.
			dataList.clear();
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		if (rows != null && rows.size() > 0) {
			dataList.addAll(rows);
			listView.setFooterView(View.VISIBLE);
		} else {
			// Paging stops here until the next onRefresh.
			listView.setPullLoadEnable(false);
		}
		notifyDataSetChanged();
		if (totalSizeListener != null) {
			// Reports the total number of loaded items across all pages.
			totalSizeListener.onTotalSizeChange(dataList.size());
		}
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {
		// A failed refresh leaves pageIndex at 1 and keeps the current items.
		if (pageIndex > 1) {
			pageIndex--; // 下次加载更多重新请求这一页
		}
		listView.stopRefresh();
		listView.stopLoadMore();
	}
}
