/*
 * Stores the service returned by the service detail request on
 * KnowledgeMomentListActivity.service; a failed request leaves that field unchanged.
 */
package com.jx.app.gym.user.ui.gymstar;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.GetServiceDetailResponse;

/**
 * Service detail loaded listener.
 * 
 */
class ServiceDetailObserver implements BaseRequestTask.DataObserver {

	/**
	 * The parent {@link Activity}.
	 */
	final KnowledgeMomentListActivity activity;

	ServiceDetailObserver(KnowledgeMomentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(Object data) {
		GetServiceDetailResponse serviceDetail = (GetServiceDetailResponse) data;
		handleServiceDetail(serviceDetail);
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMessage) {

	}

	/**
	 * Handle the loaded data.
	 * 
	 * @param serviceDetail
	 *            Service detail
	 */
	public void handleServiceDetail(GetServiceDetailResponse serviceDetail) {
		// A response with no service sets the field to null, and the next line then throws.
		activity.service = serviceDetail.getService();

		activity.service.getImageList();
		activity.service.getImageNameList();
	}
}
