/*
 * Sets the main course image in ItemMySignUpCourse when a background image finishes loading; other
 * load events are ignored.
 */
package com.jx.app.gym.user.ui.item;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 课程背景图片加载监听
 * 
 */
class CourseBackgroundImageListener implements ImageLoadingListener
{
	final ItemMySignUpCourse owner;
	
	CourseBackgroundImageListener(final ItemMySignUpCourse owner)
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
		// The length check keeps index 0 in range for an empty array. The URL match drops any
		// finished load that is not for the first background image currently listed.
		if (owner.service.getBackgroundImageURLs().length > 0
				&& owner.service.getBackgroundImageURLs()[0].equals(url))
		{
			owner.img_course_main.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onLoadingCancelled(String url, View view)
	{
		
	}
}
