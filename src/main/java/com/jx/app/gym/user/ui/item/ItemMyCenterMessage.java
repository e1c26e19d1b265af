/*
 * A list-row view that shows one message-center entry in one of four layouts: system, comment,
 * like or @-mention. It shows an entry only when the current user's notification settings allow
 * that message type. updata stores the message in mData and switches the sub-layouts on or off,
 * and onClick later reads mData's refType and refId to open a screen or start a detail request.
 * The user settings and the shared image options are fixed in the constructor. Images load through
 * Universal Image Loader, with a fade-in the first time each URL appears in this row.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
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
import com.jx.app.gym.request.GetCalendarDetailTask;
import com.jx.app.gym.request.GetCalendarTimeBookingDetailTask;
import com.jx.app.gym.request.MomentDetailLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.calendar.coach.SignInQrCodeActivity;
import com.jx.app.gym.user.ui.myself.training.vip.StudentPlanDetailActivity;
import com.jx.app.gym.user.ui.myself.training.vip.StudentRecodeDetailActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.calendar.GetCalendarDetailRequest;
import com.jx.gym.co.calendar.GetCalendarTimeBookingDetailRequest;
import com.jx.gym.co.moment.GetMomentDetailRequest;
import com.jx.gym.entity.account.UserSetting;
import com.jx.gym.entity.moment.Moment;
import com.jx.gym.entity.notification.MessageCenter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 消息
 */
public class ItemMyCenterMessage extends LinearLayout implements View.OnClickListener {

    /**
     * Codes stored in type to record which non-system branch last bound the row: COMMENT for
     * MSG_COMMENT, AT for MSG_AT and LIKE for MSG_LIKE.
     */
    public  static  final  int  COMMENT = 0; //评论
    public  static  final  int  AT = 1; //艾特
    public  static  final  int  LIKE = 2; //赞

    Context mContext;
    private String RefType;
    private LinearLayout ll_message_comment,ll_message;
    private TextView tx_message_name,tx_message,tx_message_comment,tx_at,tx_message_name1;
    private LinearLayout ll_item_mess,ll_system_message ,ll_other;
    private RoundedImageView img_message,img_message2;
    private AvatarRoundImageView comment_user_avatart;
    private TextView tx_message_time,tx_message_time1,tx_message_content;
    private TextView tx_message_content2;
    private RelativeLayout re_message;
    private int type = 0; //0. 评论，1. at ， 2. like
    /**
     * Rebuilt on every non-null bind and holding only the referenced content, so the quoted text
     * in the comment, like and @ layouts comes from getRefContent.
     */
    private   Moment  mMoment;
    /**
     * The last bound message; onClick reads its refType and refId, so updata must have run before
     * the row is clicked.
     */
    private   MessageCenter  mData;
    private  String  momentType;
			 
    /**
     * Read once at construction, so a setting changed later only takes effect on rows built after
     * the change.
     */
    private UserSetting mUserSetting;
  

    public ItemMyCenterMessage(Context context) {
        super(context);
        mContext = context;
        // Inflating with this as root attaches the layout's children to this row, which is what
        // lets initView find them; it must precede initView.
        LayoutInflater.from(getContext()).inflate(R.layout.item_my_center_message, this);
        initView();

		// Assumes AppManager already holds the logged-in user's details and settings; any null
		// link in this chain throws during construction.
		mUserSetting =  AppManager.getInstance().getUserDetailInfo().getUser().getUserSetting();

		// One option set serves both avatars and cover images: the default avatar stands in while
		// loading, for an empty URI and on failure. Power-of-two subsampling and RGB_565 keep
		// bitmap memory low.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_user_avatar)
				.showImageForEmptyUri(R.drawable.default_user_avatar)
				.showImageOnFail(R.drawable.default_user_avatar)
				.delayBeforeLoading(100)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

    }

