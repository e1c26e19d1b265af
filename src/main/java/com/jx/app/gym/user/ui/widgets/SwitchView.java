package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 滑动开关: 拖动滑块(CursorTouchListener), 松手后滑到最近的一端(SwitchAnimationListener 复位,
 * SwitchHandler 重新布局), 状态变了就回调 OnCheckedChangeListener。右端为选中。
 */
public class SwitchView extends FrameLayout {

	public interface OnCheckedChangeListener {
		void onCheckedChanged(boolean isChecked);
	}

	ImageView iv_switch_cursor;
	int cursor_left, cursor_top, cursor_right, cursor_bottom;
	int bg_left, bg_right;
	int margin = 4;
	/** 1: the cursor slides left, 2: right. */
	int currentFlag;
	boolean isChecked;
	boolean checkedChange;
	final Handler mHandler = new SwitchHandler(this);
	OnCheckedChangeListener onCheckedChangeListener;

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		iv_switch_cursor = new ImageView(context);
		iv_switch_cursor.setBackgroundColor(0xFFFFFFFF);
		addView(iv_switch_cursor, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		iv_switch_cursor.setOnTouchListener(new CursorTouchListener(this));
		changeTextColor();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		bg_left = 0;
		bg_right = right - left;
		int size = bottom - top - 2 * margin;
		int l = isChecked ? bg_right - margin - size : bg_left + margin;
		iv_switch_cursor.layout(l, margin, l + size, margin + size);
	}

	/** After a drag: slides the cursor to the nearer end and records whether the state flips. */
	void calculateIscheck() {
		int middle = (bg_left + bg_right) / 2;
		boolean toRight = (cursor_left + cursor_right) / 2 > middle;
		checkedChange = toRight != isChecked;
		currentFlag = toRight ? 2 : 1;
		int offset = toRight ? bg_right - margin - cursor_right : cursor_left - bg_left - margin;
		TranslateAnimation animation = new TranslateAnimation(0, toRight ? offset : -offset, 0, 0);
		animation.setDuration(150);
		animation.setAnimationListener(new SwitchAnimationListener(this, offset));
		iv_switch_cursor.startAnimation(animation);
	}

	/** Track colour follows the state. */
	void changeTextColor() {
		setBackgroundColor(isChecked ? 0xFF4CD964 : 0xFFCCCCCC);
	}
}
