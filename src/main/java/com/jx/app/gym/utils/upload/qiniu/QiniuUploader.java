package com.jx.app.gym.utils.upload.qiniu;

import com.e.a.c.l;
import com.e.a.c.m;
import com.e.a.c.n;
import com.e.a.c.q;

public class QiniuUploader {
	l completionHandler;

	m progressHandler;
	n engine = new n();
	public String key;

	public l getCompletionHandler() {
		return completionHandler;
	}

	public void setCompletionHandler(l completionHandler) {
		this.completionHandler = completionHandler;
	}

	public m getProgressHandler() {
		return progressHandler;
	}

	public void setProgressHandler(m progressHandler) {
		this.progressHandler = progressHandler;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void upload() {
		q options = new q(null, null, false, progressHandler, null);
		// the key field is passed as the local file path, the remote key is left null
		engine.a(key, null,
				"UPLOAD_TOKEN_PLACEHOLDER",
				completionHandler, options);
	}

}
