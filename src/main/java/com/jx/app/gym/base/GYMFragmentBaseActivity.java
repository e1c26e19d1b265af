/*
 * FragmentActivity base that repeats GYMBaseActivity's praise dialog, keyboard hiding and 800 ms
 * double-tap gate. Its lastClickTime is a separate static, so this gate and GYMBaseActivity's gate
 * do not share timing.
 */
package com.jx.app.gym.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.elmelix.jianxiaoxi.R;

public class GYMFragmentBaseActivity extends FragmentActivity {

	Dialog praiseDialog;

	private Animation love_anim;
	private ImageView praiseImg;

	private final int DISMISS_LOVE_DIALOG = 1;
	protected Handler mHandler = new FragmentActivityHandler(this);

	public void showPraiseDialog() {
		if (praiseDialog == null) {
			praiseDialog = new Dialog(this, R.style.waitting_dialog);
			praiseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			praiseDialog.setContentView(R.layout.window_praise);
			praiseImg = (ImageView) praiseDialog
					.findViewById(R.id.img_praise_big);
			love_anim = AnimationUtils.loadAnimation(this, R.anim.love_anim);
		}
		// Unlike GYMBaseActivity, this class does not set canceled-on-touch-outside, so the dialog
		// keeps whatever its style sets.
		praiseDialog.show();
		praiseImg.startAnimation(love_anim);
		// Queues DISMISS_LOVE_DIALOG on mHandler 300 ms after the animation starts.
		mHandler.sendEmptyMessageDelayed(DISMISS_LOVE_DIALOG, 300);
	}

	/**
	 * Empty hook that subclasses may override.
	 */
	protected void dismissPraiseDialog() {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isHideInput(v, ev)) {
				HideSoftInput(v.getWindowToken());
			}
			// Any ACTION_DOWN within 800 ms of the last accepted one is consumed and never reaches
			// the views.
			if (isFastDoubleClick()) {
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean isHideInput(View v, MotionEvent ev) {
		if (v != null && (v instanceof EditText)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
					+ v.getWidth();
			// Strict bounds test: a touch on the field's edge counts as outside and hides the
			// keyboard.
			if (ev.getX() > left && ev.getX() < right && ev.getY() > top
					&& ev.getY() < bottom) {
			} else {
				return true;
			}
		}
		return false;
	}

	private void HideSoftInput(IBinder token) {
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	private static long lastClickTime;

	/**
	 * 防止短时间内事件多次触发(防止按钮被连续点击)
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// Only an accepted tap updates lastClickTime, so rapid taps are measured from the first
		// accepted tap, not from the previous one.
		if (0 < timeD && timeD < 800) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
