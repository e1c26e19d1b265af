/*
 * A list row for a student's course plan: it shows the plan title, the target title, a time range,
 * and the creating user's name and avatar. update binds the plan and then has the shared Universal
 * Image Loader load the avatar asynchronously. The default avatar shows while loading and for
 * empty or failed URLs. The outer layout and four child views all open the student plan detail
 * screen with the plan id and plan type 0, sliding in from the left.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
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

public class ItemStudentCoursePlan extends LinearLayout implements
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
	 * Built once per row in the constructor. Loading waits 100 ms, images are cached in memory and
	 * on disk, and EXIF orientation is applied. Decoding downsamples by powers of two into RGB_565
	 * at two bytes per pixel.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions options;

	public ItemStudentCoursePlan(Context context) {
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
		tx_student_plan_course_name = (TextView) findViewById(R.id.tx_student_plan_course_name);
		tx_come_from_name = (TextView) findViewById(R.id.tx_come_from_name);
		tx_student_plan_name = (TextView) findViewById(R.id.tx_student_plan_name);
		tx_student_plan_time = (TextView) findViewById(R.id.tx_student_plan_time);
		img_user_avatar = (ImageView) findViewById(R.id.img_user_avatar);

		ll_studnet_course_plan.setOnClickListener(this);
		tx_student_plan_course_name.setOnClickListener(this);
		tx_come_from_name.setOnClickListener(this);
		tx_student_plan_time.setOnClickListener(this);
		img_user_avatar.setOnClickListener(this);

	}

	public void update(TrainingPlan item) {
		mItem = item;
		tx_student_plan_name.setText(mItem.getTitle());
		tx_student_plan_course_name.setText(mItem.getToTitle());
		// The start shows date and time, but the end shows only its time. For example, a 09:00
		// start and a 10:30 end give "<start date>  09:00 ~ 10:30".
		String starttime = DateUtils.formatWithPattern(mItem.getStartDate(),
				"yyyy/MM/dd")
				+ "  "
				+ DateUtils.formatWithPattern(mItem.getStartDate(),
						"HH:mm");
		String endtime = DateUtils.formatWithPattern(mItem.getEndDate(),
				"HH:mm");
		tx_student_plan_time.setText(starttime + " ~ " + endtime);
		// The plan must carry a created user, because its name and head image URL are read without
		// a null check.
		tx_come_from_name.setText(item.getCreatedUser().getName());
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(item.getCreatedUser().getHeadImgURL(), img_user_avatar, options, animateFirstListener);
	}

	@Override
	public void onClick(View v) {
		// The switch only filters ids, and all listed ids lead to the same screen. A view given
		// this listener later needs its own case, or its clicks do nothing.
		switch (v.getId()) {
		case R.id.tx_student_plan_course_name:
		case R.id.tx_student_plan_time:
		case R.id.img_user_avatar:
		case R.id.tx_come_from_name:
		case R.id.ll_studnet_course_plan:
			// The cast requires the row to be built with an Activity context.
			// overridePendingTransition follows startActivity so the slide applies to this launch.
			Activity activity = (Activity) getContext();
			Intent intent = new Intent(getContext(),
					StudentPlanDetailActivity.class);
			intent.putExtra("get_student_plan_id", mItem.getId());
			Log.d("temp", "@@@@@@@@@mCalendar.mItem.getId()()@@@@@@@@@@@@@@@"
					+ mItem.getId());
			// Type 0 is sent here, while the stage plan row sends 1 to the same screen.
			intent.putExtra("plan_type", 0);
			getContext().startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;
		}
	}

	private class FirstDisplayListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

		/**
		 * Holds the URIs this listener has already faded in, so each row's listener keeps its own
		 * record.
		 */
		final List<String> displayedUrls = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// Only a non-null bitmap fades in, over 500 ms, and only the first time its URI
			// completes on this listener. Later loads of the same URI appear without animation.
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
