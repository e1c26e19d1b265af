/*
 * Feeds an XListView from a paged request and groups the flat dataList into rows of type items
 * each. attachRequestTask registers the adapter as the task's observer and asks for page 1.
 * Pull-to-refresh resets pageIndex to 1, and load-more raises it before each request. Each
 * response either replaces the list (page 1) or extends it, then redraws. A failure rolls
 * pageIndex back. The constructor makes the adapter both the XListView's listener and its adapter.
 */
package com.jx.app.gym.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.common.co.ClientPageListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * XListView 的分页适配器, 每行显示 type 个条目(如 1 个会所、3 条动态): createView/bindView 收到该行的条目列表。
 */
public abstract class BaseMomentAdapter extends BaseAdapter implements XListView.IXListViewListener, BaseRequestTask.DataObserver {

	public interface TotalSizeListener {
		public void onTotalSizeChange(int totalSize);
	}

	protected Context context;
	protected XListView listView;
	protected int type; // 每行条目数
	/**
	 * Shared between the scroll callbacks, which change it before a request, and the result
	 * callbacks, which read it to choose replace or append.
	 */
	protected int pageIndex = 1;
	protected PagedRequestTask requestTask;
	protected List dataList = new ArrayList();
	private TotalSizeListener totalSizeListener;

	public BaseMomentAdapter(Context context, XListView listView, int type) {
		this.context = context;
		this.listView = listView;
		// A type of zero or less becomes 1, so getCount never divides by zero.
		this.type = type > 0 ? type : 1;
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		// The footer stays hidden until onPageResponse receives a non-empty page.
		listView.setFooterView(View.INVISIBLE);
		listView.setXListViewListener(this);
		listView.setAdapter(this);
	}

	/** position 是行号, type 是每行条目数 */
	public abstract View createView(Context context, List items, int position, int type, boolean isReused);

	public abstract void bindView(View view, List items, int position, int type, boolean isReused);

	public void attachRequestTask(PagedRequestTask task) {
		requestTask = task;
		task.registerDataObserver(this);
		onRefresh();
	}

	public void setTotalSizeListener(TotalSizeListener listener) {
		totalSizeListener = listener;
	}

	/** 直接显示一组数据(如缓存), 替换当前列表 */
	public void showItems(List items) {
		dataList.clear();
		appendMoments(items);
		notifyDataSetChanged();
	}

	public void appendMoments(List items) {
		if (items != null) {
			dataList.addAll(items);
		}
	}

	@Override
	public int getCount() {
		// Ceiling division: 7 items with type 3 give (7 + 2) / 3 = 3 rows, and the last row holds
		// one item.
		return (dataList.size() + type - 1) / type;
	}

	@Override
	public List getItem(int position) {
		// Row position covers items position*type up to (position+1)*type, cut at the list end;
		// with 7 items and type 3, row 2 is subList(6, 7), a view backed by dataList.
		return dataList.subList(position * type, Math.min(dataList.size(), (position + 1) * type));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		List items = getItem(position);
		boolean isReused = convertView != null;
		// createView always gets false; only bindView is told that a recycled view is being
		// reused.
		View view = isReused ? convertView : createView(context, items, position, type, false);
		bindView(view, items, position, type, isReused);
		return view;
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
			// Raised before the request; onLoadFailObserver lowers it again if the request fails.
			pageIndex++;
			requestTask.setPageNumber(pageIndex);
			requestTask.startRequest();
		}
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		onPageResponse((ClientPageListResponse) result);
	}

	/** 第1页替换列表, 后面的页追加; 空页表示没有更多 */
	public void onPageResponse(ClientPageListResponse result) {
		// A null response is handled like an empty page.
		List rows = result != null ? result.getList() : null;
		// Page 1 clears the old items even when the new page is empty, so a refresh can leave the
		// list empty.
		if (pageIndex == 1) {
			dataList.clear();
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		if (rows != null && rows.size() > 0) {
			appendMoments(rows);
			listView.setFooterView(View.VISIBLE);
		} else {
			// An empty page ends paging until the next onRefresh enables load-more again.
			listView.setPullLoadEnable(false);
		}
		notifyDataSetChanged();
		if (totalSizeListener != null) {
			// The listener receives the item count, not the row count.
			totalSizeListener.onTotalSizeChange(dataList.size());
		}
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {
		// Page 1 is never lowered, so a failed refresh keeps the list that is already shown.
		if (pageIndex > 1) {
			pageIndex--; // 下次加载更多重新请求这一页
		}
		listView.stopRefresh();
		listView.stopLoadMore();
	}
}
