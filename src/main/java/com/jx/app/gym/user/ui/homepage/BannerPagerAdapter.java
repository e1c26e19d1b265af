/*
 * Supplies banner pages to a ViewPager from a list of ADs, reporting Integer.MAX_VALUE pages while
 * ads is set so swiping never reaches an end, and zero pages while it is null. Each page is a new
 * ImageView filled through Universal Image Loader with the picture URL of the ad at the position
 * modulo the list size. An image fades in only the first time its URL finishes loading. setAds
 * only replaces the list, so callers notify the adapter afterwards.
 */
package com.jx.app.gym.user.ui.homepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jx.app.gym.user.R;
import com.jx.gym.entity.homepage.AD;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
	
	int[] bannerIcons = new int[] { R.drawable.ico_brochure_1,
			R.drawable.ico_brochure_2, R.drawable.ico_brochure_3, R.drawable.ico_brochure_4 };
	
	private List<AD> ads;

	private Context context;
	
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
	
	public BannerPagerAdapter(Context context) {
		super();
		this.context = context;
		// One placeholder drawable covers loading, empty URL and failure; images are cached in
		// memory and on disk, decoded at power-of-two sample sizes and stored as RGB_565, which
		// uses two bytes per pixel instead of four.
		displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()				
				.showImageOnLoading(R.drawable.default_loading_bg)
				.showImageForEmptyUri(R.drawable.default_loading_bg)
				.showImageOnFail(R.drawable.default_loading_bg)
				.delayBeforeLoading(100)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	public List<AD> getAds() {
		return ads;
	}

	public void setAds(List<AD> ads) {
		this.ads = ads;
	}

	@Override
	public int getCount() {
		// effectively endless paging over the ad list
		return ads != null? Integer.MAX_VALUE: 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// A fresh view per page; destroyItem removes it again, and isViewFromObject relies on the
		// returned key being this same view.
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		// Position 10 with 4 ads loads ads.get(2).
		int resId = ads != null? position % ads.size(): position;

		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(ads.get(resId).getPicURL(), imageView, displayOptions, loadingListener);
		
		container.addView(imageView);

		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	
	/**
	 * One listener is shared by all pages, so its record of loaded URLs spans the whole adapter.
	 */
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadingListener = new AnimateFirstDisplayListener();

	private class AnimateFirstDisplayListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

		/**
		 * URLs that have completed loading at least once; contains scans this list linearly.
		 */
		final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// Only the first completion of a URL fades in, over 500 ms; later loads of the
				// same URL, such as when a page is rebuilt, appear at once.
				boolean firstDisplay = !loadedUrls.contains(imageUri);
				if (firstDisplay) {
					com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
					loadedUrls.add(imageUri);
				}
			}
		}
	}	
	
}
