/*
 * Completes the logo load started by ClubDetailCallback. It reaches through that callback to its
 * ItemTopicDetail and sets the bitmap on img_club_logo. Start, failure and cancel do nothing, so a
 * failed load leaves the previous logo in place.
 */
package com.jx.app.gym.user.ui.item;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 俱乐部Logo加载监听
 * 
 */
class ClubLogoImageListener implements ImageLoadingListener
{
	final ClubDetailCallback owner;

	ClubLogoImageListener(final ClubDetailCallback owner)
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
		owner.owner.img_club_logo.setImageBitmap(bitmap); 
	}

	@Override
	public void onLoadingCancelled(String url, View view)
	{
		
	}
}
