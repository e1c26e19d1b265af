/*
 * A ViewPager that advances its pages on a timer and reports short taps. AutoPlayHandler reposts
 * itself every mDelayedTime ms (3000 by default). A touch down pauses it and the touch up restarts
 * it. onTouchEvent also stops parents from intercepting mostly horizontal drags, and it calls the
 * OnTapListener when the finger lifts within 5 px of where it went down.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.umeng.socialize.utils.Log;

public class MyViewPager extends ViewPager {
	private Context mContext;
	private float mDownX;
	private float mDownY; 
	/**
	 * mMDownX and mMDownY hold the ACTION_DOWN position that move and up events are compared
	 * against.
	 */
	private float mMDownX;
	private float mMDownY;
	private long mDownTime; // 按下时间
	
	
	public interface OnTapListener {
		void onTap();
	}

	private OnTapListener listener;
	/**
	 * Each tick advances one page and wraps to the first page after the last. A tick does not
	 * change the page while no adapter is set or the adapter has no pages.
	 */
	class AutoPlayHandler extends Handler implements Runnable {

		@Override
		public void run() {
			if (getAdapter() != null && getAdapter().getCount() > 0) {
				MyViewPager.this.setCurrentItem((MyViewPager.this.getCurrentItem() + 1) % getAdapter().getCount()); 
			}
			// Reposting from run keeps the loop going until stop() clears the queue.
			postDelayed(this, mDelayedTime);
		}

		public void start() {
			// Clearing first keeps repeated start calls from stacking several timers.
			stop();
			postDelayed(this, mDelayedTime);
		}

		public void stop() {
			// A null token removes every pending callback and message on this handler.
			this.removeCallbacksAndMessages(null);
		}

	}

	private long mDelayedTime;
	private long defalutTime = 3000;
	private AutoPlayHandler mAuto = new AutoPlayHandler();

	/**
	 * A tick that is already posted keeps its old delay; the new value applies from the next
	 * posting.
	 */
	public void setDelayedTime(long mDelayedTime) {
		this.mDelayedTime = mDelayedTime;
	}

	public long getDelayedTime() {
		return this.mDelayedTime;
	}

	public MyViewPager(Context context) {
		this(context, null);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDelayedTime = defalutTime;
		mAuto.start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mAuto.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		mAuto.stop();
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent arg0) {
		switch(arg0.getAction()){
		case MotionEvent.ACTION_DOWN:
			mAuto.stop();
			mMDownX = arg0.getX();
			mMDownY = arg0.getY();
			mDownTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_MOVE:
			float upX = arg0.getX();
			float upY = arg0.getY();

			// Example: a move of 30 px across and 10 px down counts as horizontal, so parents may
			// not take the gesture.
			if(Math.abs(upX - mMDownX) > Math.abs(upY - mMDownY)){
				//如果是横向的滑动，向父类申请，让其禁止拦截事件
				requestDisallowInterceptTouchEvent(true);
			}else{
				requestDisallowInterceptTouchEvent(false);
			}
			
			break;
		case MotionEvent.ACTION_UP:
			mAuto.start();
			float upXu = arg0.getX();
			float upYu = arg0.getY();


			long mUpTime = System.currentTimeMillis();

			// A tap needs less than 5 px of movement on each axis; for example, down at (100,100)
			// and up at (103,98) qualifies.
			if (Math.abs(upXu - mMDownX) < 5 && Math.abs(upYu - mMDownY) < 5 && mUpTime - mDownTime > 1) {
				Log.d("temp", "######################Math.abs(upY - mDownY)##################" + listener);
				if (listener != null) {
					listener.onTap();
				}
			}
			break;
		default:
			break;
		}


		
		// Every event still goes to the superclass, so paging works alongside the tap and timer
		// handling.
		return super.onTouchEvent(arg0);
	}
	
	public void setOnMyViewPagerListener(OnTapListener onTapListener){
		this.listener = onTapListener;
	}
}
