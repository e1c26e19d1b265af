/*
 * Runs on the worker thread started by onActivityResult. It decodes the image at the activity's
 * photoPath and reports the outcome in toasts.
 */
package com.jx.app.gym.user.ui.qrdecoding.zxing;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.zxing.Result;

import org.kymjs.kjframe.ui.ViewInject;

class DecodeRunnable implements Runnable {

	final CaptureActivity activity;

	DecodeRunnable(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Result result = activity.decodeFile(activity.photoPath);
		if (result == null) {
			Log.i("123", "   -----------");
			/** 在主线程弹出Toast */
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity.getApplicationContext(), "图片格式有误", Toast.LENGTH_LONG).show();
				}
			});
		} else {
			Log.i("123result", result.toString());
			// On success the raw text passes through fixEncoding, then a "recognized" toast and
			// the text itself are shown.
			String readerResult = activity.fixEncoding(result.toString());
			if (readerResult != null) {
				ViewInject.toast("识别成功");
				ViewInject.toast(readerResult);
			}
		}
	}

}
