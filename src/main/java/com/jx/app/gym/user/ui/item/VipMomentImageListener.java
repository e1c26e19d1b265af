/*
 * Puts each loaded bitmap into the avatar ImageView given at construction, rather than the view
 * passed by the image loader. The start, failure and cancel callbacks do nothing.
 */
package com.jx.app.gym.user.ui.item;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class VipMomentImageListener implements ImageLoadingListener
{
	final ItemClubVipMoment	moment;
	final ImageView			avatar;

	VipMomentImageListener(ItemClubVipMoment moment, ImageView avatar)
	{
		this.moment = moment;
		this.avatar = avatar;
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
		// The URI is not checked, so every completed load with this listener overwrites this
		// avatar.
		avatar.setImageBitmap(loadedImage);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view)
	{
	}
}
