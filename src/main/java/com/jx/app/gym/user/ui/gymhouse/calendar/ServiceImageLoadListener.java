/*
 * Receives the cover image for the related-service card and puts it into the service image of the
 * calendar detail view. The other callbacks do nothing, so on failure the view keeps what it
 * already showed.
 */
package com.jx.app.gym.user.ui.gymhouse.calendar;

import android.graphics.Bitmap;
import android.view.View;

class ServiceImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

	private final ServiceDetailObserver parent;

	ServiceImageLoadListener(ServiceDetailObserver serviceDetailObserver) {
		parent = serviceDetailObserver;
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {
		
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, com.nostra13.universalimageloader.core.assist.FailReason arg2) {
		
	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		// Reaches the image view through the observer's detail reference, not the callback's view
		// argument.
		parent.detail.img_service.setImageBitmap(arg2);
		
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
		
	}

}