    private void initView() {

        //标题
        tx_message_name = (TextView) findViewById(R.id.tx_message_name);

        tx_message_comment = (TextView) findViewById(R.id.tx_message_comment);
        tx_message_name1 = (TextView) findViewById(R.id.tx_message_name1);
        //内容
        tx_message = (TextView) findViewById(R.id.tx_message);
        //时间
        tx_message_time = (TextView)findViewById(R.id.tx_message_time);
        tx_message_time1 = (TextView)findViewById(R.id.tx_message_time1);

        tx_at = (TextView)findViewById(R.id.tx_at);

        img_message = (RoundedImageView)findViewById(R.id.img_message);
        img_message.setCornerRadius(5);

        img_message2 = (RoundedImageView)findViewById(R.id.img_message2);
        img_message2.setCornerRadius(5);

        ll_message = (LinearLayout)findViewById(R.id.ll_message);

        tx_message_content = (TextView)findViewById(R.id.tx_message_content);
        tx_message_content2 = (TextView)findViewById(R.id.tx_message_content2);


        ll_system_message = (LinearLayout)findViewById(R.id.ll_system_message);
        ll_other = (LinearLayout)findViewById(R.id.ll_other);

        // Only these three views take clicks, and onClick routes them by view id.
        ll_other.setOnClickListener(this);
        img_message.setOnClickListener(this);
        ll_system_message.setOnClickListener(this);

        ll_item_mess = (LinearLayout) findViewById(R.id.ll_item_mess);

        ll_message_comment = (LinearLayout) findViewById(R.id.ll_message_comment);

        re_message = (RelativeLayout) findViewById(R.id.re_message);

        comment_user_avatart = (AvatarRoundImageView) findViewById(R.id.comment_user_avatart);

    }


