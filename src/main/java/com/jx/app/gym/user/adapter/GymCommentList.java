/*
 * Lists comments in ItemGymComment rows. The GetCommentListTask is given a null observer, so no
 * caller receives responses, and each row receives only the Comment.
 */
package com.jx.app.gym.user.adapter;

import android.content.Context;

import com.jx.app.gym.adapter.base.BaseXListAdapter;
import com.jx.app.gym.request.GetCommentListTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.ui.item.ItemGymComment;
import com.jx.gym.co.comment.GetCommentListRequest;
import com.jx.gym.co.comment.GetCommentListResponse;
import com.jx.gym.entity.comment.Comment;

public class GymCommentList extends BaseXListAdapter<GetCommentListRequest, GetCommentListResponse, Comment, ItemGymComment, GetCommentListTask> {

	public GymCommentList(Context context, XListView listView, GetCommentListRequest request) {
		super(context, listView);
		setRequestTask(new GetCommentListTask(context, request, null));
	}

	@Override
	public ItemGymComment createItem(Context context, Comment item, int position, boolean isReused) {
		// The row is created without the comment; all of its data arrives in bindItem.
		return new ItemGymComment(context);
	}

	@Override
	public void bindItem(ItemGymComment itemFrame, Comment item, int position, boolean isReused) {
		itemFrame.update(item);
	}
}
