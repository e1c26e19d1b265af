/*
 * Receives the result of one moment thumbnail load and puts the bitmap into the grid cell it was
 * made for. Start, failure and cancel do nothing, so the cell keeps the image it already had.
 */
package com.jx.app.gym.user.ui.gymhouse.calendar;

import android.graphics.Bitmap;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;

class MomentImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

	private final ItemClubCalendarDetail.MomentImageAdapter adapter;
	final RoundedImageView imageView;

	MomentImageLoadListener(ItemClubCalendarDetail.MomentImageAdapter mom, RoundedImageView rim) {
		adapter = mom;
		imageView = rim;
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
		
	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		// Uses the cell captured at creation, not the callback's view argument.
		imageView.setImageBitmap(arg2);
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, com.nostra13.universalimageloader.core.assist.FailReason arg2) {
		
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {
		
	}

}