    /**
     * A null message leaves the row unchanged. Each branch first sets its own views and then fills
     * in text and images. If the type is unknown, or its setting is not "Y", no branch re-enables
     * ll_item_mess, so the row's content stays hidden.
     */
    public  void updata(MessageCenter obj){ //MessageCenter

           if(obj != null){
		   mData =  obj;
		   // Always a fresh Moment, so the null checks on mMoment further down always pass; only
		   // its content can be null.
		   mMoment = new Moment();
		   mMoment.setContent(obj.getRefContent());

                // Hidden up front; only a branch that fully matches sets it visible again.
                ll_item_mess.setVisibility(View.GONE);

                Log.d("temp", "%%%%%%%%%%%%getRefType%%%%%%%getRefType%%%%%%%%%%%%%%%" + mData.getRefType());
				Log.d("temp", "%%%%%%%%%%%%getRefType%%%%%%%getCreateTime%%%%%%%%%%%%%%%" + mData.getCreateTime());
				Log.d("temp", "%%%%%%%%%%%%getRefType%%%%%%%getRefContent%%%%%%%%%%%%%%%" + mData.getRefContent());
				Log.d("temp", "%%%%%%%%%%%%getRefType%%%%%%%getFromUser%%%%%%%%%%%%%%%" + mData.getFromUser());
				Log.d("temp", "%%%%%%%%%%%%getRefType%%%%%%%getTitle%%%%%%%%%%%%%%%" + mData.getTitle());
				Log.d("temp", "%%%%%%%%%%%%getRefType%%%%%%%getId%%%%%%%%%%%%%%%" + mData.getId());
				Log.d("temp", "%%%%%%%%%%%%getRefType%%%%%%%getRefId%%%%%%%%%%%%%%%" + mData.getRefId());
				Log.d("temp", "%%%%%%%%%%%%getRefType%%%%%%%getRefCoverImageURL%%%%%%%%%%%%%%%" + mData.getRefCoverImageURL());
				Log.d("temp", "%%%%%%%%%%%%getRefType%%%%%%%getRefOwnerName%%%%%%%%%%%%%%%" + mData.getRefOwnerName());
				Log.d("temp", "%%%%%%%%%%%%getRefType%%%%%%%getRefContent%%%%%%%%%%%%%%%" + mData.getRefContent());
				Log.d("temp", "%%%%%%%%%%%%getRefType%%%%%%%getContent%%%%%%%%%%%%%%%" + mData.getContent());


					//消息场景分类 1. 系统消息 MSG_SYSTEM 2. 评论通知 MSG_COMMENT MSG_AT 3. 赞 MSG_LIKE

					//是系统消息   设置
					if("MSG_SYSTEM".equals(obj.getMsgType()) && mUserSetting.getIsReceiveSysNotificationYN().equals("Y")){

						//系统消息
						re_message.setVisibility(View.VISIBLE);
						ll_item_mess.setVisibility(View.VISIBLE);

						//隐藏评论布局
						ll_message_comment.setVisibility(View.GONE);
						tx_message_comment.setVisibility(View.GONE);


						tx_message.setVisibility(View.GONE);
						tx_message_name.setText("系统消息");
						ll_message.setVisibility(View.GONE);
						ll_system_message.setVisibility(View.VISIBLE);
						ll_other.setVisibility(View.GONE);

						//评论 赞 通知时间设置
						if(obj.getCreateTime() != null){

							// The pattern gives a 24-hour year/month/day hour:minute stamp. A null
							// time leaves whatever text an earlier bind put there.
							tx_message_time.setText( DateUtils.formatWithPattern(obj.getCreateTime(),"yyyy/MM/dd HH:mm"));
						}

						//系统通知内容
						tx_message_content2.setText(obj.getContent() != null? obj.getContent() : "");

						//系统消息图片
						if(obj.getRefCoverImageURL() != null){

							// Only the system layout uses img_message2; the other branches show
							// the cover in img_message.
							img_message2.setVisibility(View.VISIBLE);
							ImageLoader.getInstance().displayImage(obj.getRefCoverImageURL(), img_message2, options, animateFirstListener);

						}else{

							// Hidden here; a later bind that has an image sets it back to visible.
							img_message2.setVisibility(View.GONE);
						}

						//其他情况  或者 是否同意接受
					}else{


						//隐藏系统消息
						ll_system_message.setVisibility(View.GONE);
						// The non-system path resets these three views on every bind, undoing what
						// a system bind or a missing cover hid before.
						ll_other.setVisibility(View.VISIBLE);
						img_message.setVisibility(View.VISIBLE);


						//是评论
						if("MSG_COMMENT".equals(obj.getMsgType()) && "Y".equals(mUserSetting.getIsReceiveCommentNotificationYN())){

							//评论
							ll_message_comment.setVisibility(View.VISIBLE);
							re_message.setVisibility(View.GONE);

							tx_message_comment.setVisibility(View.VISIBLE);
							ll_item_mess.setVisibility(View.VISIBLE);
							type = COMMENT;
							tx_message.setVisibility(View.VISIBLE);
							ll_message.setVisibility(View.GONE);
							tx_message.setText("评论了我");

							//评论内容
							tx_message_comment.setText(obj.getContent() != null ? obj.getContent() : "");
							//用户名字
							tx_message_name1.setText(obj.getFromUser().getName()!= null ? obj.getFromUser().getName() : "");
							//评论时间
							if(obj.getCreateTime() != null){
							tx_message_time1.setText( DateUtils.formatWithPattern(obj.getCreateTime(),"yyyy/MM/dd HH:mm"));
							}

							//带过来的评论内容
							if(mMoment != null){

								tx_message_content.setText(mMoment.getContent() != null ? mMoment.getContent() : "");
							}

							 //评论者的头像
							ImageLoader.getInstance().displayImage(obj.getFromUser().getHeadImgURL(), comment_user_avatart, options, animateFirstListener);



							// With a cover URL, img_message keeps the VISIBLE state set on entry
							// to this path.
							if(obj.getRefCoverImageURL() != null){

								ImageLoader.getInstance().displayImage(obj.getRefCoverImageURL(), img_message, options, animateFirstListener);

							}else{

								// Set back to VISIBLE at the start of each later non-system bind.
								img_message.setVisibility(View.GONE);
							}

							//赞
						}else if("MSG_LIKE".equals(obj.getMsgType()) && "Y".equals(mUserSetting.getIsReceiveLikeNotificationYN())){

							// Like rows reuse the re_message header and put the sender's name in
							// tx_message_name, so getFromUser must be non-null.
							re_message.setVisibility(View.VISIBLE);

							//隐藏评论布局
							ll_message_comment.setVisibility(View.GONE);
							tx_message_comment.setVisibility(View.GONE);


							ll_item_mess.setVisibility(View.VISIBLE);
							// 设置  赞
							type = LIKE;
							tx_message.setVisibility(View.VISIBLE);
							ll_message.setVisibility(View.GONE);
							tx_message.setText("赞了我");
							tx_message_name.setText(obj.getFromUser().getName()!= null ? obj.getFromUser().getName() : "");
							//赞和通知消息
							//评论 赞 通知时间设置
							if(obj.getCreateTime() != null){

								tx_message_time.setText( DateUtils.formatWithPattern(obj.getCreateTime(),"yyyy/MM/dd HH:mm"));
							}

							if(mMoment != null){
							tx_message_content.setText(mMoment.getContent() != null? mMoment.getContent() : "");
							}

							if(obj.getRefCoverImageURL() != null){

								ImageLoader.getInstance().displayImage(obj.getRefCoverImageURL(), img_message, options, animateFirstListener);

							}else{

								img_message.setVisibility(View.GONE);
							}


							//艾特
						}else if("MSG_AT".equals(obj.getMsgType()) && "Y".equals(mUserSetting.getIsReceiveAtNotificationYN())){

							re_message.setVisibility(View.VISIBLE);

							//隐藏评论布局
							ll_message_comment.setVisibility(View.GONE);
							tx_message_comment.setVisibility(View.GONE);

							ll_item_mess.setVisibility(View.VISIBLE);
							// 设置  艾特
							type = AT;
							tx_message.setVisibility(View.GONE);
							ll_message.setVisibility(View.VISIBLE);
							tx_at.setText("了我");
							tx_message_name.setText( obj.getRefOwnerName() != null ?obj.getRefOwnerName() : "");

							//评论 赞 通知时间设置
							if(obj.getCreateTime() != null){

								tx_message_time.setText( DateUtils.formatWithPattern(obj.getCreateTime(),"yyyy/MM/dd HH:mm"));
							}

							//通知内容
							if(mMoment != null){

								tx_message_content.setText(mMoment.getContent() != null ? mMoment.getContent() : "");
							}


							//图片
							if(obj.getRefCoverImageURL() != null){

								ImageLoader.getInstance().displayImage(obj.getRefCoverImageURL(), img_message, options, animateFirstListener);

							}else{

								img_message.setVisibility(View.GONE);
							}

						}

					}

			}
    }

