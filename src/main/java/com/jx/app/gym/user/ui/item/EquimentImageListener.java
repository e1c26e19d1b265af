/*
 * Puts a loaded image into the owning equipment item once the image loader finishes. The start,
 * failure and cancel callbacks do nothing, so in those cases the image view keeps whatever it
 * showed before.
 */
package com.jx.app.gym.user.ui.item;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class EquimentImageListener implements ImageLoadingListener {
	final ItemEquiment owner;

	EquimentImageListener(ItemEquiment itemEquiment) {
		this.owner = itemEquiment;
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {

	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {

	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		owner.img_equiment.setImageBitmap(arg2);
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {

	}
}
