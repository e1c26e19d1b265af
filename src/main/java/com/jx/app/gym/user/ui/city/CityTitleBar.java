/*
 * Custom title bar that inflates app_city_title_layout and offers setters for the title text, the
 * right button's image and text, the shown city and a round user avatar. Its own onClick handles
 * two views. For the back button, it goes back in the host Activity when no outside listener is
 * set. For the avatar, it opens the profile screen for a logged-in user and the login screen
 * otherwise. setOnClickListener gives both the back and right buttons to a TitleBarClickListener,
 * replacing the bar's own back handling. setUser loads the avatar through Universal Image Loader
 * with options built in initView, fading it in the first time each image URL finishes loading.
 */
package com.jx.app.gym.user.ui.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.CustomTextView;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.MyselfActivity;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.gym.entity.account.User;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 自定义带回退按钮和标题的title bar
 */
public class CityTitleBar extends LinearLayout implements View.OnClickListener {
	private View btn_title_back;
	private View app_title_bar_bg;
	private View btn_right;
	private TextView title_right_text;
	private ImageView title_right_img;
	private AvatarRoundImageView user_avatar_img;
	/**
	 * Checked only by the default back handling in onClick; false stops the back button from
	 * leaving the screen.
	 */
	private boolean backBtnClickable = true;
	private TitleBarClickListener onClickListener;
	private LinearLayout select_city_layout;
	private TextView tv_title_city;
	private DisplayImageOptions options;
	private User mUser;
	private CustomTextView tv_title_content;
	/**
	 * One listener per bar, so the memory of which URLs have already faded in is kept per title
	 * bar instance.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// The URL is recorded after its first fade. Later loads of the same image in this
				// bar show at once, without the 500 ms animation.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	/**
	 * 返回响应
	 */
	public OnClickListener getOnClickListener() {
		// Returns the field set by setOnClickListener, not any listener on the bar view itself;
		// null until one is set.
		return onClickListener;
	}

	public void setOnClickListener(TitleBarClickListener onClickListener) {
		this.onClickListener = onClickListener;
		// Replacing the back button's listener here means the bar's own onClick no longer runs for
		// back clicks.
		btn_right.setOnClickListener(onClickListener);
		btn_title_back.setOnClickListener(onClickListener);
	}

	public View getBtn_right() {
		return btn_right;
	}

	public void setBtn_right(View btn_right) {
		// Only swaps the field and leaves the view in the layout as it is. A later
		// setOnClickListener attaches to the view given here.
		this.btn_right = btn_right;
	}

	public View getBtn_title_back() {
		return btn_title_back;
	}

	public void setBtn_title_back(View btn_title_back) {
		this.btn_title_back = btn_title_back;
	}

	public CityTitleBar(Context context) {
		super(context);
		// 载入布局
		LayoutInflater.from(context).inflate(R.layout.app_city_title_layout, this);
		// Every constructor inflates before initView, because initView looks up the inflated
		// children and calls methods on them.
		initView();
	}

	public CityTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.app_city_title_layout, this);
		initView();
	}

	public CityTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.app_city_title_layout, this);
		initView();
	}

	/**
	 * 初始化TitleBar控件
	 */
	private void initView() {
		tv_title_content = (CustomTextView) findViewById(R.id.tv_title_content);
		btn_title_back = findViewById(R.id.btn_title_back);
		btn_title_back.setOnClickListener(this);
		app_title_bar_bg = findViewById(R.id.app_title_bar_bg);
		title_right_text = (TextView) findViewById(R.id.title_right_text);
		title_right_img = (ImageView) findViewById(R.id.title_right_img);
		btn_right = (RelativeLayout) findViewById(R.id.btn_right);
		select_city_layout = (LinearLayout) findViewById(R.id.select_city_layout);
		tv_title_city = (TextView) findViewById(R.id.tv_title_city);
		user_avatar_img = (AvatarRoundImageView) findViewById(R.id.user_avatar_img);
		user_avatar_img.setOnClickListener(this);
		// The default avatar covers loading, an empty URL and failure. Images are cached in memory
		// and on disk, downsampled by powers of two and decoded as RGB_565, which uses two bytes
		// per pixel instead of four.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_user_avatar).showImageForEmptyUri(R.drawable.default_user_avatar)
				.showImageOnFail(R.drawable.default_user_avatar).delayBeforeLoading(100).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	/**
	 * 设置后退按钮可点击
	 * 
	 * @param backBtnClickable
	 */
	public void setBackBtnClickable(boolean backBtnClickable) {
		this.backBtnClickable = backBtnClickable;
	}

	@Override
	public void setBackgroundResource(int resid) {
		// Overridden to set the background of the inner background view, not of the LinearLayout
		// itself.
		app_title_bar_bg.setBackgroundResource(resid);
	}

	public void setSelectCityOnClickListener(OnClickListener listener) {
		select_city_layout.setOnClickListener(listener);
	}

	public void setCurrentCity(String city) {
		tv_title_city.setText(city);

	}

	/**
	 * 设置TitleBar内文字
	 * 
	 * @param title
	 */
	public void setTitleText(String title) {
		tv_title_content.setText(title);
		// Both setTitleText overloads also set the text size to 20 each time a title is set.
		tv_title_content.setTextSize(20f);
	}

	/**
	 * 设置TitleBar内文字
	 * 
	 * @param resid
	 */
	public void setTitleText(int resid) {
		tv_title_content.setText(resid);
		tv_title_content.setTextSize(20f);
	}

	/**
	 * 设置右侧按钮的图片
	 * 
	 * @param resid
	 */
	public void setTitleRightImg(int resid) {
		title_right_img.setImageResource(resid);
		// Setting the right image, like setting the right text, also makes that element visible.
		title_right_img.setVisibility(VISIBLE);
	}

	public void setTitleRightText(String resid) {
		title_right_text.setText(resid);
		title_right_text.setVisibility(VISIBLE);
	}

	public void setUser(User user) {
		// A null user is ignored, so the previous user and avatar stay.
		if (user != null) {
			mUser = user;
			ImageLoader.getInstance().displayImage(mUser.getHeadImgURL(), user_avatar_img, options, animateFirstListener);
		}
	}

	@Override
	public void setVisibility(int visibility) {
		// Overridden to show or hide only the avatar; the rest of the bar keeps its visibility.
		user_avatar_img.setVisibility(visibility);
	}

	public void setBackButtonVisibility(int visibility) {
		btn_title_back.setVisibility(visibility);
	}

	@Override
	public void onClick(View view) {
		view.getId();
		switch (view.getId()) {
		case R.id.btn_title_back:
			// 优先使用外部OnClickListener
			if (onClickListener == null) {
				// Goes back through onBackPressed only when backBtnClickable is true and the
				// view's context is an Activity; otherwise the click does nothing.
				Context fragment = view.getContext();
				if (backBtnClickable && fragment instanceof Activity) {
					((Activity) fragment).onBackPressed();
				}
			}
			break;

		case R.id.user_avatar_img:
			if (AppManager.getInstance().isLogedIn()) {
				Intent intent = new Intent(getContext(), MyselfActivity.class);
				// mUser is still null here if setUser was never given a user. The second extra
				// marks that the profile screen was opened from the avatar.
				intent.putExtra("user", mUser);
				intent.putExtra("KEY_FROME_AVATAR", true);
				getContext().startActivity(intent);
			} else {
				login();
			}
			break;
		}

	}

	private void login() {

		Intent intent = new Intent(getContext(), LoginActivity.class);
		// Opens login with this flag set to true; the current screen is not finished and stays
		// underneath.
		intent.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", true);
		getContext().startActivity(intent);
	}
}
