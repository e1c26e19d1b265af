/*
 * Builds a coach card. The constructor inflates the i_coach layout into this LinearLayout, finds
 * its child views and prepares the avatar loading options, and after that update(User) fills in
 * the avatar and the name. Avatars load through the shared ImageLoader singleton and fade in only
 * the first time a given URL finishes loading in this card. The User kept by setCoachUser and
 * getCoachUser is separate from update, which never stores its argument.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.gym.entity.account.User;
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

public class ClubCoach extends LinearLayout {
	private RoundedImageView img_coach;
	private TextView tx_course,tx_coach_name;
	private User coachUser;
	private ImageLoadingListener animateFirstListener = new FadeInImageListener();
	private DisplayImageOptions options;
	public void setCoachUser(User coachUser) {
		this.coachUser = coachUser;
	}
	public User getCoachUser() {
		return coachUser;
	}

	public ClubCoach(Context context) {
		super(context);
		// Inflation must come before initView, because findViewById only finds the children once
		// the layout has been attached to this view.
		LayoutInflater.from(getContext()).inflate(R.layout.i_coach, this);
		initView();
		//load default image
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_user_avatar_square).showImageForEmptyUri(R.drawable.default_user_avatar_square)
		.showImageOnFail(R.drawable.default_user_avatar_square).delayBeforeLoading(100)
		.cacheInMemory(true).cacheOnDisk(true)
		.considerExifParams(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	/**
	 * A null user changes nothing. A null image URL or null name leaves whatever the card showed
	 * before, so a card reused for another coach can keep the earlier avatar or name.
	 */
	public void update(User user){
		if(user!=null){
			if(user.getHeadImgURL()!=null){
				ImageLoader.getInstance().displayImage(user.getHeadImgURL(), img_coach,options,animateFirstListener);
			}
			if(user.getName()!=null){
				this.tx_coach_name.setText(user.getName());
			}
		}
	}
	
	private void initView(){
		img_coach=(RoundedImageView)findViewById(R.id.img_coach);
		// Sets the rounded avatar's border colour to white, at full red, green and blue.
		img_coach.setBorderColor(Color.rgb(255, 255, 255));
		tx_coach_name=(TextView)findViewById(R.id.tx_coach_name);
		tx_course=(TextView)findViewById(R.id.tx_course);
	}
	private class FadeInImageListener extends SimpleImageLoadingListener {

		/**
		 * Records each URI that has faded in and is never cleared, so it grows by one entry per
		 * distinct avatar URL. The synchronized wrapper keeps contains and add safe if callbacks
		 * arrive on different threads.
		 */
		final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					// Runs only for a non-null bitmap, and only the first time a URI completes.
					// Later loads of the same URL, for example from the memory cache, appear
					// without the 500 ms fade.
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
