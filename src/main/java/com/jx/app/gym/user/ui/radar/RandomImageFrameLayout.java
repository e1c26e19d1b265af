/*
 * Places moment authors as avatars at random points around the frame's centre, each with a
 * distance caption and an optional blinking help label, and opens a user's moment when an item is
 * tapped. Callers set the list, call setLoopRange once per ring starting with ring 1, then call
 * show(). show sorts the slots by squared offset, and attach2Screen pairs the i-th moment with the
 * i-th slot. Help labels are toggled once a second by myHandler, which is stopped on detach and
 * restarted on attach. A tap requests that author's moments with type "M_BYUSERHLEP" and opens
 * CommentListActivity with the first one.
 */
package com.jx.app.gym.user.ui.radar;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.base.CallbackHandler;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.co.moment.GetMomentListResponse;
import com.jx.gym.entity.moment.Moment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.kymjs.kjframe.KJBitmap;

public class RandomImageFrameLayout extends FrameLayout {

	/**
	 * Every constructor calls init, which replaces this default with half of 30dp in pixels.
	 */
	private int imageRadias = 50;

	private Random mRandom;

	/**
	 * Slot offsets from the centre, in pixels, built by setLoopRange and ordered by sortList.
	 */
	List<IconInfo> mIconList = new ArrayList<IconInfo>();

	private int xCenter, yCenter;

	/**
	 * These hold only the most recent ring's values; every setLoopRange call overwrites them.
	 */
	private int mFromeRadius = 0;
	private int mMaxX, mMaxY;

	
	/**
	 * setMomentList replaces this reference, and the pairing with slots follows this list's order.
	 */
	List<Moment> mMomentList = new ArrayList<Moment>(); 
	
	
	private KJBitmap kjBitmap;
	LayoutInflater flater;
	private Animation slowDisplayAnim;
	
	//需要显示 求助字样的TextView列表
	List<TextView> mHelpText = new ArrayList<TextView>();
	
	/**
	 * Each message flips every collected help label, then schedules the next message one second
	 * later. The chain ends once mHelpText is empty.
	 */
	CallbackHandler myHandler = new CallbackHandler(new CallbackHandler.MessageCallback() {
		@Override
		public void handleMsg(Message msg) {
			
			if(mHelpText.size() > 0 ){
				for (TextView textView : mHelpText) {
					
					if(textView.getVisibility() == View.VISIBLE){
						textView.setVisibility(View.INVISIBLE);
					}else{
						textView.setVisibility(View.VISIBLE);
					}
				}
				
				myHandler.sendEmptyMessageDelayed(1, 1000);
			}
			
		}
	});

	public RandomImageFrameLayout(Context context) {
		super(context);
		init();
	}

	public RandomImageFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RandomImageFrameLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	
	private void init() {
		mRandom = new Random();
		
		kjBitmap = AppManager.getInstance().getKJBitmap();
		flater = LayoutInflater.from(getContext());
		slowDisplayAnim = AnimationUtils.loadAnimation(getContext(), R.anim.radar_item_anim);
		// For example, if dpToPx returns 60 for 30dp, the radius is 30.
		imageRadias = ScreenUtils.dpToPx(getContext(), 30.0f)/2;
	}

	public void setMomentList(List<Moment> momentList){
		mMomentList = momentList;
	}
	
	public void show() {
		// Old items are dropped here, and attach2Screen clears the old help labels.
		this.removeAllViews();
		sortList();

		// The centre comes from the current size, so before layout (width and height 0) items
		// gather around the top-left corner.
		attach2Screen(mIconList, this.getWidth() / 2, this.getHeight() / 2);
	}

	/**
	 * Index 1 clears the slots, and an index above 3 adds nothing. x and y are drawn independently
	 * from minRadius to maxRadius-1, for example 30..89 for (1,30,90). maxRadius must exceed
	 * minRadius or nextInt throws IllegalArgumentException.
	 */
	public void setLoopRange(int circleIndex,int minRadius,int maxRadius){
		this.mFromeRadius = minRadius;
		this.mMaxX = maxRadius - minRadius;
		this.mMaxY = maxRadius - minRadius;
		
		if(1==circleIndex){
			mIconList.clear();
		}
		
		if(circleIndex > 3){
			return;
		}
		
		for (int i = 0; i < 4; i++) {
			IconInfo iconInfo = new IconInfo();
			iconInfo.x = mFromeRadius + mRandom.nextInt(mMaxX);
			iconInfo.y = mFromeRadius + mRandom.nextInt(mMaxY);
			// For example, x=40 and y=50 give 1600+2500=4100, which is used only for ordering.
			iconInfo.distancSquare = iconInfo.x * iconInfo.x + iconInfo.y	* iconInfo.y;

			Log.d("temp","######mRandom x########"+iconInfo.x);
			Log.d("temp","######mRandom y########"+iconInfo.y);
			
			mIconList.add(iconInfo);
		}
	}
	
