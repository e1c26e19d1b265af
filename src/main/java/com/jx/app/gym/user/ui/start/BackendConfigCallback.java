/*
 * Receives the backend configuration response and stores its app agreement URL in the register
 * activity's webUrl field. A failed load leaves that field as it was.
 */
package com.jx.app.gym.user.ui.start;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.config.GetBackendConfigurationResponse;

class BackendConfigCallback implements BaseRequestTask.DataObserver {
	final RegisterActivity activity;

	BackendConfigCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		// Casts the untyped result to the configuration response, so a result of any other type
		// would throw ClassCastException here.
		onConfigLoaded((GetBackendConfigurationResponse) result);
	}

	public void onConfigLoaded(GetBackendConfigurationResponse result) {
		String url = result.getConfiguration().getAppAgreementURL();
		activity.webUrl = url;
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {

	}
}
