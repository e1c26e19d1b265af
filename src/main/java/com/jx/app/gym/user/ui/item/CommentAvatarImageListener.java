/*
 * Receives finished image loads for an ItemComment and sends each bitmap to either the author's
 * avatar or the comment's attached picture, based on the loaded URI. Only completion is handled;
 * the start, failure and cancel callbacks do nothing.
 */
package com.jx.app.gym.user.ui.item;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class CommentAvatarImageListener implements ImageLoadingListener
{

	final ItemComment	comment;

	CommentAvatarImageListener(ItemComment comment)
	{
		this.comment = comment;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view)
	{
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason)
	{
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
		// A URI equal to the author's head image URL goes to the avatar. Any other URI is treated
		// as the comment picture, which is shown, tagged with its URI and made clickable so
		// CommentImageClickListener can open it.
		if (imageUri.equals(comment.mComment.getUser().getHeadImgURL()))
		{
			comment.user_avatar_img.setImageBitmap(loadedImage);
		} else
		{
			comment.comment_img.setVisibility(View.VISIBLE);
			comment.comment_img.setImageBitmap(loadedImage);
			comment.comment_img.setTag(imageUri);
			comment.comment_img.setOnClickListener(new CommentImageClickListener(this));
		}

	}

	@Override
	public void onLoadingCancelled(String imageUri, View view)
	{
	}
}
