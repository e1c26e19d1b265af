/*
 * Fills the related-service card of a calendar detail view once the service request succeeds. It
 * stores the service on the view, shows its name and sign-up count, and makes the card clickable.
 * It then starts loading a cover image that ServiceImageLoadListener puts into the card. On
 * failure the card is hidden.
 */
package com.jx.app.gym.user.ui.gymhouse.calendar;

import android.util.Log;
import android.view.View;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.gym.co.service.GetServiceDetailResponse;
import com.jx.gym.entity.img.Image;

class ServiceDetailObserver implements DataObserver {
	final ItemClubCalendarDetail detail;

	ServiceDetailObserver(ItemClubCalendarDetail itemClubCalendarDetail) {
		detail = itemClubCalendarDetail;
	}

	@Override
	public void onLoadFinishObserver(Object data) {
		showRelateService((GetServiceDetailResponse) data);
	}

	public void showRelateService(GetServiceDetailResponse result) {
		// The service is stored first, so the click listener and MomentListObserver's divider
		// check can see it.
		detail.mRelateService = result.getService();
		detail.ll_relate_service.setVisibility(View.VISIBLE);
		detail.tx_service_name.setText(result.getService().getName());
		// The sign-up count is set only when the service has a manager.
		if (result.getService().getManager() != null) {
			detail.tx_sign_up_count.setText(result.getService()
					.getSignedUpCount().toString());
		}
		Log.d("temp", "########result.getService().getImageList()##########"
				+ result.getService().getBackgroundImageURLs().length);
		Log.d("temp", "########result.getService().getImageList()##########"
				+ result.getService().getImageList().size());
		detail.ll_relate_service.setOnClickListener(new RelateServiceClickListener(this));
		String url = null;
		// The cover is the first image in the image list. If there is none, the first background
		// URL is used, and if that is missing too, no image is loaded.
		if (result.getService().getImageList().size() > 0) {
			url = ((Image) result.getService().getImageList().get(0)).getURL();
		} else {
			if (result.getService().getBackgroundImageURLs() != null
					&& result.getService().getBackgroundImageURLs().length > 0) {
				url = result.getService().getBackgroundImageURLs()[0];
			}

		}
		if (url != null) {
			Log.d("temp", "######url########" + url);
			// The image is requested at 400x200, and the result goes into img_service.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(url, new com.nostra13.universalimageloader.core.assist.ImageSize(400, 200), new ServiceImageLoadListener(this)
					);
		}
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {
		Log.d("temp", "########mCalendar ErrorMsg#########" + errorMsg);
		// The card is hidden on any failure of the service request.
		detail.ll_relate_service.setVisibility(View.GONE);
	}
}
