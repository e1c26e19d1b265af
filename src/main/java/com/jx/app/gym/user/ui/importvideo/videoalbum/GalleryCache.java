/*
 * Keeps video thumbnails in an LruCache keyed by file path and limited by byte size. loadBitmap
 * shows a cached bitmap at once. Otherwise it shows a placeholder and, unless the list is
 * scrolling, builds a mini thumbnail in the background and scales it to the configured size. It
 * then caches the result and shows it only if the view is still tagged with that path.
 */
package com.jx.app.gym.user.ui.importvideo.videoalbum;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

import com.jx.app.gym.user.R;

/**
 * 视频缩略图的内存缓存(按字节计); 没有缓存时在后台生成缩略图, 滑动中只显示占位图
 */
public class GalleryCache {

	private LruCache<String, Bitmap> mBitmapCache;
	private int mWidth;
	private int mHeight;

	public GalleryCache(int cacheSize, int width, int height) {
		mWidth = width;
		mHeight = height;
		mBitmapCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Each bitmap counts by its pixel bytes, so cacheSize is a byte limit. For
				// example, a 200×200 bitmap with 4 bytes per pixel costs 800 × 200 = 160000.
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};
	}

	public void loadBitmap(Activity activity, final String path, final ImageView imageView, boolean isScrolling) {
		// The tag is set before anything else so that a late result for an earlier path can be
		// told apart once the view has been reused.
		imageView.setTag(path);
		Bitmap bitmap = mBitmapCache.get(path);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(R.drawable.default_loading_bg);
		// While scrolling only the placeholder is set, so a later call is needed to fill the view
		// in.
		if (isScrolling) {
			return;
		}
		new MediaAsync<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
				// A file with no thumbnail gives null. Null is neither cached nor shown, so the
				// placeholder stays.
				return thumb == null ? null : ThumbnailUtils.extractThumbnail(thumb, mWidth, mHeight,
						ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			}

			@Override
			protected void onPostExecute(Bitmap result) {
				if (result != null) {
					mBitmapCache.put(path, result);
					if (path.equals(imageView.getTag())) {
						imageView.setImageBitmap(result);
					}
				}
			}
		}.executeOnExecutor(MediaAsync.THREAD_POOL_EXECUTOR);
	}
}
