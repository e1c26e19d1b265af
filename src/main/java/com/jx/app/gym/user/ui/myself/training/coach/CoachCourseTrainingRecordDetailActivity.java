/*
 * Shows a coach a training plan together with the training record made from it and the ratings
 * left on that record. initData takes the plan from the intent and builds the image options.
 * initWidget binds the views and, if a plan was passed, starts two independent requests: one
 * reloads the plan to fill the title, student avatars, time span and remarks, and one loads the
 * record for that plan id. The record callback fills the result fields, shows the first photo or
 * the video preview, and then calls getComment to add one rating row per comment. Both callbacks
 * write the shared mTrainingPlan and mTrainingRecord fields, and nothing fixes which response
 * arrives first.
 */
package com.jx.app.gym.user.ui.myself.training.coach;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.easemob.util.DensityUtil;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.GetCommentListTask;
import com.jx.app.gym.request.TrainingPlanDetailLoader;
import com.jx.app.gym.request.TrainingRecordDetailLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.item.ItemRatingBar;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.user.ui.widgets.TrainingProgramList;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.comment.GetCommentListRequest;
import com.jx.gym.co.comment.GetCommentListResponse;
import com.jx.gym.co.training.GetTrainingPlanDetailRequest;
import com.jx.gym.co.training.GetTrainingPlanDetailResponse;
import com.jx.gym.co.training.GetTrainingRecordDetailRequest;
import com.jx.gym.co.training.GetTrainingRecordDetailResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.comment.Comment;
import com.jx.gym.entity.training.TrainingPlan;
import com.jx.gym.entity.training.TrainingRecord;
import com.umeng.socialize.utils.Log;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CoachCourseTrainingRecordDetailActivity extends MyBaseActivity{
	/**
	 * Runs before initWidget, which reads both mTrainingPlan and options, so those two fields must
	 * be set here first.
	 */
	@Override
	public void initData() {
		super.initData();
		
		// The key matches the extra that CoachPlanDetailActivity puts. If the extra is absent,
		// mTrainingPlan stays null, initWidget starts no request, and the screen keeps its
		// inflated layout.
		mTrainingPlan = (TrainingPlan) getIntent().getSerializableExtra(
				"training_plan");
		
		// A placeholder covers loading, empty URIs and failures; images are cached in memory and
		// on disk, EXIF orientation is honoured, images are downsampled by powers of two, and
		// RGB_565 uses two bytes per pixel with no alpha channel.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_loading_bg)
		.showImageForEmptyUri(R.drawable.default_loading_bg)
		.showImageOnFail(R.drawable.default_loading_bg).delayBeforeLoading(100).cacheInMemory(true)
		.cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}

	@Override
	public void initWidget() {
		super.initWidget();
		tx_train_result = (TextView) findViewById(R.id.tx_train_result);
		tx_plan_course_create_time = (TextView) findViewById(R.id.tx_plan_course_create_time);
		img_train_result = (ImageView) findViewById(R.id.img_train_result);
		tx_plan_name = (TextView) findViewById(R.id.tx_plan_name);;
		tx_train_result_time = (TextView) findViewById(R.id.tx_train_result_time);
		tx_plan_course_name = (TextView) findViewById(R.id.tx_plan_course_name);
		img_user_avatar=(AvatarRoundImageView)findViewById(R.id.img_user_avatar);
		tx_plan_exc_date = (TextView) findViewById(R.id.tx_plan_exc_date);
		tx_plan_remark  = (TextView) findViewById(R.id.tx_plan_remark);
		btn_back = (ImageView)findViewById(R.id.btn_back);
		// The click is routed through this activity and handled in widgetClick.
		btn_back.setOnClickListener(this);
		
		ll_training_item = (TrainingProgramList) findViewById(R.id.ll_training_item);
		ll_add_star = (LinearLayout) findViewById(R.id.ll_add_star);
		ll_add_student = (LinearLayout) findViewById(R.id.ll_add_student);
		
		if (mTrainingPlan != null) {
			GetTrainingPlanDetailRequest req = new GetTrainingPlanDetailRequest();
			req.setPlanId(mTrainingPlan.getId());
			TrainingPlanDetailLoader loader = new TrainingPlanDetailLoader(aty,
					req,
					new DataObserver<GetTrainingPlanDetailResponse>() {
						@Override
						public void onLoadFinishObserver(
								GetTrainingPlanDetailResponse resp) {
							// The server copy replaces the one from the intent, so any later read
							// of mTrainingPlan, such as the create time in the record callback,
							// sees whichever copy is current at that moment.
							mTrainingPlan = resp.getTrainingPlan();
							tx_plan_name.setText(mTrainingPlan.getTitle());
							tx_plan_course_name.setText(mTrainingPlan
									.getToTitle());
							// Avatars are cleared only when the new list has users; an empty or
							// null list leaves the current children as they are.
							if (mTrainingPlan.getToUserList() != null
									&& mTrainingPlan.getToUserList().size() > 0) {
								ll_add_student.removeAllViews();
								for (User user : mTrainingPlan.getToUserList()) {
									AvatarRoundImageView im = new AvatarRoundImageView(
											CoachCourseTrainingRecordDetailActivity.this);
									im.setUser(user);
									// Each avatar is 20 dp square with a 10 dp left margin, and
									// both sizes are converted to pixels for the screen density.
									int Pixels = DensityUtil
											.dip2px(
													CoachCourseTrainingRecordDetailActivity.this,
													20);
									LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
											Pixels, Pixels);
									layoutParams.leftMargin = DensityUtil
											.dip2px(
													CoachCourseTrainingRecordDetailActivity.this,
													10);
									im.setLayoutParams(layoutParams);
									ll_add_student.addView(im);
								}

							}

							// The start date appears once as a day and twice as clock times. For
							// example, a plan running from 09:00 to 10:30 shows its day, two
							// spaces, then "09:00 ~ 10:30".
							String startTime = DateUtils.formatWithPattern(
									mTrainingPlan.getStartDate(), "yyyy/MM/dd")
									+ "  "
									+ DateUtils.formatWithPattern(
											mTrainingPlan.getStartDate(),
											"HH:mm")
									+ " ~ "
									+ DateUtils.formatWithPattern(
											mTrainingPlan.getEndDate(), "HH:mm");
							tx_plan_exc_date.setText(startTime);
							if (mTrainingPlan.getRemarks() != null) {
								tx_plan_remark.setVisibility(View.VISIBLE);
								tx_plan_remark.setText(mTrainingPlan
										.getRemarks());
							} else {
								tx_plan_remark.setVisibility(View.GONE);
							}

						}

						// Failures are ignored, so the views keep whatever they showed before.
						@Override
						public void onLoadFailObserver(String errorCode,
								String errorMessage) {

						}

					});
			loader.startRequest();
			
			// The record is looked up by the plan id with id type "T_PLAN". This request runs in
			// parallel with the plan request above, not after it.
			GetTrainingRecordDetailRequest getTrainingRecordDetailRequest=new GetTrainingRecordDetailRequest();
			getTrainingRecordDetailRequest.setId(mTrainingPlan.getId().toString());
			getTrainingRecordDetailRequest.setIdType("T_PLAN");
			TrainingRecordDetailLoader trainingRecordDetailLoader=new TrainingRecordDetailLoader(aty,getTrainingRecordDetailRequest,new DataObserver<GetTrainingRecordDetailResponse>() {
				@Override
				public void onLoadFinishObserver(
						GetTrainingRecordDetailResponse obj) {
					mTrainingRecord = obj.getTrainingRecord();
					// The resource type decides below whether the preview comes from the image
					// list or the video list.
					resourceType=mTrainingRecord.getResourceType();
					tx_plan_course_create_time.setText(DateUtils.formatWithPattern(mTrainingPlan.getCreateTime(), "yyyy/MM/dd"));
					
					
					// getComment needs mTrainingRecord and its id, which is why it is called only
					// after the record has been stored.
					getComment();
					if (mTrainingRecord.getPlanStartDate() != null) {
						tx_train_result_time.setText(DateUtils
								.formatWithPattern(mTrainingRecord.getPlanStartDate(),
										"yyyy/MM/dd HH:mm"));
					}
					
					ll_training_item.setTrainingRecordItemList(mTrainingRecord.getItemList());
					if (mTrainingRecord.getContent() != null) {
						tx_train_result.setText(mTrainingRecord.getContent());
					}
					// The check on the image list gates both branches, so a video preview shows
					// only if the image list is also non-empty. Only the first entry is displayed,
					// and any type other than "IMG" or "VID" leaves the image unchanged.
					if (mTrainingRecord.getImageList() != null
							&& mTrainingRecord.getImageList().size() > 0) {
						if (resourceType.equals("IMG")) {//图片
							com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
									mTrainingRecord.getImageList().get(0)
											.getURL(), img_train_result,
									options, animateFirstListener);
						} else if (resourceType.equals("VID")) {//视频
							com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
									mTrainingRecord.getVideoList().get(0)
											.getPreviewImageURL(), img_train_result,
									options, animateFirstListener);
						}

					}
				}
				
				@Override
				public void onLoadFailObserver(String errorCode, String errorMessage) {
					
				}
			});
			trainingRecordDetailLoader.startRequest();
				
		}
	}
	
	/**
	 * Loads the comments whose root is the current training record and does nothing if the record
	 * or its id is still missing.
	 */
	final void getComment() {
		if (mTrainingRecord != null
				&& mTrainingRecord.getId() != null) {
			GetCommentListRequest getCommentListRequest = new GetCommentListRequest();
			getCommentListRequest.setRootId(mTrainingRecord.getId().toString());
			Log.d("comment", "########mTrainingPlan.getId().toString()############"+ mTrainingRecord.getId().toString());
			// All comments are fetched in a single request of up to 1000 items; no further pages
			// are requested.
			getCommentListRequest.setObjectPerPage(1000);
			getCommentListRequest.setRootType("TRAINING_RECORD");
			GetCommentListTask getCommentListTask = new GetCommentListTask(this,
					getCommentListRequest, new DataObserver<GetCommentListResponse>() {
						@Override
						public void onLoadFinishObserver(GetCommentListResponse comment) {
							
							if (comment!=null&&comment.getList()!=null&&comment.getList().size()>0) {
								List<Comment> commentList=comment.getList();
								// Existing rows are cleared only when comments arrived, so an
								// empty response leaves the earlier rows in place.
								ll_add_star.removeAllViews();
								for (Comment comment2 : commentList) {
									ItemRatingBar itemRatingBar=new ItemRatingBar(CoachCourseTrainingRecordDetailActivity.this);
									// Each comment must carry a user, because its name is read
									// directly for the row along with the score and the formatted
									// time.
									itemRatingBar.update(comment2.getSatisScore(), comment2.getUser().getName(), DateUtils.formatWithPattern(comment2.getCreateTime(), "yyyy/MM/dd HH:mm"));
									ll_add_star.addView(itemRatingBar);
								}
							}
						}
						@Override
						public void onLoadFailObserver(String errorCode,String errorMessage) {}
					});
			getCommentListTask.startRequest();
		}
	}

	/**
	 * Only the back button is handled here; it leaves through onBackPressed.
	 */
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);

		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
		}
	}

	private AppTitleBar app_title_bar;
	LinearLayout ll_add_star, ll_add_student;
	TrainingProgramList ll_training_item;
	TextView tx_plan_name, tx_plan_course_name;
	TextView tx_plan_course_create_time;
	TextView tx_plan_exc_date;
	TextView tx_plan_remark;
	TextView tx_train_result;
	TextView tx_train_result_time;
	ImageView img_train_result;
	DisplayImageOptions options;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_coach_course_training_record_detail_1);
	}

	com.nostra13.universalimageloader.core.listener.ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	private TextView tx_plan_create_time;
	private ImageView btn_back;
	private AvatarRoundImageView img_user_avatar;
	TrainingRecord mTrainingRecord;
	TrainingPlan mTrainingPlan;
	String resourceType;

	/**
	 * Fades a loaded image in over 500 ms the first time its URI completes. Later loads of the
	 * same URI appear without the fade, because each URI is recorded once in the synchronized
	 * list.
	 */
	private class AnimateFirstDisplayListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

		final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A null bitmap means nothing was loaded, so no animation runs and the URI is not
			// recorded.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

}
