/*
 * Singleton that builds an UploadItem for a local path, giving it a remote key that
 * UploadKeyGenerator derives from the prefix, the path and the type.
 */
package com.jx.app.gym.utils.upload;

import com.jx.app.gym.utils.UploadKeyGenerator;

public class UploadItemFactory {
	private static UploadItemFactory instance = new UploadItemFactory();

	private UploadItemFactory() {
	}

	public static UploadItemFactory getInstance() {
		return instance;
	}

	public UploadItem createItem(String prefix, String path, String type) {
		UploadItem item = new UploadItem();
		item.setPath(path);
		String remoteKey = UploadKeyGenerator.getInstance().generateKey(
				prefix, path, type);
		item.setKey(remoteKey);
		return item;
	}

}
