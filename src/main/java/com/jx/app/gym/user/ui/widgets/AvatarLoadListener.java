/*
 * Receives image-loader callbacks for the title bar's avatar. Only when a bitmap arrives does it
 * put the bitmap into the avatar view and make the view visible; start, failure and cancel leave
 * the view unchanged.
 */
package com.jx.app.gym.user.ui.widgets;

import android.graphics.Bitmap;
import android.view.View;

class AvatarLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final MemoDetailTitleBar titleBar;

	AvatarLoadListener(MemoDetailTitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, com.nostra13.universalimageloader.core.assist.FailReason arg2) {
	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		titleBar.avanta.setImageBitmap(arg2);
		titleBar.avanta.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
	}
}
