/*
 * Finishes the given activity five minutes after the last onActivity call. The constructor starts
 * the first countdown and shutdown cancels it.
 */
package com.jx.app.gym.user.ui.qrdecoding.decoding;

import android.app.Activity;
import android.os.Handler;

/**
 * 5 分钟内没有扫到任何码就关闭扫码界面。
 */
public final class InactivityTimer implements Runnable {

	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;
	private final Activity activity;
	private final Handler handler = new Handler();

	public InactivityTimer(Activity activity) {
		this.activity = activity;
		onActivity();
	}

	public void onActivity() {
		// Removing the pending run first restarts the countdown instead of queueing a second
		// finish.
		handler.removeCallbacks(this);
		handler.postDelayed(this, INACTIVITY_DELAY_MS);
	}

	public void shutdown() {
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		activity.finish();
	}
}
