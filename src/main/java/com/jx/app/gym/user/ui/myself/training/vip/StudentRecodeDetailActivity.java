/*
 * Shows one training record in detail, with the ratings left on it, and lets the current user add
 * a rating. initData reads the record id from the intent and sends two separate requests. The
 * detail reply fills the views through getData. The comment-list reply adds one rating row per
 * comment. The comment button opens RatingBarActivity for a result, and onActivityResult (request
 * code 1) posts a new comment and inserts a row on screen. mData, resourceType and createUserId
 * are set only in getData, and the click and result handlers read them later.
 */
package com.jx.app.gym.user.ui.myself.training.vip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.CreateCommentTask;
import com.jx.app.gym.request.GetCommentListTask;
import com.jx.app.gym.request.TrainingRecordDetailLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.gymhouse.GymHouseVideoActivity;
import com.jx.app.gym.user.ui.item.ItemRatingBar;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.user.ui.widgets.TrainingProgramList;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.comment.CreateCommentRequest;
import com.jx.gym.co.comment.CreateCommentResponse;
import com.jx.gym.co.comment.GetCommentListRequest;
import com.jx.gym.co.comment.GetCommentListResponse;
import com.jx.gym.co.training.GetTrainingRecordDetailRequest;
import com.jx.gym.co.training.GetTrainingRecordDetailResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.comment.Comment;
import com.jx.gym.entity.training.TrainingRecord;
import com.makeramen.roundedimageview.RoundedImageView;

import org.kymjs.kjframe.ui.ViewInject;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 训练成果单个详情
 * 
 */

public class StudentRecodeDetailActivity extends MyBaseActivity {
	/**
	 * Built once in initData and shared by the record image and the avatar loads, so both use the
	 * same placeholder and caching rules.
	 */
	private DisplayImageOptions options;
	private long messId;
	/**
	 * Stays null until the detail reply reaches getData; the click and result handlers depend on
	 * it.
	 */
	private TrainingRecord mData;
	/**
	 * Signed-in user from AppManager; compared with comment authors and used as the author of any
	 * new comment.
	 */
	User mUser;
	TextView tx_student_comment;
	private TextView tx_train_result_time, tx_course_name,
			tx_plan_course_create_time, tx_item_plan_detail_name,
			tx_come_from_name, tx_plan_date, tx_train_result, tx_plan_remark;
	private ImageView img_train_result,btn_back;
	LinearLayout ll_add_start;
	private LinearLayout pic_video_content, ll_train_result_2;
	private AppTitleBar app_title_bar;
	private AvatarRoundImageView img_user_avatar;
	private RoundedImageView release_img;
	private TrainingProgramList ll_training_item;
	private Long id;
	
