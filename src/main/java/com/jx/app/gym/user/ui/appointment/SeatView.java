/*
 * Renders one numbered seat as a square, clickable text cell and toggles its selection on click.
 * initStatus sets the seat's status, displayed number and whether the user has already booked,
 * then paints the cell for that status. Clicks pass from onClick to onCheckStatusChange, which
 * moves the seat between unchecked and checked, repaints it and notifies the registered
 * SeatTextStyler. A static flag shared by all seats allows only one checked seat at a time, and
 * every initStatus call clears that flag.
 */
package com.jx.app.gym.user.ui.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.ScreenUtils;

import org.kymjs.kjframe.ui.ViewInject;

public class SeatView extends TextView implements View.OnClickListener {

	public static final int SEAT_STATUS_UNCHECK = 0;
	public static final int SEAT_STATUS_CHECK = 1;
	public static final int SEAT_STATUS_LOCK = 2;
	public static final int SEAT_STATUS_MINE_BOOK_LOCK = 3;
	// 座位状态
	private int mCurrentStatus = SEAT_STATUS_LOCK;
	/**
	 * Shared by every SeatView; it is reset to -1 when a seat is unchecked.
	 */
	private static int LastCheckPosition = -1;
	/**
	 * Static, so once one seat is selected no other seat can be selected until that seat is
	 * unchecked or any seat runs initStatus.
	 */
	private static boolean isChecked = false;

	/**
	 * PADDING is in raw pixels, while WIDTH is in dp and is converted in initPara, so each seat is
	 * a 50dp square.
	 */
	private final int PADDING = 10;
	private final int WIDTH = 50;
	private int mPosition;
	private boolean mHaveBook = false;
	private SeatTextStyler onMySeatClickListener;

	public SeatView(Context context) {
		super(context);
		initPara();
	}

	public SeatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPara();
	}

	public SeatView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPara();
	}

	public void setOnMySeatClickListener(SeatTextStyler onMySeatClickListener) {
		this.onMySeatClickListener = onMySeatClickListener;
	}

	private void initPara() {
		this.setOnClickListener(this);
		this.setGravity(Gravity.CENTER);
		this.setPadding(PADDING, PADDING, PADDING, PADDING);
		this.setWidth(ScreenUtils.dpToPx(getContext(), WIDTH));
		this.setHeight(ScreenUtils.dpToPx(getContext(), WIDTH));
	}

	/**
	 * This resets the shared selection flag, so a seat painted here as SEAT_STATUS_CHECK does not
	 * block other seats; a status outside the four constants leaves the earlier style in place.
	 */
	public void initStatus(int status, int position, boolean ishaveBook) {
		this.mCurrentStatus = status;
		this.mPosition = position;
		this.isChecked = false;
		setText(Integer.toString(position));
		this.mHaveBook =  ishaveBook;

		switch (mCurrentStatus) {
		case SEAT_STATUS_CHECK:// 选中状态
			setBackgroundResource(R.color.light_orang5);
			setTextColor(getResources().getColor(R.color.white));
			break;
		case SEAT_STATUS_LOCK:// 不可选
			setTextColor(getResources().getColor(R.color.light_gray12));
			setBackgroundResource(R.drawable.btn_bg_light_gray_border2);
			break;
		case SEAT_STATUS_UNCHECK:// 默认可选
			setBackgroundResource(R.drawable.btn_bg_light_orange_border);
			setTextColor(getResources().getColor(R.color.light_gray14));
			break;			
		case SEAT_STATUS_MINE_BOOK_LOCK://我已经预约过的座位
			setBackgroundResource(R.color.light_orang5);
			setTextColor(getResources().getColor(R.color.white));
			break;
		}

	}

	@Override
	public void onClick(View v) {
		
		// Seats initialised with ishaveBook set to true only show a toast and never change status.
		if(!mHaveBook){
			onCheckStatusChange();
		}else{
			ViewInject.toast("亲，您已经定过位了！");
		}
	}

	private void onCheckStatusChange() {
		// SEAT_STATUS_MINE_BOOK_LOCK has no case here, so clicking such a seat changes nothing.
		switch (mCurrentStatus) {
		case SEAT_STATUS_UNCHECK:// 处于未选定状态。点击后可选定。
			// Selection goes ahead only when no seat holds the shared flag; otherwise a toast says
			// that only one seat can be chosen.
			if (!isChecked) {
				isChecked = true;
				setBackgroundResource(R.color.light_orang5);
				setTextColor(getResources().getColor(R.color.white));
				mCurrentStatus = SEAT_STATUS_CHECK;

				if (onMySeatClickListener != null) {
					onMySeatClickListener.applyStyleNormal(this, mPosition); // 样式改变时的接口回调
				}
			} else {
				ViewInject.toast("亲，只能选择一个座位哦！");
			}
			break;
		case SEAT_STATUS_CHECK:// 处于选定状态，点击后取消选定
			// 恢复为未选定状态
				isChecked = false;

				setBackgroundResource(R.drawable.btn_bg_light_orange_border);
				setTextColor(getResources().getColor(R.color.light_gray14));
				mCurrentStatus = SEAT_STATUS_UNCHECK;
				// 清除选中椅子位置
				LastCheckPosition = -1;

				if (onMySeatClickListener != null) {
					onMySeatClickListener.applyStyleSelected(this, mPosition); // 样式改变时的接口回调
				}

			break;
		// A locked seat keeps its status; the click only reports the seat to the listener and
		// reapplies the grey style.
		case SEAT_STATUS_LOCK: // 处于不可选定状态（被他人锁定）,点击后不变。
			mCurrentStatus = SEAT_STATUS_LOCK;
				// 回调
				if (onMySeatClickListener != null) {
					onMySeatClickListener.applyStyleBooked(this, mPosition); // 样式改变时的接口回调
				}
			setTextColor(getResources().getColor(R.color.light_gray12));
			setBackgroundResource(R.drawable.btn_bg_light_gray_border2);
			break;
		}

	}
}
