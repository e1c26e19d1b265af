/*
 * Image-loader callback that puts a finished avatar bitmap into the owning
 * ItemPopularInteractive's user_avatart view. Start, failure and cancel are ignored, so after a
 * failed load the view keeps whatever it showed before.
 */
package com.jx.app.gym.user.ui.item;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 头像加载监听
 * 
 */
class AvatarImageListener implements ImageLoadingListener
{
	final ItemPopularInteractive owner;
	
	AvatarImageListener(final ItemPopularInteractive owner)
	{
		this.owner = owner;
	}

	@Override
	public void onLoadingStarted(String url, View view)
	{
		
	}

	@Override
	public void onLoadingFailed(String url, View view, FailReason failReason)
	{
		
	}

	@Override
	public void onLoadingComplete(String url, View view, Bitmap bitmap)
	{
		owner.user_avatart.setImageBitmap(bitmap); 
	}

	@Override
	public void onLoadingCancelled(String url, View view)
	{
		
	}
}
