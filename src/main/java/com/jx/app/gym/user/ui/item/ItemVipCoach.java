/*
 * Shows one coach or member card: avatar, name and signature come from the User. The club name
 * view is left to UserClubListCallback, which is given this card when a club-list request for the
 * user is started. The avatar loads with this card's display options and a listener that fades an
 * image in only the first time its URI loads for this card.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.request.UserClubListLoader;
import com.jx.app.gym.user.R;
import com.jx.gym.co.club.GetUserClubListRequest;
import com.jx.gym.entity.account.User;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ItemVipCoach extends LinearLayout {
	/** 私教头像 */
	private RoundedImageView img_vip_coach;
	/** 私教姓名 */
	private TextView tx_vip_coach_name;
	/** 私教所属健身房名 */
	TextView tx_gym_club_name;
	/** 私教类型 */
	private TextView tx_coach_type_name;
	/** 私教介绍 */
	private TextView tx_vip_coach_descraption;
	/** 私教对象 */
	private User mUser;

	private Context mContext;
	/**
	 * Shows the default avatar while loading, for an empty URI and on failure. It waits 100 ms
	 * before loading, caches in memory and on disk, and decodes as RGB_565 with power-of-two
	 * downsampling.
	 */
	private DisplayImageOptions options;

	public ItemVipCoach(Context context) {
		super(context);
		Log.d("temp", "%%%%%%%%%ItemGymHouse%%%%%%%ItemGymHouse%%%ItemGymHouse%%%%%%%%%updata%%%%%%%%%%%%%");
		this.mContext = context;
		LayoutInflater.from(getContext()).inflate(R.layout.item_vip_coach,
				this);
		initView();

		// 头像显示配置
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_user_avatar)
				.showImageForEmptyUri(R.drawable.default_user_avatar)
				.showImageOnFail(R.drawable.default_user_avatar)
				.delayBeforeLoading(100)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	private void initView() {
		img_vip_coach = (RoundedImageView) findViewById(R.id.img_vip_coach);
		img_vip_coach.setCornerRadius(5);
		tx_vip_coach_name = (TextView) findViewById(R.id.tx_vip_coach_name);
		tx_gym_club_name = (TextView) findViewById(R.id.tx_gym_club_name);
		tx_coach_type_name = (TextView) findViewById(R.id.tx_coach_type_name);
		tx_vip_coach_descraption = (TextView) findViewById(R.id.tx_vip_coach_descraption);
	}

	public void updata(User user) {
		// A null user changes nothing and starts no request.
		if (user != null) {
			this.mUser = user;

			ImageLoader.getInstance().displayImage(mUser.getHeadImgURL(),
					img_vip_coach, options, animateFirstListener);
			// A null name shows as empty text and a null signature as a single space, so text from
			// a reused card is always replaced.
			tx_vip_coach_name.setText(mUser.getName() != null ? mUser.getName()
					: "");

			GetUserClubListRequest userInfoClubList = new GetUserClubListRequest();
			// Only the exact role "TRAINER" is requested as TRAINER; every other role code is
			// requested as MEMBER.
			if (mUser.getUserRoleCode().equals("TRAINER")) {
				userInfoClubList.setUserRoleCode("TRAINER");
			}else{
				userInfoClubList.setUserRoleCode("MEMBER");
			}
			userInfoClubList.setUserId(mUser.getUserID());

			UserClubListLoader tnow = new UserClubListLoader(getContext(),
					userInfoClubList, new UserClubListCallback(this));
			tnow.startRequest();
			tx_vip_coach_descraption
					.setText(mUser.getSignature() != null ? mUser
							.getSignature() : " ");
		}
	}

	private ImageLoadingListener animateFirstListener = new LoadedImageListener();

	private class LoadedImageListener extends SimpleImageLoadingListener {

		/**
		 * URIs already faded in on this card. Each card creates its own listener, so the list is
		 * per card, and the synchronized wrapper covers its add and contains calls.
		 */
		final List<String> loadedUris = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A null bitmap is skipped. Example: the first load of a URI fades in over 500 ms and
			// records the URI; a later load of the same URI on this card shows without fading.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !loadedUris.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500); // 淡入动画
					loadedUris.add(imageUri);
				}
			}
		}
	}
}
