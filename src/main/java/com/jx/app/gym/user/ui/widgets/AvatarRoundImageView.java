/*
 * Round avatar view that loads a user's head image with Universal Image Loader and opens
 * MyselfActivity for that user when tapped. Every constructor runs setListener, which registers
 * the click handler and builds the display options, so options exist before setUser or setImgUrl
 * can load. Each instance owns one AnimateFirstListener, which fades an image in only on its first
 * successful load.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.MyselfActivity;
import com.jx.gym.entity.account.User;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.kymjs.kjframe.widget.RoundImageView;

/**
 * 用户头像 自定义ImageView
 */
public class AvatarRoundImageView extends RoundImageView implements
		View.OnClickListener {

	public static final String KEY_USER = "user";
	public static final String KEY_FROME_AVATAR = "KEY_FROME_AVATAR";

	private User mUser;
	/**
	 * Shows the default avatar while loading, for an empty URI and on failure. It waits 100 ms
	 * before loading, caches in memory and on disk, follows EXIF orientation, downsamples by
	 * powers of two and decodes as RGB_565, using two bytes per pixel instead of four.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions options;
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener animateFirstListener = new AnimateFirstListener();

	public AvatarRoundImageView(Context context) {
		super(context);
		setListener();
	}

	public AvatarRoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setListener();
	}

	public AvatarRoundImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setListener();
	}

	private void setListener() {
		setOnClickListener(this);
		options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_user_avatar)
				.showImageForEmptyUri(R.drawable.default_user_avatar)
				.showImageOnFail(R.drawable.default_user_avatar)
				.delayBeforeLoading(100)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	public void setUser(User user) {
		// The user is stored before the load starts, so a tap during loading already opens this
		// user.
		mUser = user;
		// A null user or null head image URL shows the default avatar; the user is still
		// stored for clicks.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
				mUser != null ? mUser.getHeadImgURL() : null,
				AvatarRoundImageView.this, options, animateFirstListener);
	}
	/**
	 * 根据imgUrl设置图片
	 * @param imgUrl
	 */
	public void setImgUrl(String imgUrl) {
		// Loads an arbitrary image URL without changing the user opened on click; a null URL shows
		// the default avatar.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imgUrl,
				AvatarRoundImageView.this, options, animateFirstListener);
	}
	@Override
	public void onClick(View v) {
		// Without a user, for example when only setImgUrl was used, a tap does nothing.
		if (mUser == null) {
			return;
		}
		Context context = getContext();
		Intent intent = new Intent(context, MyselfActivity.class);
		intent.putExtra(KEY_USER, mUser);
		intent.putExtra(KEY_FROME_AVATAR, true);
		context.startActivity(intent);
	}

	// 使用ImageLoader的ImageLoadingListener
	private class AnimateFirstListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

		/**
		 * URIs already faded in by this listener; entries are added here and never removed.
		 */
		final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// Example: setUser with URL A fades A in over 500 ms, but a later setUser with A
				// again shows it without animation, while a new URL B would fade.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);// 渐显的动画
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
