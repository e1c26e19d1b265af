/*
 * Turns a tap in the photo-source dialog into a camera or gallery call on the owning
 * NologinUploadImageActivity, forwarding the clickFlag it was built with.
 */
package com.jx.app.gym.user.ui.common;

import android.content.DialogInterface;

class NologinUploadImageClickListener implements DialogInterface.OnClickListener{
	final NologinUploadImageActivity activity;//所属的activity
	final boolean clickFlag;
	NologinUploadImageClickListener(NologinUploadImageActivity activity, boolean clickFlag){
		this.activity = activity;
		this.clickFlag = clickFlag;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Indexes follow the dialog's menu order; any other index does nothing.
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
