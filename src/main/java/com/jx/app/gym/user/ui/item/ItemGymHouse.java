/*
 * Gym-house card that shows a club's image, name, address and phone, plus fixed membership-card
 * text, and opens a notification detail screen when its notification area is tapped. updata stores
 * the club and hides three sections before filling the views, and onClick later sends that stored
 * club. getNotification builds a club notification query and hands the result to
 * GymNotificationCallback. CreateTimeComparator orders notifications by creation time, and a
 * per-card listener fades each image URL in only on its first load.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.request.NotificationListLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.notificationmom.NotificationMomentDetailActivity;
import com.jx.gym.co.notification.GetNotificationListRequest;
import com.jx.gym.entity.club.Club;
import com.jx.gym.entity.notification.Notification;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ItemGymHouse extends LinearLayout implements View.OnClickListener {
	
	// 俱乐部logo
	private RoundedImageView img_gym_club;
	// 俱乐部名字
	private TextView tx_gym_club_name;
	// 俱乐部推荐
	private TextView tx_gym_always_go;
	
	// 优惠title
	TextView tx_gym_youhui_title;
	// 优惠内容
	TextView tx_gym_youhui_content;
	// 优惠日期
	TextView tx_gym_youhui_time;
	// 优惠信息
	ImageView img_gym_youhui_notifi;
	// 机构联系方式
	private TextView tx_gym_contact_number;
	// 机构地址
	private TextView tx_gym_house_address;
	// 会员卡名字
	private TextView tx_gym_house_card_name;

	private TextView tx_gym_house_card_name1;
	// 会员卡卡号
	private TextView tx_gym_house_card_number;

	private TextView tx_gym_house_card_number1;

	private TextView textView;

	private Context mContext;

	private LinearLayout ll_gym_house;

	private LinearLayout ll_gym_house_message;

	private Club mClub;

	/**
	 * onClick sends whatever this field holds at tap time; it is null until something assigns it.
	 */
	Notification notifi;
	
	private RelativeLayout re_notifi;
	
	private RelativeLayout re_gym_club;
	
	private LinearLayout ll_gym;

	private DisplayImageOptions options;

	/**
	 * One listener per card, so the set of faded URLs is tracked per instance.
	 */
	private ImageLoadingListener animateFirstListener = new HouseImageFadeListener();

	public ItemGymHouse(Context context) {
		super(context);
		Log.d("temp", "%%%%%%%%%ItemGymHouse%%%%%%%ItemGymHouse%%%ItemGymHouse%%%%%%%%%updata%%%%%%%%%%%%%");
		mContext = context;
		LayoutInflater.from(getContext()).inflate(R.layout.item_gym_house,
				this);

		initView();

		// Same loading setup as the club card but with the default avatar as the placeholder: 100
		// ms delay, memory and disk cache, power-of-two downsampling, RGB_565.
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

		// 俱乐部logo
		img_gym_club = (RoundedImageView) findViewById(R.id.img_gym_club);
		// A single radius of 5 is applied to all corners.
		img_gym_club.setCornerRadius(5);
		// 俱乐部名字
		tx_gym_club_name = (TextView) findViewById(R.id.tx_gym_club_name);

		tx_gym_always_go = (TextView) findViewById(R.id.tx_gym_always_go);
		// 优惠title
		tx_gym_youhui_title = (TextView) findViewById(R.id.tx_gym_youhui_title);
		// 优惠内容
		tx_gym_youhui_content = (TextView) findViewById(R.id.tx_gym_youhui_content);
		// 优惠日期
		tx_gym_youhui_time = (TextView) findViewById(R.id.tx_gym_youhui_time);
		// 优惠信息icon
		img_gym_youhui_notifi = (ImageView) findViewById(R.id.img_gym_youhui_notifi);
		// 机构联系方式
		tx_gym_contact_number = (TextView) findViewById(R.id.tx_gym_contact_number);
		// 机构地址
		tx_gym_house_address = (TextView) findViewById(R.id.tx_gym_house_address);
		// 会员卡名字
		tx_gym_house_card_name = (TextView) findViewById(R.id.tx_gym_house_card_name);
		// The card name and number views get fixed text here; updata never changes them.
		tx_gym_house_card_name.setText("情侣卡");
		tx_gym_house_card_name1 = (TextView) findViewById(R.id.tx_gym_house_card_name1);
		tx_gym_house_card_name1.setText("情侣卡");
		// 会员卡卡号
		tx_gym_house_card_number1 = (TextView) findViewById(R.id.tx_gym_house_card_number1);
		tx_gym_house_card_number = (TextView) findViewById(R.id.tx_gym_house_card_number);
		tx_gym_house_card_number.setText("23948723947895604");
		tx_gym_house_card_number1.setText("2893674298374928374");
		textView = (TextView) findViewById(R.id.textView);
		textView.setText("我的卡片");

		ll_gym_house = (LinearLayout) findViewById(R.id.ll_gym_house);
		
		ll_gym = (LinearLayout) findViewById(R.id.ll_gym);

		ll_gym_house_message = (LinearLayout) findViewById(R.id.ll_gym_house_message);
		
		re_notifi = (RelativeLayout)findViewById(R.id.re_notifi);
		
		re_gym_club = (RelativeLayout)findViewById(R.id.re_gym_club);
		// Both areas route to onClick, but only re_notifi has a case there, so taps on re_gym_club
		// do nothing.
		re_notifi.setOnClickListener(this);
		re_gym_club.setOnClickListener(this);
	}

	/**
	 * A null club changes nothing and keeps the previously stored mClub and view contents.
	 */
	public void updata(Club club) {
		Log.d("temp", "%%%%%%%%%updata%%%%%%%getClubId%%%updata%%%%%%%%%updata%%%%%%%%%%%%%");
		if (club != null) {
			mClub = club;

			// All three sections are hidden on every non-null update.
			ll_gym_house_message.setVisibility(View.GONE);
			ll_gym.setVisibility(View.GONE);
			ll_gym_house.setVisibility(View.GONE);
			Log.d("temp", "%%%%%%%%%ItemGymHouse%%%%%%%getClubId%%%%%%%%%%%%%%%%%%%%%%%%%" + mClub.getClubId());
			Log.d("temp", "%%%%%%%%%%ItemGymHouse%%%%%%getBusinessHours%%%%%%%%%%%%%%%%%%%%%%%%%" + mClub.getBusinessHours());
			Log.d("temp", "%%%%%%%%%ItemGymHouse%%%%%%%getAddress%%%%%%%%%%%%%%%%%%%%%%%%%"+ mClub.getAddress());
			Log.d("temp", "%%%%%%%%%ItemGymHouse%%%%%%%getCityCode%%%%%%%%%%%%%%%%%%%%%%%%%"+ mClub.getCityCode());
			
			String[] urls = mClub.getBackgroundImageURLs();
			// Only the first background URL is used; with none, the image view keeps its previous
			// content.
			if (urls != null && urls.length > 0) {
				ImageLoader.getInstance().displayImage(urls[0], img_gym_club,
						options, animateFirstListener);
			}
			// 俱乐部名字
			tx_gym_club_name.setText((String) (mClub != null && mClub.getName() != null ? mClub
					.getName() : ""));
			// 机构地址
			tx_gym_house_address.setText((String) (mClub != null
					&& mClub.getAddress() != null ? mClub.getAddress() : ""));
			// 机构联系方式
			tx_gym_contact_number
					.setText((String) (mClub != null
							&& mClub.getPhoneNo() != null ? mClub.getPhoneNo()
							: " "));
			
		}
	}
	
	
	/**
	 * mClub must be set by updata first, since its club id becomes the query's reference id.
	 */
	private void getNotification() {
		GetNotificationListRequest getNotificationListRequest = new GetNotificationListRequest();
		getNotificationListRequest.setRefId(mClub.getClubId());
		// "REF_CLUB" tells the request that refId names a club.
		getNotificationListRequest.setRefType("REF_CLUB");
		new NotificationListLoader(mContext, getNotificationListRequest,
				new GymNotificationCallback(this)).startRequest();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.re_notifi:
			intent = new Intent(mContext, NotificationMomentDetailActivity.class);
			intent.putExtra("NOTIFICATION_MOMENT", notifi);
			intent.putExtra("GYM_HOURSE", mClub);
			// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
			// Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Raw Comparator that casts both arguments to Notification and throws on other types or a null
	 * create time.
	 */
	class CreateTimeComparator implements Comparator {
		@Override
		public int compare(Object object1, Object object2) {// 实现接口中的方法
			Notification p1 = (Notification) object1; // 强制转换
			Long key1 = new Long(p1.getCreateTime().getTime());
			Notification p2 = (Notification) object2;
			Long key2 = new Long(p2.getCreateTime().getTime());
			// Ascending order: a notification created at 1000 ms sorts before one at 2000 ms,
			// since compareTo returns a negative value.
			return key1.compareTo(key2);
		}
	}

	/**
	 * Fades an image in over 500 ms on the first load of each URL into this card; repeat loads
	 * skip the animation.
	 */
	private class HouseImageFadeListener extends SimpleImageLoadingListener {

		final List<String> loadedUrls = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// Null bitmaps are ignored without recording the URL.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !loadedUrls.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					loadedUrls.add(imageUri);
				}
			}
		}
	}
}
