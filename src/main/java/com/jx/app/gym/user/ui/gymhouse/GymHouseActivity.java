/*
 * Shows one club's page: a banner, logo, name, phone, address, opening hours and facility labels,
 * above a three-tab ViewPager. The Club passed in the "KEY_CLUB" extra fills the name, address and
 * phone at once. Its clubId drives a GetClubDetailTask, whose ClubDetailUiCallback receives this
 * activity. GymHouseTabListener and GymHousePageChangeListener, both given this activity, keep the
 * tabs and the pages in step. When the page is opened with EXTRA_AS_MAIN_PAGE set to true, the
 * back button is hidden and the back key asks before exiting instead of simply closing the page.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.GetClubDetailTask;
import com.jx.app.gym.ui.widgets.SelectionDialog;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseFragmentActivity;
import com.jx.app.gym.user.ui.locations.ShowLocationActivity;
import com.jx.app.gym.user.ui.widgets.FragmentTabNavigation;
import com.jx.app.gym.user.vibration.PhoneDialer;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.co.club.GetClubDetailRequest;
import com.jx.gym.entity.club.Club;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class GymHouseActivity extends NoLoginBaseFragmentActivity implements View.OnClickListener {
	/**
	 * Key of an intent boolean extra. False or absent means the page was opened from elsewhere and
	 * closes normally.
	 */
	public static final String EXTRA_AS_MAIN_PAGE = "KEY_AS_MAIN_PAGE";
	private ImageView backButton;
	ImageView gymClubHouseImage;
	RoundedImageView logoImage;
	private TextView clubNameText;
	private TextView phoneText;
	TextView businessTimeText;
	private TextView addressText;
	TextView poolText;
	TextView showerText;
	TextView wifiText;
	TextView lockText;
	
	FragmentTabNavigation tabNavigation;
	ViewPager viewPager;
	private GymHousePagerAdapter pagerAdapter;
	
	Club club;
	private Context context;
	private boolean asMainPage=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gym_house);
		context=this;
		// This can be null if no club extra was sent. In that case loadClubInfo fills nothing and
		// the pager adapter also receives null.
		club=(Club) getIntent().getSerializableExtra("KEY_CLUB");
		// Must be read before initViews, which shows or hides the back button based on it.
		asMainPage=this.getIntent().getBooleanExtra(EXTRA_AS_MAIN_PAGE, false);
		initViews();
		
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		pagerAdapter = new GymHousePagerAdapter(getSupportFragmentManager(),club,this);
		viewPager.setAdapter(pagerAdapter);
		// Keeps up to three pages alive on each side of the current one, so with three tabs no
		// page is destroyed while the user swipes.
		viewPager.setOffscreenPageLimit(3);
		initPageListener();
		loadClubInfo();
		
		//load default image
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_loading_bg).showImageForEmptyUri(R.drawable.default_loading_bg)
		.showImageOnFail(R.drawable.default_loading_bg).delayBeforeLoading(100)
		.cacheInMemory(true).cacheOnDisk(true)
		.considerExifParams(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	private void initViews(){
		gymClubHouseImage=(ImageView) findViewById(R.id.img_gym_club_house);
		ViewGroup.LayoutParams params=gymClubHouseImage.getLayoutParams();
		// Subtracting a 0 dp margin makes the banner exactly the screen width. Its height is then
		// derived from that width by BitmapUtils.
		params.width=AppManager.getInstance().getScreenWidth()-ScreenUtils.dpToPx(GymHouseActivity.this, 0.0F);
		params.height=BitmapUtils.getHeightByWidth(params.width);
		gymClubHouseImage.setLayoutParams(params);
		
		backButton=(ImageView) findViewById(R.id.img_back);
		backButton.setOnClickListener(this);
		if(!asMainPage){
			backButton.setVisibility(View.VISIBLE);
		}
		else{
			backButton.setVisibility(View.GONE);
		}
		
		logoImage=(RoundedImageView) findViewById(R.id.gym_house_logo);
		clubNameText=(TextView) findViewById(R.id.tx_gym_club_name);
		phoneText=(TextView) findViewById(R.id.tx_gym_club_phone);
		phoneText.setOnClickListener(this);
		businessTimeText=(TextView) findViewById(R.id.tx_gym_club_business_time);
		addressText=(TextView) findViewById(R.id.tx_gym_club_address);
		addressText.setOnClickListener(this);
		poolText=(TextView) findViewById(R.id.tx_gym_club_pool);
		showerText=(TextView) findViewById(R.id.tx_gym_club_shower);
		wifiText=(TextView) findViewById(R.id.tx_gym_club_wifi);
		lockText=(TextView) findViewById(R.id.tx_gym_club_lock);
		
		tabNavigation=(FragmentTabNavigation) findViewById(R.id.tab_navigation);
		// 设置tab 选中、未选中图标 顺序按tab顺序
		tabNavigation.setTabName("服务", "健历", "健友");
		tabNavigation.setTabIcon(R.drawable.gym_tab_ico2_press,R.drawable.gym_tab_ico2_nor, R.drawable.calenda_press,R.drawable.calenda_nor, R.drawable.dynamic_press,R.drawable.dynamic_nor);
		tabNavigation.setOnTabChangeListener(new GymHouseTabListener(this));
	}
	private void initPageListener(){
		viewPager.setOnPageChangeListener(new GymHousePageChangeListener(this));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.tx_gym_club_phone:
			// Dials whatever the label currently shows: the club's phone number once loadClubInfo
			// has set it, and otherwise the layout's own text.
			String phoneNumber=this.phoneText.getText().toString();
			new PhoneDialer(phoneNumber, GymHouseActivity.this).dial();
			break;
		case R.id.tx_gym_club_address:
			Intent intent=new Intent(context,ShowLocationActivity.class);
			// Reads the club passed in the intent. ShowLocationActivity must read these exact key
			// strings, including their capitalisation.
			String selectedLocationName=club.getName();
			double selectedlat= club.getLat();
			double selectedlng=club.getLng();
			intent.putExtra("selectedLocationName", selectedLocationName);
			intent.putExtra("selectedlat",selectedlat);
			intent.putExtra("selectedLng",selectedlng);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Built at the end of onCreate, after loadClubInfo has already started the detail request.
	 * Loading, empty-URI and failure states all show default_loading_bg.
	 */
	DisplayImageOptions options;
	/**
	 * Fades each image URL in only the first time its load completes, using the URI list held by
	 * FadeInImageListener.
	 */
	ImageLoadingListener animateFirstListener = new FadeInImageListener();
	/**
	 * Fills only the text fields for which the passed Club has non-null values. It then asks the
	 * server for the full details only when a clubId exists, so a Club without an id gets no
	 * detail request.
	 */
	public void loadClubInfo(){
		if(club!=null){   //利用传递过来的club信息 进行填充
			if(club.getName()!=null)
				this.clubNameText.setText(club.getName());
			if(club.getAddress()!=null)
				this.addressText.setText(club.getAddress());
			if(club.getPhoneNo()!=null)
				this.phoneText.setText(club.getPhoneNo());
			if(club.getClubId()!=null){
				//向服务器请求健身房的更多信息
				GetClubDetailRequest clubDetailRequest = new GetClubDetailRequest();
				clubDetailRequest.setClubId(club.getClubId());
				new GetClubDetailTask(context,clubDetailRequest, new ClubDetailUiCallback(GymHouseActivity.this)).startRequest();
			}
		}
	}
	/**
	 * Builds a two-button prompt. Cancel is wired to DialogDismissClickListener with this dialog,
	 * and confirm runs the caller's listener, which is BackClickListener when the main page asks
	 * to exit.
	 */
	protected void showExitDialog(String message,View.OnClickListener onclick) {
		final SelectionDialog dialog=new SelectionDialog(GymHouseActivity.this);
		dialog.setHintText(message);
		dialog.setCancelButton(getString(R.string.str_cancle), new DialogDismissClickListener(GymHouseActivity.this,dialog));
		dialog.setConfirmButton(getString(R.string.str_confirm), onclick);
		dialog.show();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed=false;
		if ((keyCode == KeyEvent.KEYCODE_BACK )) {
			if(this.asMainPage==true){
				showExitDialog(getString(R.string.str_ask_for_exit),new BackClickListener(GymHouseActivity.this));
				consumed=true;
			}
			else{
				super.onBackPressed();
			}
		} else {
			consumed=super.onKeyDown(keyCode, event);
		}
		return consumed;
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if(this.asMainPage){
			Intent home=new Intent(Intent.ACTION_MAIN);
			home.addCategory(Intent.CATEGORY_HOME);
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(home);
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}
	private class FadeInImageListener extends SimpleImageLoadingListener {

		final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// Same first-display fade as the coach card: a 500 ms animation for each URI the first
			// time it loads, tracked per listener instance.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
