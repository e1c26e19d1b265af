/*
 * Shows one coach as a list row with avatar, name, signature, fan and like counts and title, and
 * opens that coach's profile when tapped. The constructor inflates the layout, binds the views and
 * builds the image options once. update then fills the views from a User and starts the avatar
 * load; it must run before a tap so the click has a user to pass. Avatars load through the
 * Universal Image Loader singleton, and the inner listener fades a picture in only the first time
 * its URL finishes loading for this row.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.MyselfActivity;
import com.jx.gym.entity.account.User;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ItemCoach extends LinearLayout implements View.OnClickListener {

	private TextView tx_coach_name, tx_signature, tx_fans_count,
			tx_like_count, tx_coach_title;
	private User mUser;
	private RoundedImageView coach_avatar;
	public static final String KEY_COACH = "key_coach";
	private org.kymjs.kjframe.KJBitmap mKJBitmap;
	private com.nostra13.universalimageloader.core.DisplayImageOptions options;
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener animateFirstListener = new AnimateFirstListener();


	/**
	 * Records each URL that has loaded, so the 500 ms fade runs only on the first successful load
	 * and later loads of the same URL appear without animation. The list is wrapped as
	 * synchronized, so lookups and adds share one lock.
	 */
	private class AnimateFirstListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

		final List<String> loadedUrls = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A null bitmap has nothing to animate and its URL is not recorded, so a later
			// successful load of that URL still fades in.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !loadedUrls.contains(imageUri);
				if (firstDisplay) {
					com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
					loadedUrls.add(imageUri);
				}
			}
		}
	}

	public ItemCoach(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_coach, this);
		coach_avatar = (RoundedImageView) this
				.findViewById(R.id.coach_avatar);
		coach_avatar.setCornerRadius((float) 10.0);
		tx_coach_name = (TextView) this.findViewById(R.id.tx_coach_name);
		tx_signature = (TextView) this.findViewById(R.id.tx_signature);
		tx_fans_count = (TextView) this.findViewById(R.id.tx_fans_count);
		tx_like_count = (TextView) this.findViewById(R.id.tx_like_count);
		tx_coach_title = (TextView) this.findViewById(R.id.tx_coach_title);
		this.setOnClickListener(this);
		mKJBitmap = AppManager.getInstance().getKJBitmap();

		// The default square avatar covers loading, a null or empty URL and a failed load. Images
		// are cached in memory and on disk, downsampled by powers of two and decoded as RGB_565,
		// which uses two bytes per pixel instead of four.
		options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_user_avatar_square)
				.showImageForEmptyUri(R.drawable.default_user_avatar_square)
				.showImageOnFail(R.drawable.default_user_avatar_square).delayBeforeLoading(100)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * 更新用户信息
	 */
	public void update(final User user) {
		mUser = user;
		// A missing name or signature shows as empty text, and missing fan or like counts show as
		// 0.
		tx_coach_name.setText((user.getName() != null ? user.getName() : ""));
		tx_signature.setText((user.getSignature() != null ? user.getSignature()
				: ""));
		tx_fans_count.setText((user.getFansNo() != null ? user.getFansNo()
				.toString() : "" + 0));
		tx_like_count.setText((user.getLikeNo() != null ? user.getLikeNo()
				.toString() : "" + 0));
		// A null or empty title falls back to the default coach label from the string resources.
		if (org.kymjs.kjframe.utils.StringUtils.isEmpty((CharSequence) user.getTitle())) {
			tx_coach_title.setText(getResources().getString(R.string.str_coach_1));
		} else {
			tx_coach_title.setText((user.getTitle()));
		}
		Log.d("temp", "######user.getUserName()######" + user.getUserName());
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(user.getHeadImgURL(), coach_avatar, options, animateFirstListener);
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent(getContext(), MyselfActivity.class);
			intent.putExtra("user", mUser);
			intent.putExtra("KEY_FROME_AVATAR", true);
			getContext().startActivity(intent);
		} catch (NullPointerException e) {
		}
	}
}
