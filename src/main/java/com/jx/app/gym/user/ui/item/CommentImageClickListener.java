/*
 * Opens the full-size picture when a comment image is tapped.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.utils.BitmapUtils;

class CommentImageClickListener implements View.OnClickListener
{
	final CommentAvatarImageListener	listener;

	CommentImageClickListener(CommentAvatarImageListener listener)
	{
		this.listener = listener;
	}
	@Override
	public void onClick(View v)
	{
		// The URL is read from the view's tag, which CommentAvatarImageListener sets when the
		// bitmap arrives.
		String url = (String)v.getTag();
		BitmapUtils.showImage(listener.comment.getContext(),url);
	}
}
