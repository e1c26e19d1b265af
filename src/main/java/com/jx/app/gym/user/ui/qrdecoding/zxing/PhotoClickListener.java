/*
 * Opens the image picker on tap, so that a QR code can be decoded from a saved picture.
 */
package com.jx.app.gym.user.ui.qrdecoding.zxing;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {

	final CaptureActivity activity;

	PhotoClickListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 打开相册选择图片
		activity.pickImage();
	}

}
