/*
 * Dialog click listener for UploadImageActivity: item 0 starts the camera and item 1 the gallery
 * picker, both receiving the stored clickFlag.
 */
package com.jx.app.gym.user.ui.common;

import android.content.DialogInterface;

class UploadImageClickListener implements DialogInterface.OnClickListener{
	final UploadImageActivity activity;//所属的activity
	final boolean clickFlag;
	UploadImageClickListener(UploadImageActivity activity, boolean clickFlag){
		this.activity = activity;
		this.clickFlag = clickFlag;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Indexes follow the dialog's menu order; any other value is ignored.
		switch(which){
		case 0:
			//拍照
			activity.takePhotoToUpload(clickFlag);
			break;
		case 1:
			//选择照片
			activity.seletImageToUpload(clickFlag);
			break;
		}
	}

}
