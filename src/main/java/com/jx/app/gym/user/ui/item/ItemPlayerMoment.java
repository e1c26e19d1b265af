/*
 * Shows up to three thumbnails for a player's moments and opens the comment list for a tapped one.
 * Each constructor inflates the layout and runs initView before any update. update stores the list
 * and fills the thumbnails. onClick then reads that same stored list by position to choose the
 * moment it sends to CommentListActivity.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.gym.entity.moment.Moment;
import com.makeramen.roundedimageview.RoundedImageView;

import org.kymjs.kjframe.KJBitmap;

import java.util.List;

/**
 * 选手的三个动态
 * 
 */
public class ItemPlayerMoment extends LinearLayout implements View.OnClickListener {
	/**
	 * Shared bitmap loader taken from AppManager in initView; update relies on it being set first.
	 */
	private KJBitmap kjBitmap;
	private RoundedImageView img_gym_know_moment1;
	private RoundedImageView img_gym_know_moment2;
	private RoundedImageView img_gym_know_moment3;
	/**
	 * Kept from update so onClick can map each thumbnail to a moment by its list index.
	 */
	private List<Moment> mMomentList;// 装所有已经实例化的动态对象

	public ItemPlayerMoment(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_player_moment, this);
		initView();
	}

	public ItemPlayerMoment(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(getContext()).inflate(R.layout.item_player_moment, this);
		initView();
	}

	public ItemPlayerMoment(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(getContext()).inflate(R.layout.item_player_moment, this);
		initView();
	}

	/**
	 * Must run after inflation, because findViewById searches the inflated layout for the three
	 * image views.
	 */
	private void initView() {
		kjBitmap = AppManager.getInstance().getKJBitmap();
		img_gym_know_moment1 = (RoundedImageView) findViewById(R.id.img_gym_know_moment1);
		img_gym_know_moment2 = (RoundedImageView) findViewById(R.id.img_gym_know_moment2);
		img_gym_know_moment3 = (RoundedImageView) findViewById(R.id.img_gym_know_moment3);
		img_gym_know_moment1.setOnClickListener(this);
		img_gym_know_moment2.setOnClickListener(this);
		img_gym_know_moment3.setOnClickListener(this);

		img_gym_know_moment1.setCornerRadius(5.0f);
		img_gym_know_moment2.setCornerRadius(5.0f);
		img_gym_know_moment3.setCornerRadius(5.0f);
	}

	/**
	 * Moment i goes to thumbnail i+1, so positions 3 and beyond reach the default branch and
	 * change nothing. A null list is stored but fills no slot.
	 */
	public void update(List<Moment> momentList) {
		mMomentList = momentList;

		if (momentList != null) {
			for (int i = 0; i < momentList.size() && i < 4; i++) {
				Moment moment = momentList.get(i);
				// A moment qualifies if it has at least one image URL or at least one video; which
				// of the two is shown is decided afterwards by resource type, not by this test.
				if ((moment.getImageURLs() != null && moment.getImageURLs().length > 0) || moment.getVideoList().size() > 0) {
					switch (i) {
					case 0:
						img_gym_know_moment1.setVisibility(View.VISIBLE);
						// The tag records the moment on the view, but onClick looks moments up by
						// index in mMomentList instead.
						img_gym_know_moment1.setTag(moment);
						if ("IMG".equals(moment.getResourceType())) {
							// Loads the first image URL, requesting a 200 by 200 size.
							kjBitmap.display(img_gym_know_moment1, moment.getImageURLs()[0], 200, 200);
						} else {
							// Any resource type other than "IMG" shows the first video's preview
							// image.
							kjBitmap.display(img_gym_know_moment1, moment.getVideoList().get(0).getPreviewImageURL(), 200, 200);
						}
						break;
					case 1:
						img_gym_know_moment2.setVisibility(View.VISIBLE);
						img_gym_know_moment2.setTag(moment);

						if ("IMG".equals(moment.getResourceType())) {
							kjBitmap.display(img_gym_know_moment2, moment.getImageURLs()[0], 200, 200);
						} else {
							kjBitmap.display(img_gym_know_moment2, moment.getVideoList().get(0).getPreviewImageURL(), 200, 200);

						}
						break;
					case 2:
						img_gym_know_moment3.setVisibility(View.VISIBLE);
						img_gym_know_moment3.setTag(moment);

						if ("IMG".equals(moment.getResourceType())) {
							kjBitmap.display(img_gym_know_moment3, moment.getImageURLs()[0], 200, 200);
						} else {
							kjBitmap.display(img_gym_know_moment3, moment.getVideoList().get(0).getPreviewImageURL(), 200, 200);

						}
						break;
					default:
						break;
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Stays null when the list is shorter than the slot's position, so nothing starts; for
		// example, with a list of size 2 the third thumbnail fails size > 2.
		Moment clickedMoment = null;
		switch (v.getId()) {
		case R.id.img_gym_know_moment1:
			if (mMomentList.size() > 0) {
				clickedMoment = mMomentList.get(0);
			}
			break;

		case R.id.img_gym_know_moment2:
			if (mMomentList.size() > 1) {
				clickedMoment = mMomentList.get(1);
			}
			break;
		case R.id.img_gym_know_moment3:
			if (mMomentList.size() > 2) {
				clickedMoment = mMomentList.get(2);
			}
			break;
		default:
			break;
		}

		if (clickedMoment != null) {
			Intent intent = new Intent(this.getContext(), CommentListActivity.class);
			// Passing an object as an extra requires Moment to be Serializable or Parcelable.
			intent.putExtra("moment", clickedMoment);
			this.getContext().startActivity(intent);
		}
	}

}
