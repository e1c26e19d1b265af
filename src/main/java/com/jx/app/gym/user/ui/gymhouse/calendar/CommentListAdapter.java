/*
 * Backs a pull-to-refresh list whose first row is the calendar detail header and whose other rows
 * are comments fetched page by page. The constructor attaches this object to the list as its
 * adapter, its refresh and load-more listener and its scroll listener. loadComments builds the
 * comment task and starts the current page. Each response comes back through onLoadFinishObserver
 * into showComments, which replaces the rows on page 1 and appends them on later pages. A failure
 * stops the spinners and takes back a load-more page. The header's player is stopped and resumed
 * through this adapter.
 */
package com.jx.app.gym.user.ui.gymhouse.calendar;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.GetCommentListTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemComment;
import com.jx.gym.co.comment.GetCommentListRequest;
import com.jx.gym.co.comment.GetCommentListResponse;
import com.jx.gym.entity.comment.Comment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListAdapter extends BaseAdapter implements
		AbsListView.OnScrollListener, DataObserver, XListView.IXListViewListener {
	private Context context;
	private GetCommentListTask commentRequest;
	private GetCommentListRequest commentListRequest;
	/**
	 * Holds one built comment row per list position, so each row is built once and then returned
	 * instead of convertView. It is cleared when page 1 reloads.
	 */
	private Map<Long, ItemComment> commentMap = new HashMap<Long, ItemComment>();
	protected List<Comment> commentList = new ArrayList<Comment>();
	private XListView listView;
	private int firstVisibleItem = 0;
	/**
	 * This is the page number sent with the next request. It starts at 1, load-more raises it, and
	 * a failed load lowers it again.
	 */
	private int currentPage = 1;
	private ItemClubCalendarDetail detailView;

	public CommentListAdapter(Context context, XListView listView,
			GetCommentListRequest request, ItemClubCalendarDetail detailView) {
		this.context = context;
		this.listView = listView;
		this.detailView = detailView;
		commentListRequest = request;
		this.listView.setPullLoadEnable(true);
		this.listView.setPullRefreshEnable(true);
		this.listView.setAdapter(this);
		this.listView.setXListViewListener(this);
		this.listView.setOnScrollListener(this);
		this.listView.setFooterView(4);

	}

	@Override
	public void onLoadFinishObserver(Object data) {
		showComments((GetCommentListResponse) data);
	}

	public void loadComments() {
		GetCommentListTask request = new GetCommentListTask(context,
				commentListRequest, null);
		request.registerDataObserver(this);
		attachRequest(request);
	}

	public void attachRequest(GetCommentListTask request) {
		// The task is kept so that refresh and load-more can start it again with a new page
		// number.
		commentRequest = request;

		commentRequest.setPageNumber(currentPage);

		commentRequest.startRequest();
	}

	@Override
	public int getCount() {
		// One extra row holds the header at position 0, so 10 comments give 11 rows.
		return commentList.size() + 1;
	}

	@Override
	public Object getItem(int i) {
		return commentList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		LinearLayout recyclingView = null;

		// position 0 shows the calendar detail header, the rest are comments
		if (i == 0) {
			if (detailView != null){
			recyclingView = detailView;
			}
		} else {
				// Row i shows comment i-1 because row 0 is the header. For example, row 3 holds
				// the third comment.
				Long key = Integer.valueOf(i).longValue();
				if (commentMap.get(key) == null) {
					ItemComment mComment = new ItemComment(context,
							commentList.get(i - 1));
					mComment.update(commentList.get(i - 1), false, i);
					commentMap.put(key, mComment);

				}
				recyclingView = commentMap.get(Integer.valueOf(i)
						.longValue());
		}

		return recyclingView;
	}

	public void stopDetailPlayer() {
		if (detailView != null) {
			detailView.stopPlayer();
		}
	}

	public void resumeDetailPlayer() {
		if (detailView != null) {
			detailView.resumePlay();
		}
	}

	@Override
	public void onRefresh() {
		// Refresh always goes back to page 1 and turns load-more back on, since an empty page
		// turns it off.
		currentPage = 1;
		listView.setPullLoadEnable(true);
		commentRequest.setPageNumber(currentPage);

		commentRequest.startRequest();

	}

	@Override
	public void onLoadMore() {
		// The page is raised before the request. If that request fails, onLoadFailObserver lowers
		// it again.
		currentPage++;
		if (commentRequest != null) {
			commentRequest.setPageNumber(currentPage);
			Log.d("temp", "###onLoadMore() startRequest###" + currentPage);
			commentRequest.startRequest();
		}

	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {
		listView.stopRefresh();
		listView.stopLoadMore();
		// Only a load-more page is taken back, so the page never drops below 1.
		if (currentPage > 1) {
			currentPage--;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			Log.d("scrolling", "#########SCROLL_STATE_IDLE##############");
			if (firstVisibleItem >= 3 && detailView != null) {
			}

		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}

	public void showComments(GetCommentListResponse result) {
		Log.d("temp", "onLoadFinishObserver mCurrentPage" + currentPage);
		Log.d("temp", "###result.getTotle()####" + result.getTotle());
		List<Comment> dataList = result.getList();
		Log.d("temp", "###########dataList size##########" + dataList.size());
		// An empty page means there is nothing more: the spinners stop, the current rows stay and
		// load-more is turned off.
		if (dataList.size() > 0) {
			listView.setFooterView(0);
			// Page 1 (the first load or a refresh) replaces the rows. Clearing commentMap also
			// drops the cached views, so rows at reused positions are built again from the new
			// data.
			if (currentPage == 1) {
				commentList.clear();
				commentMap.clear();
				appendComments(dataList);
			} else {
				appendComments(dataList);
			}
			notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
		} else {
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setPullLoadEnable(false);
		}
	}

	private void appendComments(List<Comment> dataList) {
		commentList.addAll(dataList);
	}

}
