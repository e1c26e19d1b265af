/*
 * Holds one process-wide instance, created on first request. Its public mRetainedCache field lets
 * a GalleryCache outlive screen recreation and is null until someone assigns it.
 */
package com.jx.app.gym.user.ui.importvideo.videoalbum;

/**
 * 在界面重建之间保留视频缩略图缓存
 */
public class GalleryRetainCache {

	private static GalleryRetainCache sInstance;
	public GalleryCache mRetainedCache;

	public static GalleryRetainCache getOrCreateRetainableCache() {
		if (sInstance == null) {
			sInstance = new GalleryRetainCache();
		}
		return sInstance;
	}
}
