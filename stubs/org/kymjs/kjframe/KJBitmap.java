// Stand-in for KJFrame (org.kymjs.kjframe, not served by any registry): image display, handed on to Universal-Image-Loader.
package org.kymjs.kjframe;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class KJBitmap {

	public void display(ImageView view, String url) {
		display(view, url, 0, 0, 0);
	}

	public void display(ImageView view, String url, int loadingResId) {
		display(view, url, 0, 0, loadingResId);
	}

	public void display(ImageView view, String url, int width, int height) {
		display(view, url, width, height, 0);
	}

	/** url is a web address or a local file path; width/height (when > 0) size the decoded bitmap. */
	public void display(ImageView view, String url, final int width, final int height, int loadingResId) {
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) loader.init(ImageLoaderConfiguration.createDefault(view.getContext().getApplicationContext()));
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(loadingResId)
				.cacheInMemory(true).cacheOnDisk(true).build();
		if (url != null && url.startsWith("/")) url = "file://" + url;
		loader.displayImage(url, new ImageViewAware(view) {
			@Override
			public int getWidth() {
				return width > 0 ? width : super.getWidth();
			}

			@Override
			public int getHeight() {
				return height > 0 ? height : super.getHeight();
			}
		}, options);
	}
}
