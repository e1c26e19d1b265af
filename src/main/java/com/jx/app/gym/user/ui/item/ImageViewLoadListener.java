/*
 * Sets a loaded bitmap on the ImageView given at construction rather than on a fixed owner field.
 * This way each image view in ItemTopicMoment can have its own listener instance. Start, failure
 * and cancel are ignored.
 */
package com.jx.app.gym.user.ui.item;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载监听
 * 
 */
class ImageViewLoadListener implements ImageLoadingListener
{
	final ItemTopicMoment owner;
	final ImageView imageView;
	
	ImageViewLoadListener(final ItemTopicMoment owner, final ImageView imageView)
	{
		this.owner = owner;
		this.imageView = imageView;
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
		imageView.setImageBitmap(bitmap);
	}

	@Override
	public void onLoadingCancelled(String url, View view)
	{
		
	}
	
}
