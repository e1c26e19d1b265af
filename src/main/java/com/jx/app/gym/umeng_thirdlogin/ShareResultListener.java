/*
 * Reports a post started by SharePopupWindow as short toasts on the popup's activity: one when it
 * starts, then success for code 200, or a failure text that carries the code, with extra wording
 * for -101.
 */
package com.jx.app.gym.umeng_thirdlogin;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener {
	final SharePopupWindow popup;

    ShareResultListener(SharePopupWindow popup) {
        this.popup = popup;
    }

	@Override
	public void onStart() {
		Toast.makeText(popup.activity, "开始分享.", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
		if (eCode == 200) {
			Toast.makeText(popup.activity, "分享成功.", Toast.LENGTH_SHORT).show();
		} else {
			String eMsg = "";
			if (eCode == -101) {
				eMsg = "没有授权";
			}
			Toast.makeText(popup.activity, "分享失败[" + eCode + "] " + eMsg, Toast.LENGTH_SHORT).show();
		}
	}
}
