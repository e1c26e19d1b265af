/*
 * Shows a video thumbnail in an ImageView through one static GalleryCache held in
 * GalleryRetainCache's mRetainedCache. The background step passes its first parameter through as
 * the path, and onPostExecute hands that path and the scrolling flag to the cache.
 */
package com.jx.app.gym.user.ui.importvideo.videoalbum;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.widget.ImageView;

public class VideoLoadAsync extends MediaAsync<String, String, String> {

	private ImageView mImageView;
 	private static GalleryCache mCache;
 	public Activity activity;
	
 	private int mWidth;
 	private boolean mIsScrolling;
	public VideoLoadAsync(Activity activity,ImageView view,boolean isScrolling,int width) {
		mImageView = view;
		this.activity = activity;
		mWidth = width;
		mIsScrolling = isScrolling;
		
		// This is one eighth of the app's memory class in bytes. For example, a memory class of 64
		// gives 64*1024*1024/8 = 8,388,608.
		final int imageCacheSize = ((ActivityManager) this.activity.getSystemService(Context.ACTIVITY_SERVICE))
				.getMemoryClass() * 1024 * 1024 / 8;
		
		// Only an instance that finds no retained cache builds one, so its width and size apply to
		// every later instance.
		GalleryRetainCache retain = GalleryRetainCache.getOrCreateRetainableCache();
		mCache = retain.mRetainedCache;
		if (mCache == null) {
			mCache = new GalleryCache(imageCacheSize, mWidth, mWidth);
			retain.mRetainedCache = mCache;
		}
	}
	
	@Override
	protected String doInBackground(String... params) {
		return params[0].toString();
	}

	@Override
	protected void onPostExecute(String result) {
		mCache.loadBitmap(activity,result, mImageView, mIsScrolling);
	}

}
