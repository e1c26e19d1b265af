/*
 * Base activity for the app's screens, built on KJActivity. It offers a loading dialog built on
 * first use with an optional percent label, a short praise dialog and a confirm/cancel selection
 * dialog. It registers a broadcast receiver for two actions in initData and unregisters it in
 * onDestroy. It also filters touches: a down outside a focused EditText hides the keyboard, and
 * downs less than 800 ms apart are dropped. mHandler is shared, since the praise dialog queues a
 * message on it and the gesture listener receives it in initData.
 */
package com.jx.app.gym.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.app.gym.callback.BaseRequestTask.LoadStateObserver;
import com.jx.app.gym.ui.widgets.SelectionDialog;
import com.jx.app.gym.ui.widgets.TitanicTextView;
import com.jx.app.gym.utils.GestureListener;
import com.jx.app.gym.utils.ToastUtils;
import com.elmelix.jianxiaoxi.R;

import org.kymjs.kjframe.KJActivity;

public abstract class GYMBaseActivity extends KJActivity {

	/**
	 * Static, so the double-tap gate is shared by all instances of this class and its subclasses.
	 */
	private static long lastClickTime;

	Dialog praiseDialog;
	Dialog loadingDialog;
	private Animation love_anim;
	private Dialog mSelectionDialog;
	private ImageView praiseImg;

	private final int SHOW_WAITTING_DIALOG = 5001;
	private final int DISMISS_WAITTING_DIALOG = 5002;
	private final int DISMISS_LOVE_DIALOG = 1;
	public Handler mHandler = new BaseActivityHandler(this);
	protected LoadStateObserver mPreFinishObserver = new BaseLoadStateObserver(
			this);
	GestureListener onTouchListener = new GestureListener();
	private BroadcastReceiver mBaseBroadCastReceiver = new ActivityReceiver(
			this);

	@Override
	public void initData() {
		super.initData();
		// The gesture listener gets mHandler here, before any view is given the listener through
		// setTouchFinishAnim.
		onTouchListener.setHandler(mHandler);
		registBaseReceiver();
	}

	protected void setTouchFinishAnim(View view) {
		view.setOnTouchListener(onTouchListener);
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		finish();
		// Called after finish so the slide-right pair replaces the default exit animation.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	private TitanicTextView tx_loading;
	private TextView tx_percent;

	/**
	 * The dialog is built once and reused; later calls only show it again.
	 */
	public void showProgressDialog() {
		if (loadingDialog == null) {
			loadingDialog = new Dialog(aty, R.style.waitting_dialog);
			loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			loadingDialog.setContentView(R.layout.window_loading);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	public void showProgressDialog(boolean isShowIcon) {
		if (loadingDialog == null) {
			loadingDialog = new Dialog(aty, R.style.waitting_dialog);
			loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			loadingDialog.setContentView(R.layout.window_loading);
			loadingDialog.setCanceledOnTouchOutside(false);
			// isShowIcon is read only when the dialog is first built; a dialog already built by
			// either overload keeps its percent label as it was.
			if (isShowIcon) {
				tx_percent = (TextView) loadingDialog
						.findViewById(R.id.tx_percent);
				tx_percent.setVisibility(View.VISIBLE);
			}
		}
		loadingDialog.show();
	}

	/**
	 * Does nothing unless the dialog was first built with isShowIcon true, because only then is
	 * tx_percent looked up.
	 */
	protected void setGymProgress(int parcent) {
		if (tx_percent != null) {
			Log.d("temp", "#############setGymProgress###int##########"
					+ parcent);
			tx_percent.setText(parcent + " %");
		}
	}

	/**
	 * parcent is a fraction, and its percentage is cut at the decimal point, keeping at least two
	 * characters: 0.25 gives "25.0", then "25". 0.0625 gives "6.25", then "6.", then "06". 1.0
	 * gives "100".
	 */
	public void setGymProgress(double parcent) {
		if (tx_percent != null) {
			String str = (100 * parcent) + "";
			str = str.substring(0, Math.max(2, str.indexOf('.')));
			if (str.endsWith(".")) {
				str = "0" + str.substring(0, 1);
			}
			Log.d("temp", "#############setGymProgress###double##########" + str);
			tx_percent.setText(str + " %");
		}
	}

	public void disMissProgressDialog() {
		// dismiss can throw IllegalArgumentException when the dialog's window is no longer
		// attached; that error is dropped.
		try {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} catch (IllegalArgumentException ex) {}
	}

	protected void showPraiseDialog() {
		if (praiseDialog == null) {
			praiseDialog = new Dialog(this, R.style.waitting_dialog);
			praiseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			praiseDialog.setContentView(R.layout.window_praise);
			praiseImg = (ImageView) praiseDialog.findViewById(R.id.img_praise_big);
			love_anim = AnimationUtils.loadAnimation(this, R.anim.love_anim);
		}
		// Set on every show, while the dialog, image and animation are built only once.
		praiseDialog.setCanceledOnTouchOutside(false);
		praiseDialog.show();
		praiseImg.startAnimation(love_anim);
		// Queues DISMISS_LOVE_DIALOG on mHandler 300 ms after the animation starts.
		mHandler.sendEmptyMessageDelayed(DISMISS_LOVE_DIALOG, 300);
	}

	protected void showSelectionDialog(String message,
			View.OnClickListener listener) {
		// A new dialog is built on each call. The cancel button gets a WidgetClickListener holding
		// this dialog, and the confirm button gets the caller's listener.
		SelectionDialog dialog = new SelectionDialog(this);
		dialog.setHintText(message);
		dialog.setCancelButton(getString(R.string.str_cancle),
				new WidgetClickListener(this, dialog));
		dialog.setConfirmButton(getString(R.string.str_confirm), listener);
		dialog.show();
	}

	final void showNotifyMst(final String content) {
		ToastUtils.show(this, content);
	}

	/**
	 * Called from initData; both actions are delivered to mBaseBroadCastReceiver.
	 */
	private void registBaseReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("KEYWORDS_REGISTED_RECEIVER_RRROR_MSG");
		filter.addAction("ACTION_LIST_TOTAL_SIZE_CHANGE");
		registerReceiver(mBaseBroadCastReceiver, filter);
	}

	/**
	 * Empty hook that subclasses may override.
	 */
	protected void onDataTotalSizeChange(int totalsize) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, and that case is ignored.
		try {
			if (mBaseBroadCastReceiver != null)
				unregisterReceiver(mBaseBroadCastReceiver);
		} catch (IllegalArgumentException ex) {

		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			// v is non-null whenever isHideInput returns true, so the token lookup is reached only
			// with a focused view.
			if (isHideInput(v, ev)) {
				HideSoftInput(v.getWindowToken());
			}
			// Every ACTION_DOWN passes through this gate, not only button taps; returning true
			// drops the down without dispatching it.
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
			// These are the focused field's bounds in window coordinates. The test is strict, so a
			// touch exactly on an edge counts as outside.
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
					+ v.getWidth();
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
			// HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
			im.hideSoftInputFromWindow(token,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 防止短时间内事件多次触发(防止按钮被连续点击)
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// With taps at 1000 and 1500 ms, the second tap is within 800 ms and returns true without
		// moving lastClickTime. A tap at 1900 ms is 900 ms after 1000 and passes. A gap of zero or
		// a negative gap also passes.
		if (0 < timeD && timeD < 800) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
