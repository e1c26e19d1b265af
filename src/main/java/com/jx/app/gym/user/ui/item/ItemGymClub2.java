/*
 * Club summary card that inflates a layout, fills its views from a club record and, when tapped,
 * opens a club detail screen with that record attached. update writes the name, address, phone,
 * facility rows, first background image and distance. onClick reads the mClub that update last
 * set, so a tap before any update does nothing. Images come through the shared ImageLoader with
 * the options built in the constructor, and a listener fades each URL in only the first time it
 * loads.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.jx.app.gym.user.ui.gymhouse.GymHouseActivity;
import com.jx.app.gym.utils.DistanceFormatter;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.gym.entity.club.Club;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ItemGymClub2 extends LinearLayout implements
		View.OnClickListener {

	/**
	 * Intent extra key under which onClick passes the Club; the receiving screen must read it
	 * under the same key.
	 */
	public static final String KEY_CLUB = "KEY_CLUB";
	
	private String IMG_URL = "http://img3.imgtn.bdimg.com/it/u=3679035305,3413227184&fm=21&gp=0.jpg";
	
	/**
	 * Each card builds its own listener, so the record of already-faded URLs is kept per card
	 * instance and not shared between cards.
	 */
	private ImageLoadingListener animateFirstListener = new ClubImageFadeListener();
	
	private RoundedImageView img_gym_club_house;
	
	private TextView tx_gym_club_name;
	
	private TextView tx_gym_club_address;
	
	private TextView tx_gym_club_phone;
	
	private TextView tx_gym_club_distance;
	
	private TextView tx_gym_club_distance_unit;
	
	private TextView textView;
	
	private Context mContent;
	
	private Club mClub;
	
	private AlertDialog.Builder mBuilder;
	
	private DisplayImageOptions options;
	
	private LinearLayout ll_gym_house;
	private LinearLayout ll_gym_house_message;
	
	private LinearLayout linearLayout;
	private LinearLayout linearLayout2;
	private LinearLayout linearLayout3;
	private LinearLayout linearLayout4;
	
	public ItemGymClub2(Context context) {
		super(context);
		mContent = context;
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_gym_club_sub4, this);
		
		initWidget();
		// The whole item root is the tap target; onClick only acts on this id.
		findViewById(R.id.gym_house_item).setOnClickListener(this);
		
		mBuilder = new AlertDialog.Builder(mContent);
		
		// The placeholder drawable shows while loading, for an empty URI and on failure. Images
		// are cached in memory and on disk, downsampled by powers of two and decoded as RGB_565 (2
		// bytes per pixel instead of 4), after a 100 ms delay.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_loading_bg)
				.showImageForEmptyUri(R.drawable.default_loading_bg)
				.showImageOnFail(R.drawable.default_loading_bg)
				.delayBeforeLoading(100)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	private void initWidget() {
		img_gym_club_house = (RoundedImageView)findViewById(R.id.img_gym_club_house);
		// All four corners get the same radius of 10.
		img_gym_club_house.setCornerRadius(10, 10, 10, 10);
		
		tx_gym_club_name = (TextView)findViewById(R.id.tx_gym_club_name);
		
		tx_gym_club_address = (TextView)findViewById(R.id.tx_gym_club_address);
		
		tx_gym_club_phone = (TextView)findViewById(R.id.tx_gym_club_phone);
		
		tx_gym_club_distance = (TextView)findViewById(R.id.tx_gym_club_distance);
		
		tx_gym_club_distance_unit = (TextView)findViewById(R.id.tx_gym_club_distance_unit);
		
		textView = (TextView)findViewById(R.id.textView);
		textView.setText("配套设施");
		
		
		linearLayout = (LinearLayout)findViewById(R.id.linearLayout);
		linearLayout2 = (LinearLayout)findViewById(R.id.linearLayout2);
		linearLayout3 = (LinearLayout)findViewById(R.id.linearLayout3);
		linearLayout4 = (LinearLayout)findViewById(R.id.linearLayout4);
		
		ll_gym_house = (LinearLayout)findViewById(R.id.ll_gym_house);
		ll_gym_house_message = (LinearLayout)findViewById(R.id.ll_gym_house_message);
	}
	
	/**
	 * Each club in the list overwrites mClub and the same views, so after the loop the card shows
	 * the last club. For a list of three clubs, only the third is displayed and opened on tap. A
	 * null or empty list leaves the card as it was.
	 */
	public void update(List<Club>list,boolean hasFacility){
		if (list != null) {
			
			if (list != null && list.size() > 0) {
				
				for (Club mClub:list) {
					
					this.mClub = mClub;
						
					tx_gym_club_name.setText(mClub.getName() != null ? mClub.getName() : "");
					tx_gym_club_address.setText(mClub.getAddress() != null ? mClub.getAddress() : "");
					tx_gym_club_phone.setText(mClub.getPhoneNo() != null ? mClub.getPhoneNo() : " ");
					Log.d("temp:", "distance" +mClub.getDistance());
					Log.d("temp:", "id" + mClub.getId());
					Log.d("temp:", "name" + mClub.getName());
					
					// The club section is shown and the message section hidden as soon as at least
					// one club is present.
					ll_gym_house.setVisibility(View.VISIBLE);
					ll_gym_house_message.setVisibility(View.GONE);
					
					// A facility row is visible only when its flag is exactly "Y"; null, "N" or
					// lowercase "y" hide it.
					linearLayout.setVisibility("Y".equals(this.mClub.getHasSwimPoolYN()) ? View.VISIBLE : View.GONE);
					linearLayout2.setVisibility("Y".equals(this.mClub.getHasShowerYN()) ? View.VISIBLE : View.GONE);
					linearLayout3.setVisibility("Y".equals(this.mClub.getHasLockYN()) ? View.VISIBLE : View.GONE);
					linearLayout4.setVisibility("Y".equals(this.mClub.getHasWifiYN()) ? View.VISIBLE : View.GONE);
					Log.d("temp", "########mClub.mClub.getDistance() size########" + mClub.getDistance());
					
					// The image and distance are refreshed only when the club has a logo; with a
					// null logo they keep whatever the previous update set.
					if (mClub.getLogo() != null) {
						
						int mWidth = AppManager.getInstance().getScreenWidth();
						
						String[] urls = mClub.getBackgroundImageURLs();
						if(urls != null && urls.length > 0)
						{
							// Stores the first background URL in preferences under the key
							// "iamgeUrl" before displaying it.
							PrefsUtils.putString2(mContent,"iamgeUrl",urls[0]);
							ImageLoader.getInstance().displayImage(urls[0], img_gym_club_house,options, animateFirstListener);
						}
						
						
						if (mClub.getDistance() != null) {
							tx_gym_club_distance.setText(DistanceFormatter.formatDistance(mClub.getDistance()));
							// The unit is chosen from the integer part of the distance: 1500 gives
							// "km", while exactly 1000 gives "m".
							if (mClub.getDistance().intValue() > 1000) {
								tx_gym_club_distance_unit.setText("km");
							}else{
								tx_gym_club_distance_unit.setText("m");
							}
						}else{
							// Without a distance, the number shows a single space and the unit is
							// blank.
							tx_gym_club_distance.setText(" ");
							tx_gym_club_distance_unit.setText("");
						}
					}
				}
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		if (mClub != null) {
			switch (v.getId()) {
	
			case R.id.gym_house_item:
				// The card must be built with an Activity context for this cast.
				// overridePendingTransition has to follow startActivity to replace the default
				// transition with the slide-left pair.
				Activity activity = (Activity)getContext();
				Intent intent = new Intent(getContext(), GymHouseActivity.class);
				intent.putExtra(KEY_CLUB, mClub);
				getContext().startActivity(intent);
				activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				break;
				
			default:
				break;
			}
		}
	}
	
	/**
	 * Fades an image in over 500 ms the first time a given URL finishes loading into this card;
	 * later loads of the same URL appear without animation.
	 */
	private class ClubImageFadeListener extends SimpleImageLoadingListener {

		/**
		 * This list only grows, with one entry per distinct URL that loaded with a bitmap.
		 */
		final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// A null bitmap leaves the view untouched and does not record the URL, so a later
			// successful load of it still fades in.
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
