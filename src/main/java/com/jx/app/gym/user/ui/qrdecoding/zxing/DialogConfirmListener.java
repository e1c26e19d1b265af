/*
 * Confirm button of the scan result dialog, which acts on the scanned text by its prefix. A link
 * opens in a viewer. A sign-in or equipment code sends a request using the id that follows '$'.
 * Any other text is copied to the clipboard.
 */
package com.jx.app.gym.user.ui.qrdecoding.zxing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;

class DialogConfirmListener implements View.OnClickListener {
	final CaptureActivity activity;
	final String text;
	final SelectionDialog dialog;
	DialogConfirmListener(CaptureActivity activity, String text, SelectionDialog dialog) {
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (text.startsWith("http")) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(text);
			intent.setData(content_url);
			activity.startActivity(intent);
			activity.finish(); 
		}else if(text.startsWith("QR_TIMEBOOKING_SIGN")){//预约日程签到
			// For "QR_TIMEBOOKING_SIGN$123" the split yields "123", the piece between the first
			// '$' and any second one.
			String calendarId = text.split("\\$")[1];
			activity.requestSignIn(calendarId);
		}else if(text.startsWith("QR_EQUIMENT_PLAY")){//运动器械详情
			String equipmentId = text.split("\\$")[1];
			activity.requestEquipmentDetail(equipmentId);
		}else { // 一维码
			ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(text);
		}
		
		// This runs after every branch: back navigation first, then the dialog is dismissed.
		activity.onBackPressed();
		dialog.dismiss();
		
	}
}
