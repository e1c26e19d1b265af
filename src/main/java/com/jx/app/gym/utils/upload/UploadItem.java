/*
 * Pairs a local file path with the remote key it is uploaded under; getFileName returns that key.
 */
package com.jx.app.gym.utils.upload;

public class UploadItem {
	String path;
	String remoteKey;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getFileName() {
		return remoteKey;
	}

	public void setKey(String remoteKey) {
		this.remoteKey = remoteKey;
	}
}
