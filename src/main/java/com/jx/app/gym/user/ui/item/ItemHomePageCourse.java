/*
 * Renders one course card on the home page from a service record: cover picture, name, start time,
 * sign-up count, live or video status, a row of stars from the match result, and the coach's name,
 * avatar and club. update fills the views from the service and, when the coach has a user id,
 * starts an asynchronous request for that coach's trainer clubs, with ClubListCallback receiving
 * this card. Taps are routed by view id to the coach profile, the course detail screen or the live
 * play screen, using the service and coach kept by the last update.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.util.DensityUtil;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.UserClubListLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.course.CourseDetailActivity;
import com.jx.app.gym.user.ui.homepage.HomeLivePlayActivity;
import com.jx.app.gym.user.ui.myself.CoachInfoBar;
import com.jx.app.gym.user.ui.myself.MyselfActivity;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.co.club.GetUserClubListRequest;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.service.Service;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import org.kymjs.kjframe.KJBitmap;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 首页课程列表条目
 */
public class ItemHomePageCourse extends LinearLayout implements View.OnClickListener {
	private ImageView img_bg_1;
	private RoundedImageView img_cover;// 封面图片
	private RoundedImageView img_shadow;
	private TextView tx_course_name;// 课程名称 铁人三项
	private TextView tx_course_start_time;// 课程开始时间
	private TextView tx_anli_count;// 参数案例人数
	private TextView tx_course_statue;// 直播中的状态按钮
	TextView tx_club_distance;// 定位后的距离
	TextView tx_gym_club_distance_unit;// 距离单位
	TextView tx_club_name;// 俱乐部名称
	private TextView tx_count;

	private LinearLayout ll_add_start;// 所有星星的父局
	private Context mContext;
	private TextView tx_user_nick_name;// 显示用户昵称
	private RoundedImageView coach_avatar_img;// 显示用户头像
	private LinearLayout ll_home_page_item;

	private KJBitmap mKJBitmap;
	private Service mService;

	private DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener = new FirstLoadFadeListener();
	private RelativeLayout caoch_avatar_handle;
	private CoachInfoBar coach_user_info_bar;
	/**
	 * Holds the coach, taken from the service's manager in update; it may be null, which turns off
	 * the avatar tap and is passed as is to the course detail screen.
	 */
	private User mCoachUser;
	private RoundedImageView course_main_img;