    private DisplayImageOptions options;
   	/**
   	 * Each row creates its own listener, so the record of already-faded URLs is per row, not
   	 * shared across the list.
   	 */
   	private ImageLoadingListener animateFirstListener = new AnimateFirstListener();
   
   	/**
   	 * Fades an image in only the first time its URI finishes loading for this listener. Later
   	 * loads of the same URI, such as on a rebind, appear without animation.
   	 */
   	private class AnimateFirstListener extends SimpleImageLoadingListener {
   
   		/**
   		 * A synchronized wrapper around the URIs already faded in. It only grows, by one entry per
   		 * distinct URI, and contains() scans it linearly.
   		 */
   		final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
   
   		@Override
   		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {


   			// A failed load delivers no bitmap, so nothing is recorded and a later success can
   			// still fade in.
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
    @Override
    public void onClick(View v) {
        // The system layout and the comment/image views are never visible together, so a click
        // reaches at most one of these paths for the current binding.
        switch (v.getId()) {
            case R.id.ll_system_message: //系统消息
            {

				// refType is matched against exact strings, and any other value does nothing. This
				// case fetches calendar details asynchronously and passes the row to the callback.
				if("REF_CALDENDAR_TIMEBOOKINGLIST".equals(mData.getRefType())){

					GetCalendarDetailRequest request = new GetCalendarDetailRequest();
					//日历ID
					request.setCalendarId(Long.valueOf(mData.getRefId()));
					GetCalendarDetailTask task = new GetCalendarDetailTask(mContext,request,new CalendarDetailCallback(this));
					task.startRequest();

				}else if("REF_CALDENDAR_TIMEBOOKING_SINGLIST".equals(mData.getRefType())){

					// This case opens the sign-in QR screen directly, with no network request,
					// passing the calendar id under "calendar_id".
					Intent intent = new Intent(mContext,SignInQrCodeActivity.class);
					//日历ID
					intent.putExtra("calendar_id",Long.valueOf(mData.getRefId()));
					mContext.startActivity(intent);

				}else if("REF_TRAININGPLAN".equals(mData.getRefType())){

					Intent intent = new Intent(mContext,StudentPlanDetailActivity.class);
					intent.putExtra("get_student_plan_id", Long.valueOf(mData.getRefId()));
					// Plan type 0 is passed along with the plan id; the receiving screen decides
					// what it means.
					intent.putExtra("plan_type",0);
					mContext.startActivity(intent);

				}else if("REF_CALDENDAR_TIMEBOOKINGDETAIL".equals(mData.getRefType())){

					GetCalendarTimeBookingDetailRequest request = new GetCalendarTimeBookingDetailRequest();
					//排期ID
					request.setBookingId(Long.valueOf(mData.getRefId()));
					// The booking detail is loaded asynchronously, and BookingDetailCallback gets
					// this row to act on the result.
					GetCalendarTimeBookingDetailTask task = new GetCalendarTimeBookingDetailTask(mContext,request,new BookingDetailCallback(this));
					task.startRequest();

				}else if("REF_TRAININGRECORD".equals(mData.getRefType())){

					Intent intent = new Intent(mContext,StudentRecodeDetailActivity.class);
					// The record screen uses the same extra key as the plan screen, here carrying
					// the record's refId.
					intent.putExtra("get_student_plan_id", Long.valueOf(mData.getRefId()));
					mContext.startActivity(intent);

				}


            }break;
            // Both the comment area and the cover image fall through to load the referenced
            // moment. Long.parseLong requires refId to be numeric. MomentDetailCallback3 receives
            // this row.
            case R.id.ll_other: //评论
            case R.id.img_message: //图片

                GetMomentDetailRequest request = new GetMomentDetailRequest();
                    request.setMomentId(Long.parseLong(mData.getRefId()));
                    MomentDetailLoader multiLoader = new MomentDetailLoader(mContext, request, new MomentDetailCallback3(this));
                    multiLoader.startRequest();

                break;
        }
    }
}
