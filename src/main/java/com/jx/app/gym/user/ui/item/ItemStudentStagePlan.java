/*
 * A list row for a student's stage plan built on the course plan row's layout, with the course
 * name, the student section and the student image hidden. update binds the plan and fills the
 * title, time range and creator name. It then loads the creator's avatar asynchronously through
 * Universal Image Loader, with default-avatar placeholders. Clicks on the outer layout, time,
 * avatar or creator name open the student plan detail screen with the plan id and plan type 1.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.training.vip.StudentPlanDetailActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.entity.training.TrainingPlan;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ItemStudentStagePlan extends LinearLayout implements
		View.OnClickListener {
	private Context mContext;
	private TextView tx_student_plan_name, tx_student_plan_course_name,
			tx_come_from_name, tx_student_plan_time;
	private ImageView img_user_avatar;
	private LinearLayout ll_studnet_course_plan;
	private TrainingPlan mItem;

	/**
	 * 设置头像异步加载监听器
	 */
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener animateFirstListener = new FirstDisplayListener();
	/**
	 * Uses the same placeholders, 100 ms delay, memory and disk caching, EXIF handling,
	 * power-of-two downsampling and RGB_565 decoding as the course plan row, built once per row.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions options;

	public ItemStudentStagePlan(Context context) {
		super(context);
		mContext = context;
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_student_course_plan, this);
		initView();
		options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_user_avatar)
				.showImageForEmptyUri(R.drawable.default_user_avatar)
				.showImageOnFail(R.drawable.default_user_avatar)
				.delayBeforeLoading(100).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	private void initView() {
		ll_studnet_course_plan = (LinearLayout) findViewById(R.id.ll_studnet_course_plan);
		// These views exist in the shared layout but are hidden in this row.
		findViewById(R.id.tx_student_plan_course_name)
				.setVisibility(View.GONE);
		findViewById(R.id.ll_student).setVisibility(View.GONE);
		findViewById(R.id.img_student).setVisibility(View.GONE);
		tx_come_from_name = (TextView) findViewById(R.id.tx_come_from_name);
		tx_student_plan_time = (TextView) findViewById(R.id.tx_student_plan_time);
		img_user_avatar = (ImageView) findViewById(R.id.img_user_avatar);

		// findViewById still finds the hidden course name view, so update can set its text without
		// a null check.
		tx_student_plan_course_name = (TextView) findViewById(R.id.tx_student_plan_course_name);
		tx_student_plan_name = (TextView) findViewById(R.id.tx_student_plan_name);
		ll_studnet_course_plan.setOnClickListener(this);
		tx_come_from_name.setOnClickListener(this);
		tx_student_plan_time.setOnClickListener(this);
		img_user_avatar.setOnClickListener(this);

	}

	public void update(TrainingPlan item) {
		mItem = item;
		tx_student_plan_name.setText(mItem.getTitle());
		tx_student_plan_course_name.setText(mItem.getToTitle());
		// Produces "yyyy/MM/dd  HH:mm ~ HH:mm", so the only date shown is the start date.
		String starttime = DateUtils.formatWithPattern(mItem.getStartDate(),
				"yyyy/MM/dd")
				+ "  "
				+ DateUtils.formatWithPattern(mItem.getStartDate(),
						"HH:mm");
		String endtime = DateUtils.formatWithPattern(mItem.getEndDate(),
				"HH:mm");
		tx_student_plan_time.setText(starttime + " ~ " + endtime);
		// The plan must carry a created user, because it is read without a null check.
		tx_come_from_name.setText(item.getCreatedUser().getName());
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(item.getCreatedUser().getHeadImgURL(), img_user_avatar, options, animateFirstListener);
	}

	@Override
	public void onClick(View v) {
		// The hidden course name view has no listener and no case here, unlike in the course plan
		// row.
		switch (v.getId()) {
		case R.id.tx_student_plan_time:
		case R.id.img_user_avatar:
		case R.id.tx_come_from_name:
		case R.id.ll_studnet_course_plan:
			// An Activity context is needed for the cast. The transition is set right after
			// startActivity so it applies to this launch.
			Activity activity = (Activity) getContext();
			Intent intent = new Intent(getContext(),
					StudentPlanDetailActivity.class);
			intent.putExtra("get_student_plan_id", mItem.getId());
			// Type 1 here, versus 0 in the course plan row, is the only difference in the extras.
			intent.putExtra("plan_type", 1);
			getContext().startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;
		}
	}

	private class FirstDisplayListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

		/**
		 * URIs already faded in by this listener.
		 */
		final List<String> displayedUrls = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// Each URI fades in over 500 ms only on its first successful load through this
			// listener.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedUrls.contains(imageUri);
				if (firstDisplay) {
					com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
					displayedUrls.add(imageUri);
				}
			}
		}
	}

}