	public ItemHomePageCourse(Context context) {
		super(context);
		mContext = context;
		LayoutInflater.from(getContext()).inflate(R.layout.item_home_page_course, this);
		initView();
		mKJBitmap = AppManager.getInstance().getKJBitmap();
		// Display settings for the main picture: one placeholder for loading, empty URI and
		// failure, a 100 ms delay, memory and disk caching, EXIF orientation, power-of-two
		// downsampling, and RGB_565, which uses 2 bytes per pixel instead of 4.
		options = new DisplayImageOptions.Builder()//
				.showImageOnLoading(R.drawable.default_loading_bg)//
				.showImageForEmptyUri(R.drawable.default_loading_bg)
				.showImageOnFail(R.drawable.default_loading_bg)
				.delayBeforeLoading(100).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	private void initView() {
		course_main_img = (RoundedImageView) findViewById(R.id.course_main_img);
		img_cover = (RoundedImageView) findViewById(R.id.img_cover);
		img_cover.setOnClickListener(this);
		course_main_img.setOnClickListener(this);
		tx_course_name = (TextView) findViewById(R.id.tx_course_name);
		tx_course_start_time = (TextView) findViewById(R.id.tx_course_start_time);
		tx_club_name = (TextView) findViewById(R.id.tx_club_name);
		tx_anli_count = (TextView) findViewById(R.id.tx_anli_count);
		tx_course_statue = (TextView) findViewById(R.id.tx_course_statue);
		tx_gym_club_distance_unit = (TextView) findViewById(R.id.tx_gym_club_distance_unit);
		tx_club_distance = (TextView) findViewById(R.id.tx_club_distance);
		tx_count = (TextView) findViewById(R.id.tx_count);
		tx_course_statue.setOnClickListener(this);

		ll_add_start = (LinearLayout) findViewById(R.id.ll_add_start);
		ll_home_page_item = (LinearLayout) findViewById(R.id.ll_home_page_item);
		ll_home_page_item.setOnClickListener(this);
		tx_user_nick_name = (TextView) findViewById(R.id.tx_user_nick_name);
		coach_avatar_img = (RoundedImageView) findViewById(R.id.coach_avatar_img);
		caoch_avatar_handle = (RelativeLayout) findViewById(R.id.caoch_avatar_handle);
		caoch_avatar_handle.setOnClickListener(this);
		coach_avatar_img.setOnClickListener(this);
		coach_avatar_img.setCornerRadius(3, 3, 3, 3);
	}

	public void update(Service service) {
		// A null service returns at once, and the card keeps whatever the previous call set.
		if (service == null) {
			return;
		}
		mService = service;
		ViewGroup.LayoutParams params3 = course_main_img.getLayoutParams();
		// Subtracting dpToPx of 0 leaves the full screen width; the height follows the ratio set
		// in BitmapUtils.getHeightByWidth.
		params3.width = AppManager.getInstance().getScreenWidth()- ScreenUtils.dpToPx(getContext(), 0);
		params3.height = BitmapUtils.getHeightByWidth(params3.width);
		course_main_img.setLayoutParams(params3);
		course_main_img.setCornerRadius(5, 5, 0, 0);

		// A null or zero sign-up count shows the fixed text "15"; e.g. 23 shows "23", while 0
		// shows "15".
		if (mService.getSignedUpCount() != null&&mService.getSignedUpCount()!=0) {
			tx_anli_count.setText(mService.getSignedUpCount() + "");
		} else
			tx_anli_count.setText("15");

		// 封面图片，直播状态下显示直播中，直播结束后显示视频
		ViewGroup.LayoutParams params = img_cover.getLayoutParams();
		params.width = AppManager.getInstance().getScreenWidth()
				- ScreenUtils.dpToPx(getContext(), 0);// 根据屏幕宽度调整直播课程封面图大小，高度根据设定比例自适应调整
		params.height = BitmapUtils.getHeightByWidth(params.width);
		img_cover.setLayoutParams(params);
		img_cover.setCornerRadius(5, 5, 0, 0);
		// 通过结束时间判断直播是否结束
		Date date = Calendar.getInstance().getTime();
		// Only a result of -1 from comparing the end date with now selects the video label; any
		// other result shows the live label.
		if (DateUtils.compareDates(mService.getEndDate(), date) == -1) {
			// 视频：直播结束
			tx_course_statue.setText("视频");

		} else {
			tx_course_statue.setText("直播中");

		}
		// 课程的名称
		tx_course_name.setText(mService.getName());
		// 根据比赛结果添加星星
		ll_add_start.removeAllViews();
		// The star row was emptied just above, so a repeated update replaces the stars instead of
		// adding to them.
		if (mService.getMatchResult() != null) {
			// MatchResult must be a numeric string, or valueOf throws. A value of 0 or less adds
			// no stars.
			int count_no = Integer.valueOf(mService.getMatchResult());

			// Each star first gets 8 by 8 dp params, then is resized to 14 by 14 dp with an 8 dp
			// left margin; e.g. a result of "3" adds three 14 dp stars, each 8 dp from its left
			// neighbour.
			for (int i = 0; i < count_no; i++) {
				ImageView imageView = new ImageView(mContext);
				imageView.setImageResource(R.drawable.ico_starts);
				int dp8 = DensityUtil.dip2px(mContext, 8);
				int dp14 = DensityUtil.dip2px(mContext, 14);
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
						dp8, dp8);
				params2.leftMargin = dp8;
				params2.height = dp14;
				params2.width = dp14;
				params2.gravity = Gravity.CENTER;
				imageView.setLayoutParams(params2);
				ll_add_start.addView(imageView);
			}
		}
		// 教练信息
		mCoachUser = mService.getManager();
		// The coach name and the start time are written only when present, so a missing value
		// keeps the text left by an earlier update.
		if (mCoachUser != null && mCoachUser.getName() != null)
			tx_user_nick_name.setText(mCoachUser.getName());
		if (mService.getStartDate() != null) {
			tx_course_start_time.setText(DateUtils.formatWithPattern(mService.getStartDate(), "MM月dd日 HH:mm"));
		}

		// A null or empty background URL array shows the empty-URI placeholder.
		ImageLoader.getInstance().displayImage(mService.getBackgroundImageURLs() != null && mService.getBackgroundImageURLs().length > 0
				? mService.getBackgroundImageURLs()[0] : null, course_main_img, options, animateFirstListener);
		// The avatar view is always made visible, but its picture is loaded only when the coach
		// has a head image URL, at 200 by 200 with the default square avatar as placeholder.
		coach_avatar_img.setVisibility(View.VISIBLE);

		if (mCoachUser != null && mCoachUser.getHeadImgURL() != null) {
			mKJBitmap.display(coach_avatar_img, mCoachUser.getHeadImgURL(), 200, 200, R.drawable.default_user_avatar_square);
		}
		// With a coach user id, a trainer-role club list request starts for that user and its
		// callback gets this card; without one, the club name is set to a fixed sample text.
		if (mCoachUser != null && mCoachUser.getUserID() != null) {
			Log.d("temp","#######mCoachUser.getUserID()###########" + mCoachUser.getUserID());
			GetUserClubListRequest request = new GetUserClubListRequest();
			request.setUserRoleCode("TRAINER");
			request.setUserId(mCoachUser.getUserID());
			new UserClubListLoader(getContext(), request,
					new ClubListCallback(this)).startRequest();
		} else {
			tx_club_name.setText("@示例俱乐部");
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.coach_avatar_img:
		case R.id.caoch_avatar_handle:
			// Both avatar views open the coach's profile, flagged as opened from an avatar, and
			// nothing happens while the coach is null.
			if (mCoachUser != null) {
				intent = new Intent(getContext(), MyselfActivity.class);
				intent.putExtra("user", mCoachUser);
				intent.putExtra("KEY_FROME_AVATAR", true);
				getContext().startActivity(intent);
			}
			break;
		case R.id.img_cover:
		case R.id.course_main_img:
			// The course detail screen gets the service and the coach, which is null if the
			// service had no manager.
			intent = new Intent(getContext(), CourseDetailActivity.class);
			intent.putExtra("service", mService);
			intent.putExtra("coach", mCoachUser);
			getContext().startActivity(intent);
			break;
		case R.id.tx_course_statue: // 转到直播和视频回顾界面
			// Opens the live play screen with no extras, so that screen is not told which course
			// was tapped.
			mContext.startActivity(new Intent(mContext, HomeLivePlayActivity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * Fades an image in over 500 ms only the first time its URI finishes loading, so later loads
	 * of the same URI on this card appear without the fade. URIs are kept in a synchronized list
	 * that nothing here clears, so each lookup scans every URI seen so far.
	 */
	private class FirstLoadFadeListener extends SimpleImageLoadingListener {
		final List<String> displayedUrls = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedUrls.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500); // 设置图片的渐显效果
					displayedUrls.add(imageUri);
				}
			}
		}
	}

}
