/*
 * Handles the reply to a comment-removal request started from an ItemComment. On success it shows
 * a toast, broadcasts ACTION_REFRESH_DELETE_PROGRESS and asks the hosting CommentListActivity to
 * reload. On failure it shows a toast and logs the message.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.util.Log;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.gym.co.comment.RemoveCommentResponse;

class CommentDeleteObserver implements BaseRequestTask.DataObserver
{
	final ItemComment	comment;

	CommentDeleteObserver(ItemComment comment)
	{
		this.comment = comment;
	}

	@Override
	public void onLoadFinishObserver(Object result)
	{
		// The cast assumes the task returned a RemoveCommentResponse.
		RemoveCommentResponse removeCommentResponse = (RemoveCommentResponse) result;
		onRemoveSucceeded(removeCommentResponse);
	}

	@Override
	public void onLoadFailObserver(String code, String msg)
	{
		org.kymjs.kjframe.ui.ViewInject.toast("删除失败！");
		Log.d("temp", "#########################################" + msg);
	}

	public void onRemoveSucceeded(RemoveCommentResponse result)
	{
		org.kymjs.kjframe.ui.ViewInject.toast("删除成功！");
		// 发送刷新进度条的广播
		Intent it = new Intent();
		it.setAction("ACTION_REFRESH_DELETE_PROGRESS");
		// The broadcast is sent first; the next line casts mContext to CommentListActivity, so an
		// item hosted by any other context throws after broadcasting.
		comment.mContext.sendBroadcast(it);
		((CommentListActivity) comment.mContext).refreshList();

	}
}
