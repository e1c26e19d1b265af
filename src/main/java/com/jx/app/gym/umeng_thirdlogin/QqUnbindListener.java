/*
 * Finishes unbinding a QQ account. When the shared social service reports that entity
 * initialisation is complete, it sends a cancel-binding request to the backend for the stored
 * openId, and QqUnbindObserver handles the reply.
 */
package com.jx.app.gym.umeng_thirdlogin;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.jx.app.gym.request.RequestTask;
import com.jx.gym.co.account.CancelBindWith3rdPartyAccountRequest;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * @文件描述 : 解绑回调，初始化完成后请求后台解除QQ绑定
 */
final class QqUnbindListener implements SocializeListeners.SocializeClientListener {
	final String openId;
	final Activity activity;

	QqUnbindListener(String openId,Activity activity) {
		this.openId = openId;
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(int status, SocializeEntity entity) {
		Log.d("temp", "%%%%%%%%%%%%%%status%%%%status%%%%%%%%%%%%" + status);

		// Only status 200 goes on to the backend request, with account type "QQ". Any other status
		// ends here with a failure toast, and no request is sent.
		if (status == 200) {
			CancelBindWith3rdPartyAccountRequest request = new CancelBindWith3rdPartyAccountRequest();
			request.setOpenId(openId);
			request.setAccountType("QQ");
			new RequestTask(activity, request, new QqUnbindObserver(this)).startRequest();
		} else {
			Toast.makeText(activity, "解绑失败", Toast.LENGTH_SHORT).show();
		}
	}
}
