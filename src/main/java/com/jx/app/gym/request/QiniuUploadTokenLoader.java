/*
 * Requests an upload token for Qiniu through the base request task, registering the caller's
 * observer typed to the token response.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.config.GetQiniuUploadTokenRequest;
import com.jx.gym.co.config.GetQiniuUploadTokenResponse;

public class QiniuUploadTokenLoader extends BaseRequestTask<GetQiniuUploadTokenRequest, GetQiniuUploadTokenResponse> {

	public QiniuUploadTokenLoader(Context context, GetQiniuUploadTokenRequest request, DataObserver<GetQiniuUploadTokenResponse> dataObserver) {
		super(context, request);
		
		// The progress dialog flag stays at the superclass default.
		registerDataObserver(dataObserver);
	}
}
