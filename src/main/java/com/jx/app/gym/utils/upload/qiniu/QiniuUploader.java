/*
 * Uploads one file through a Qiniu UploadManager. upload reads the key and the handlers when it is
 * called, so set them first, then call upload to start the put.
 */
package com.jx.app.gym.utils.upload.qiniu;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

public class QiniuUploader {
	UpCompletionHandler completionHandler;

	UpProgressHandler progressHandler;
	/**
	 * One UploadManager per uploader, reused by every upload call.
	 */
	UploadManager engine = new UploadManager();
	public String key;

	public UpCompletionHandler getCompletionHandler() {
		return completionHandler;
	}

	public void setCompletionHandler(UpCompletionHandler completionHandler) {
		this.completionHandler = completionHandler;
	}

	public UpProgressHandler getProgressHandler() {
		return progressHandler;
	}

	public void setProgressHandler(UpProgressHandler progressHandler) {
		this.progressHandler = progressHandler;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void upload() {
		// The options carry no extra parameters or MIME type and no CRC check. Progress goes to
		// progressHandler, and there is no cancellation signal.
		UploadOptions options = new UploadOptions(null, null, false, progressHandler, null);
		// the key field is passed as the local file path, the remote key is left null
		engine.put(key, null,
				"UPLOAD_TOKEN_PLACEHOLDER",
				completionHandler, options);
	}

}
