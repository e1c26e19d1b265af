/*
 * Shows up to two clubs side by side in one row with left and right cells. update binds the first
 * club to the left cell and, for a list of exactly two, the second club to the right cell. The
 * text fields are shared: initWidget points them at one cell, and refreshData then writes into
 * that cell, so the two calls must run in that order for each cell. A click on a cell opens
 * GymHouseActivity for that cell's club with a slide-in transition.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymhouse.GymHouseActivity;
import com.jx.app.gym.utils.DistanceFormatter;
import com.jx.gym.entity.club.Club;
import com.makeramen.roundedimageview.RoundedImageView;
import org.kymjs.kjframe.KJBitmap;

import java.util.List;

public class ItemGymClub extends LinearLayout implements View.OnClickListener {

	private RoundedImageView gym_house_main_img;
	private RelativeLayout logo_handle;
	/**
	 * Kept so that onClick can tell which club each cell shows.
	 */
	private Club mCulbLeft, mCulbRight;

	private TextView tx_free_time, tx_gym_house_name, btn_appointment;
	private TextView tx_address, tx_tele_phone;
	private TextView tx_distance, tx_distance_unit;
	private String IMG_URL = "http://img3.imgtn.bdimg.com/it/u=3679035305,3413227184&fm=21&gp=0.jpg";

	/**
	 * Key of the Club extra that onClick puts in the intent.
	 */
	public final static String KEY_CLUB = "KEY_CLUB";

	private KJBitmap mKJBitmap;

	public ItemGymClub(Context context) {
		super(context);

		LayoutInflater.from(getContext()).inflate(R.layout.item_gym_club, this);

		mKJBitmap = AppManager.getInstance().getKJBitmap();
		findViewById(R.id.gym_house_item_left).setOnClickListener(this);
		findViewById(R.id.gym_house_item_right).setOnClickListener(this);
	}

	/**
	 * Points the shared widget fields at the views inside the given cell; every later refreshData
	 * call fills that cell until initWidget is called again.
	 */
	private void initWidget(View view) {

		gym_house_main_img = (RoundedImageView) view.findViewById(R.id.gym_house_main_img);
		gym_house_main_img.setCornerRadius(10, 10, 0, 0);

		tx_free_time = (TextView) view.findViewById(R.id.tx_free_time);
		tx_gym_house_name = (TextView) view.findViewById(R.id.tx_gym_house_name);
		btn_appointment = (TextView) view.findViewById(R.id.btn_appointment);
		logo_handle = (RelativeLayout) view.findViewById(R.id.logo_handle);
		tx_address = (TextView) view.findViewById(R.id.tx_address);
		tx_tele_phone = (TextView) view.findViewById(R.id.tx_tele_phone);
		tx_distance = (TextView) view.findViewById(R.id.tx_distance);
		tx_distance_unit = (TextView) view.findViewById(R.id.tx_distance_unit);

	}

	public void update(List<Club> resultList, boolean isOLimit) {
		// This logs the size before the null check; a null list is logged as 0.
		Log.d("temp", "########list size########" + (resultList != null ? resultList.size() : 0));
		// A null or empty list leaves the left cell and mCulbLeft as they were.
		if (resultList != null && resultList.size() > 0) {
			View view = findViewById(R.id.gym_house_item_left);
			mCulbLeft = resultList.get(0);
			initWidget(view);
			refreshData(resultList.get(0));
		}
		// Only a list of exactly two fills the right cell; any other size hides it with INVISIBLE,
		// so the left cell keeps its half-width place.
		if (resultList != null && resultList.size() == 2) {
			findViewById(R.id.gym_house_item_right).setVisibility(View.VISIBLE);
			initWidget(findViewById(R.id.gym_house_item_right));
			mCulbRight = resultList.get(1);
			refreshData(resultList.get(1));
		} else {
			initWidget(findViewById(R.id.gym_house_item_right));
			findViewById(R.id.gym_house_item_right).setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Missing name and address become empty text, a missing phone number becomes a single space,
	 * and the fields must already point at the right cell.
	 */
	private void refreshData(Club mCulb) {
		tx_gym_house_name.setText(mCulb.getName() != null ? mCulb.getName() : "");
		tx_address.setText(mCulb.getAddress() != null ? mCulb.getAddress() : "");
		tx_tele_phone.setText(mCulb.getPhoneNo() != null ? mCulb.getPhoneNo() : " ");
		// The image is only loaded when the club has a logo; otherwise it is cleared.
		if (mCulb.getLogo() != null) {
			// 自适应屏幕大小的图片
			int width = AppManager.getInstance().getScreenWidth();
			String[] imgUrls = mCulb.getBackgroundImageURLs();
			if (imgUrls != null && imgUrls.length > 0)
				mKJBitmap.display(gym_house_main_img, imgUrls[0], width / 2, width / 2);
		} else {
			gym_house_main_img.setImageDrawable(null);
		}
		if (mCulb.getDistance() != null) {
			tx_distance.setText(DistanceFormatter.formatDistance(mCulb.getDistance()));
			// The unit follows the raw value: 1500 gives "km", while 1000 or less gives "m".
			if (mCulb.getDistance().intValue() > 1000)
				tx_distance_unit.setText("km");
			else
				tx_distance_unit.setText("m");
		} else {
			tx_distance.setText(" ");
			tx_distance_unit.setText("");
		}
	}

	@Override
	public void onClick(View w) {
		// Stays null for any other view ID, and also before update has set that cell's club, so
		// the click then does nothing.
		Club club = null;

		switch (w.getId()) {
		case R.id.gym_house_item_left:
			club = mCulbLeft;
			break;
		case R.id.gym_house_item_right:
			club = mCulbRight;
			break;
		}
		if (club != null) {
			// The cast needs an Activity context, which is used for the transition call after
			// startActivity.
			Activity context = (Activity) getContext();
			Intent intent = new Intent(getContext(), GymHouseActivity.class);
			intent.putExtra(KEY_CLUB, club);
			getContext().startActivity(intent);
			/**
			 * 客户端界面跳转动画
			 */
			context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
}