	/**
	 * "IMG" or "VID" from the record; it picks which URL fills img_train_result and what a tap on
	 * it opens.
	 */
	private String resourceType;
	/**
	 * Creator of the record, sent as replyToUserId on a new comment; it is an empty string when
	 * the record has none.
	 */
	private String createUserId;
	/**
	 * A single instance is reused for every load, so its displayedImages list covers the avatar
	 * and the record image together.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();


	@Override
	public void setRootView() {
		setContentView(R.layout.item_student_record_detail_1);
	}

	@Override
	public void initData() {
		super.initData();
		// Views are bound before either request starts, so both callbacks find their fields set.
		initView();

		mUser = AppManager.getInstance().getUserDetailInfo().getUser();

		// getLongExtra returns 0 when the extra is missing, so both requests then go out with the
		// id "0"; id is autoboxed and never null here.
		id = getIntent().getLongExtra("get_student_plan_id", 0);
		messId = getIntent().getLongExtra("get_student_plan_id_1", 0);
		Log.d("temp",
				"@@@@@@@@@mCalendar.mItem.StudentRecodeDetailActivity()()@@@@@@@@@@@@@@@"
						+ id);

		// One placeholder covers loading, empty URI and failure; RGB_565 and power-of-two sampling
		// keep decoded bitmaps small.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_loading_bg)
				.showImageForEmptyUri(R.drawable.default_loading_bg)
				.showImageOnFail(R.drawable.default_loading_bg)
				.delayBeforeLoading(100)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		GetTrainingRecordDetailRequest getTrainingRecordDetailRequest = new GetTrainingRecordDetailRequest();
		// The id is sent as a string and tagged "T_RECORD" so the server reads it as a
		// training-record id.
		getTrainingRecordDetailRequest.setIdType("T_RECORD");
		getTrainingRecordDetailRequest.setId(id.toString());
		new TrainingRecordDetailLoader(this, getTrainingRecordDetailRequest,
				new DataObserver<GetTrainingRecordDetailResponse>() {

					@Override
					public void onLoadFinishObserver(
							GetTrainingRecordDetailResponse resp) {
						// The whole record goes to getData; a failed load leaves the screen with
						// its layout defaults.
						TrainingRecord tr = resp.getTrainingRecord();
						getData(tr);
					}

					@Override
					public void onLoadFailObserver(String code, String message) {

					}
				}).startRequest();

		runOnUiThread(new Runnable() {

			@Override
			public void run() {

			}
		});
		com.umeng.socialize.utils.Log.d("comment", "########id.toString()############"+id.toString());
		
		GetCommentListRequest getCommentListRequest = new GetCommentListRequest();
		getCommentListRequest.setRootId(id.toString());
		// Only one request is sent and no page is chosen, so at most the first 1000 comments are
		// shown.
		getCommentListRequest.setObjectPerPage(1000);
		getCommentListRequest.setRootType("TRAINING_RECORD");
		new GetCommentListTask(this,
				getCommentListRequest,
				new DataObserver<GetCommentListResponse>() {

					@Override
					public void onLoadFinishObserver(
							GetCommentListResponse resp) {
						List<Comment> list = resp.getList();

						// Rows are appended in the order the server returns them, below anything
						// already in ll_add_start.
						for (Comment comment : list) {
							ItemRatingBar itemRatingBar = new ItemRatingBar(
									StudentRecodeDetailActivity.this);
							// Each row shows the score, the author name and the creation time to
							// the minute.
							itemRatingBar
									.update(comment.getSatisScore(),
											comment.getUser().getName(),
											DateUtils
													.formatWithPattern(
															comment.getCreateTime(),
															"yyyy/MM/dd HH:mm"));
							ll_add_start.addView(itemRatingBar);

							/**
							 * 如果评论过，就隐藏评论按钮
							 */
							if (comment.getUser().getUserID()
									.equals(mUser.getUserID())) {
								tx_student_comment.setVisibility(View.GONE);
							}
						}

					}

					@Override
					public void onLoadFailObserver(String code, String message) {

					}

				}).startRequest();
	}

	/**
	 * Copies the loaded record into the fields and views; any field left null keeps whatever the
	 * layout shows.
	 */
	final void getData(TrainingRecord tr) {
		
		// The record fields and the title views are set only when the reply carried a record.
		if (tr != null) {
			mData = tr;
			resourceType = mData.getResourceType();
			tx_plan_course_create_time.setText(DateUtils.formatWithPattern(
					mData.getCreateTime(), "yyyy/MM/dd"));
			tx_course_name
					.setText(mData.getTitle() != null ? mData.getTitle() : "");
			if (mData.getToTitle() != null) {
				tx_item_plan_detail_name.setVisibility(View.VISIBLE);
				tx_item_plan_detail_name.setText(mData.getToTitle());
			} else {
				tx_item_plan_detail_name.setVisibility(View.GONE);
			}
		}
		
		/**
		 * 教练是谁
		 */
		if (mData.getCreatedUser().getName() != null)
			tx_come_from_name.setText(mData.getCreatedUser().getName());

		
		/**
		 * 计划的时间
		 */
		if (mData.getPlanStartDate() != null && mData.getPlanEndDate() != null) {
			// Only the start date is printed, then the start and end times, e.g. a start date, two
			// spaces, "09:00 ~ 10:30"; the end date itself never appears.
			String time = DateUtils.formatWithPattern(
					mData.getPlanStartDate(), "yyyy/MM/dd") + "  "
					+ DateUtils.formatWithPattern(mData.getPlanStartDate(),"HH:mm")
					+ " ~ "
					+ DateUtils.formatWithPattern(mData.getPlanEndDate(),
							"HH:mm");
			tx_plan_date.setText(time);
		}
		
		if (mData.getPlanRemarks() != null) {
			tx_plan_remark.setVisibility(View.VISIBLE);
			tx_plan_remark.setText(mData.getPlanRemarks());
		} else {
			tx_plan_remark.setVisibility(View.GONE);
		}
		
		com.umeng.socialize.utils.Log.d("temp",
				"!!!!!!!!!!!!!!!!!!!!!!!getPlanRemarks!!!!!!!!!!!!!!!!!!!!!"
						+ mData.getPlanRemarks());
		
		// Stored for onActivityResult, which copies it into the new comment.
		createUserId = mData.getCreatedUserId() != null ? mData
				.getCreatedUserId() : "";
		

		if (mData.getCreateTime() != null) {
			tx_train_result_time.setText(DateUtils.formatWithPattern(
					mData.getCreateTime(), "yyyy/MM/dd HH:mm"));
		}
		
		if (mData.getContent() != null) {
			tx_train_result.setText(mData.getContent());
		}

		// 把网络请求下来的数据转化为图片,显示在图像视图上
		if (mData.getImageList() != null
				&& mData.getImageList().size() > 0) {
			if (resourceType.equals("IMG")) {
				ImageLoader.getInstance().displayImage(
						mData.getImageList().get(0).getURL(),
						img_train_result, options, animateFirstListener);
			}else if(resourceType.equals("VID")){
				ImageLoader.getInstance().displayImage(
						mData.getVideoList().get(0).getPreviewImageURL(),
						img_train_result, options, animateFirstListener);
			}
		}

		if (mData.getItemList() != null) {
			ll_training_item.setTrainingRecordItemList(mData.getItemList());
		}
		
		// The coach avatar loads through the same options and fade-in listener as the record
		// image.
		if (mData.getCreatedUser().getHeadImgURL() != null) {
			ImageLoader.getInstance().displayImage(
					mData.getCreatedUser().getHeadImgURL(), img_user_avatar,
					options, animateFirstListener);
		}
	}

	/**
	 * Looks up every view this screen uses; clicks on the three tappable views go to widgetClick
	 * through this activity.
	 */
	private void initView() {

		tx_course_name = (TextView) findViewById(R.id.tx_course_name);
		tx_plan_course_create_time = (TextView) findViewById(R.id.tx_plan_course_create_time);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		tx_item_plan_detail_name = (TextView) findViewById(R.id.tx_item_plan_detail_name);
		tx_come_from_name = (TextView) findViewById(R.id.tx_come_from_name);
		tx_plan_date = (TextView) findViewById(R.id.tx_plan_date);
		tx_train_result = (TextView) findViewById(R.id.tx_train_result);
		tx_student_comment = (TextView) findViewById(R.id.tx_student_comment);
		tx_train_result_time = (TextView) findViewById(R.id.tx_train_result_time);
		tx_plan_remark = (TextView) findViewById(R.id.tx_plan_remark);
		ll_add_start = (LinearLayout) findViewById(R.id.ll_add_start);
		pic_video_content = (LinearLayout) findViewById(R.id.pic_video_content);
		release_img = (RoundedImageView) findViewById(R.id.release_img);
		img_user_avatar = (AvatarRoundImageView) findViewById(R.id.img_user_avatar);
		img_train_result = (ImageView) findViewById(R.id.img_train_result);
		ll_training_item = (TrainingProgramList) findViewById(R.id.ll_training_item);

		img_train_result.setOnClickListener(this);
		tx_student_comment.setOnClickListener(this);
		btn_back.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null intent, for example when the rating screen closes without setting a result, skips
		// comment creation.
		if (data != null) {
			switch (requestCode) {
			case 1:

				// The chosen star count; it defaults to 0 if the extra is absent.
				int s = data.getIntExtra("count", 0);
				// Formatted now so the local row shows the same pattern as rows loaded from the
				// server.
				String createTime = DateUtils.formatWithPattern(new Date(),
						"yyyy/MM/dd HH:mm");
				com.umeng.socialize.utils.Log.d("temp",
						"##############mStartCountmStartCountmStartCountmStartCountmStartCount#####################"
								+ s);

				CreateCommentRequest createCommentRequest = new CreateCommentRequest();
				Comment comment1 = new Comment();
				comment1.setSatisScore(s);

				// Depends on getData having set mData; if the record reply has not arrived yet,
				// no comment is created.
				if (mData == null) {
					break;
				}
				// Ties the comment to the loaded record; with rootType below it matches the filter
				// the comment list uses.
				comment1.setRootId(mData.getId().toString());
				// 设置 评论的 类型
				comment1.setRootType("TRAINING_RECORD");
				comment1.setCreateTime(new Date());
				// 当前用户回复给ReplyToUserId这个用户
				comment1.setCreatedUserId(mUser.getUserID());
				comment1.setUser(mUser);

				comment1.setReplyToUserId(createUserId != null ? createUserId
						: "");

				createCommentRequest.setComment(comment1);
				CreateCommentTask createCommentTask = new CreateCommentTask(
						aty, createCommentRequest,
						new DataObserver<CreateCommentResponse>() {

							@Override
							public void onLoadFinishObserver(
									CreateCommentResponse resp) {
								// Only a successful reply hides the comment button.
								ViewInject.toast("评论成功！");
								// 如果评论过，就隐藏评论按钮
								tx_student_comment.setVisibility(View.GONE);
								disMissProgressDialog();
							}

							@Override
							public void onLoadFailObserver(String code,
									String message) {
								ViewInject.toast("评论失败！");
								disMissProgressDialog();
							}
						});
				createCommentTask.startRequest();
				
				
				// The row is added at index 0 right after the request starts, without waiting for
				// the server's reply, so it appears above older ratings.
				ItemRatingBar itemRatingBar = new ItemRatingBar(this);
				itemRatingBar.update(s, mUser.getName(), createTime);
				ll_add_start.addView(itemRatingBar, 0);
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);

		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.tx_student_comment:
			// Request code 1 is the case onActivityResult handles.
			startActivityForResult(new Intent(StudentRecodeDetailActivity.this,
					RatingBarActivity.class), 1);
			break;
		case R.id.img_train_result:
			// Before the record loads, resourceType is null and a tap here does nothing.
			if ("IMG".equals(resourceType)) {
				// Opens the first image's URL full size, the same URL getData displayed.
				BitmapUtils.showImage(this, mData.getImageList().get(0)
						.getURL());
			}else if("VID".equals(resourceType)){
				// The video screen is started without extras.
				startActivity(new Intent(StudentRecodeDetailActivity.this, GymHouseVideoActivity.class));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Fades an image in the first time its URI finishes loading, and shows it directly on later
	 * loads.
	 */
	private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Keeps every URI already faded in; the synchronized wrapper guards it for calls from any
		 * thread, and contains scans the whole list.
		 */
		final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// For example, if the avatar URL completes twice, the first time it animates for
				// 500 ms and the second time it is shown without a fade.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

}
