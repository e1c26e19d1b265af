/*
 * Lists comments through BaseXListAdapter, using a GetCommentListTask built in either constructor.
 * The second constructor also passes a DataObserver into the task so the caller receives each
 * GetCommentListResponse. Rows are ItemComment views.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.GetCommentListTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemComment;
import com.jx.gym.co.comment.GetCommentListRequest;
import com.jx.gym.co.comment.GetCommentListResponse;
import com.jx.gym.entity.comment.Comment;

//评论列表
public class CommentList extends BaseXListAdapter<GetCommentListRequest, GetCommentListResponse, Comment, ItemComment, GetCommentListTask> {

	public CommentList(Context context, XListView listView, GetCommentListRequest request) {
		super(context, listView);
		// With a null observer, the task is created with no response callback.
		setRequestTask(new GetCommentListTask(context, request, null));
	}
	
	public CommentList(Context context, XListView listView, GetCommentListRequest request,BaseRequestTask.DataObserver<GetCommentListResponse> responseObserver) {
		super(context, listView);
		setRequestTask(new GetCommentListTask(context, request, responseObserver));
	}

	@Override
	public ItemComment createItem(Context context, Comment item, int position, boolean isReused) {
		// The comment is given to the row when it is constructed as well as again at bind time.
		return new ItemComment(context, item);
	}

	@Override
	public void bindItem(ItemComment itemFrame, Comment item, int position, boolean isReused) {
		// Position and isReused are forwarded to the row along with the comment.
		itemFrame.update(item,isReused, position);
	}
}