	/**
	 * Sorts in ascending order. Ring 1's largest value is 89²+89²=15842 and ring 2's smallest is
	 * 110²+110²=24200, so inner slots always come first.
	 */
	public void sortList() {
		//冒泡 升序。
		for (int i = 0; i < mIconList.size() - 1; i++)
			for (int j = 1; j < mIconList.size() - i; j++) {
				//如果当前不是升序，则交换
				if (mIconList.get(j - 1).distancSquare.compareTo(mIconList
						.get(j).distancSquare) > 0) {
					IconInfo temp = mIconList.get(j - 1);
					mIconList.set(j - 1, mIconList.get(j));
					mIconList.set(j, temp);
				}
			}
	}

	private void attach2Screen(List<IconInfo> iconList, int cX, int cY) {
		
		Log.d("temp","#########xCenter##########"+cX);
		Log.d("temp","#########yCenter##########"+cY);
		Log.d("temp","#########imageRadias##########"+imageRadias);
		
		// Only min(moments, slots) items are shown, and extra moments are skipped.
		int size = mMomentList.size();
		
		mHelpText.clear();
		
		for (int i = 0; i < size && i < iconList.size(); i++) {
			
			Moment moment = mMomentList.get(i);
			IconInfo iconInfo = iconList.get(i);
			
			int x = iconInfo.x;
			int y = iconInfo.y;

			int Y = 0;
			int X = 0;

			Log.d("distance","#####iconInfo.distancSquare#######"+iconInfo.distancSquare);
			
			// i%4 picks the quadrant, so every four consecutive slots spread over all four sides.
			// With cX=200, x=40 and radius 30, case 0 gives X=130 and case 1 gives X=270;
			// subtracting the radius below then gives leftMargin 100 or 240. abs mirrors a result
			// that goes negative.
			switch (i % 4) {
			// 第1象限 左上
			case 0:
				Y = Math.abs(cY - y - imageRadias);
				X = Math.abs(cX - x - imageRadias);
				break;
			// 第2象限 右上
			case 1:
				Y = Math.abs(cY - y - imageRadias );
				X = Math.abs(cX + x + imageRadias);
				break;
			// 第3象限 左下
			case 2:
				Y = Math.abs(cY + y + imageRadias);
				X = Math.abs(cX - x - imageRadias);
				break;
			// 第4象限 右下
			case 3:
				Y = Math.abs(cY + y + imageRadias);
				X = Math.abs(cX + x + imageRadias );
				break;
			}

			// 显示头像
			FrameLayout.LayoutParams FLP = new FrameLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// 51 is Gravity.TOP (48) | Gravity.LEFT (3), so the margins count from the top-left
			// corner.
			FLP.gravity = 51;
			FLP.leftMargin = (Integer.valueOf(X).intValue() - imageRadias);
			FLP.topMargin = (Integer.valueOf(Y).intValue() - imageRadias);
			
			
			// With a null parent, the root's layout attributes are not applied, and FLP sizes the
			// item instead.
			View itemView = flater.inflate(R.layout.radar_item, null);
			ImageView coach_avatar = (ImageView)itemView.findViewById(R.id.coach_avatar);
			ImageView user_avatar_img = (ImageView)itemView.findViewById(R.id.user_avatar_img);
			TextView tx_distance = (TextView)itemView.findViewById(R.id.tx_distance);
			TextView tx_help = (TextView)itemView.findViewById(R.id.tx_help);

			// The tag carries the moment to mOnClickListener.
			itemView.setTag(moment);
			itemView.setOnClickListener(mOnClickListener);
			
			Log.d("distance","#####moment.getIsRequestHelpYN()#######"+moment.getIsRequestHelpYN());
			// Only "Y" makes the label visible and adds it to the blink list.
			if("Y".equals(moment.getIsRequestHelpYN())){
				tx_help.setVisibility(View.VISIBLE);
				mHelpText.add(tx_help);
			}
			
			Log.d("temp","");
			coach_avatar.setVisibility(View.INVISIBLE);
			user_avatar_img.setVisibility(View.VISIBLE);
			
			kjBitmap.display(user_avatar_img,
					moment.getUser().getHeadImgURL(), 200, 200);
			
			// The value is shown in metres. Over 100000 it shows whole km, for example 123456
			// gives "123 km". From 1001 to 99999 it shows three decimals, for example 2345 gives
			// "2.345 km". Anything else shows metres, including 1000 and 100000.
			if(null != moment.getDistance()){
				String diTx="";
				int distance = moment.getDistance().intValue();
				if(distance > 100000){
					diTx = ( distance/1000 ) + " km";
				}else if(distance > 1000 && distance < 100000){
					diTx =  ( distance/1000 ) + "." + String.format("%03d", distance %1000)+ " km";
				}else{
					diTx =  distance + " m";
				}
				
				Log.d("temp","########moment.getId()###########"+moment.getId());
				Log.d("temp","########diTx############"+diTx);
				Log.d("temp","########moment.getDistance().intValue()############"+moment.getDistance().intValue());
				
				tx_distance.setText(diTx);
			}
			//设置男女
			Drawable genderImg;
            // Code 0 selects the lady icon, and any other value selects the man icon.
            if (moment.getUser().getGenderCode() == 0) {
            	genderImg = getResources().getDrawable(R.drawable.lady_icon_micro);
            } else {
            	genderImg = getResources().getDrawable(R.drawable.man_icon_micro);
            }
            //要加上下面这句代码，前面设置的Drawable才能显示
            genderImg.setBounds(0, 0, genderImg.getMinimumWidth(), genderImg.getMinimumHeight());
            //设置到控件中
            tx_distance.setCompoundDrawables(genderImg, null, null, null);
            
            //是否求助
            moment.getIsRequestHelpYN();
            
			addView(itemView, FLP);
			
			// One Animation object is shared by every avatar and restarted for each.
			user_avatar_img.setAnimation(slowDisplayAnim);
			user_avatar_img.startAnimation(slowDisplayAnim);
		}
		
		
		// Removing the pending message first keeps repeated show() calls from running parallel
		// blink chains.
		myHandler.removeMessages(1);
		myHandler.sendEmptyMessageDelayed(1, 1000);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Blinking resumes only if labels remain, since detaching removed pending messages.
		if(mHelpText.size() > 0){
			myHandler.removeMessages(1);
			myHandler.sendEmptyMessageDelayed(1, 1000);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		myHandler.removeMessages(1);
		super.onDetachedFromWindow();
	}
	
	/**
	 * Looks up the tapped item's author and opens that author's first returned moment.
	 */
	private OnClickListener mOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Moment moment = (Moment)v.getTag();
			
			if(moment != null){
				GetMomentListRequest getMomentListRequest = new GetMomentListRequest();
				getMomentListRequest.setType("M_BYUSERHLEP");
				getMomentListRequest.setUserId(moment.getUserId());
				if (AppManager.getInstance().getLocation() != null) {
					getMomentListRequest.setUserLat(new Double(AppManager.getInstance().getLocation().getLatitude()));
					getMomentListRequest.setUserLng(new Double(AppManager.getInstance().getLocation().getLongitude()));
				}
				GetRadarUserMomentListTask getRadarMomentListTask = new GetRadarUserMomentListTask(
						getContext(), getMomentListRequest,
						new BaseRequestTask.DataObserver<GetMomentListResponse>() {

							@Override
							public void onLoadFailObserver(String arg0, String arg1) {

							}

							@Override
							public void onLoadFinishObserver(
									GetMomentListResponse getMomentListResponse) {
								// A null response or an empty list does nothing, and only the
								// first moment is used.
								if(getMomentListResponse != null && getMomentListResponse.getList().size()>0){
									
									Moment moment = (Moment) getMomentListResponse.getList().get(0);
									
									Intent intent = new Intent(RandomImageFrameLayout.this.getContext(),CommentListActivity.class);
									intent.putExtra("moment",moment);
									
									RandomImageFrameLayout.this.getContext().startActivity(intent);
								}
							}
						});

				getRadarMomentListTask.startRequest();
			}
		}
	};
	

	/**
	 * Holds one slot: the x and y offsets from the centre in pixels, and the squared distance used
	 * for sorting.
	 */
	public class IconInfo {
		String imgUrl;
		int x;
		int y;
		Integer distancSquare;
		int sumOfSquares;
	}
	
	/**
	 * Follows the same pattern as the activity's task: it registers the observer and runs without
	 * a progress dialog.
	 */
	public class GetRadarUserMomentListTask extends BaseRequestTask<GetMomentListRequest, GetMomentListResponse> {
		
		public GetRadarUserMomentListTask(Context context, GetMomentListRequest request,BaseRequestTask.DataObserver<GetMomentListResponse> dataObserver) {
			super(context, request);
			this.registerDataObserver(dataObserver);
			super.setShowProgressDialog(false);
		}
	}
}
