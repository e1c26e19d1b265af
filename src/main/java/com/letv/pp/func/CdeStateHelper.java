/*
 * Polls a local state endpoint derived from a play URL on a background thread and reports changes
 * in the downloaded duration to a listener on a chosen looper. start builds the state URL and
 * launches the poller, and stop clears the loop flag and interrupts it. The poller stores each new
 * value in mLastDuration, which getDownloadDuration reads, and posts it through StateHandler so
 * the listener runs on the callback looper rather than the poller thread.
 */
package com.letv.pp.func;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.letv.pp.listener.CdeStateListener;

import org.json.JSONObject;

public class CdeStateHelper {
	
	private static final String TAG = "CdeStateHelper";
	
	private static final int MSG_STATE_CHANGE = 1;
	private final CdeStateListener mListener;
	private final StateHandler mStateHandler;
	private long mSleepTime = 1000L;
	private long mLastDuration;

	private Thread	mStateThread;
	private boolean	mIsLooper;
	String 			mStateUrl;
	
	/**
	 * A null looper falls back to the constructing thread's looper, so in that case construct this
	 * on a thread that has one.
	 */
	public CdeStateHelper(CdeStateListener listener, Looper callbackLooper) {
		mListener = listener;
		if(callbackLooper == null) {
			callbackLooper = Looper.myLooper();
		}
		mStateHandler = new StateHandler(callbackLooper);
	}
	
	public boolean start(String url) {
		return start(url, mSleepTime);
	}
	
	public boolean start(String url, long sleepTime) {
		// Only play URLs on the loopback host are accepted, and a rejected URL also clears
		// mStateUrl.
		if(TextUtils.isEmpty(url) || !url.startsWith("http://127.0.0.1")) {
			LogTool.e(TAG, "start. state url(null), play url(%s)", url);
			mStateUrl = null;
			return false;
		}
		mStateUrl = url.replace("/play?", "/state/play?") + 
				"&cde=1&simple=1&maxDuration=1000";
		// Intervals under 500 ms are ignored and the previous interval (1000 ms by default) is
		// kept.
		if(sleepTime >= 500) {
			mSleepTime = sleepTime;
		}
		// The URL and interval have already been updated here, so a running poller uses them on
		// its next pass even though this returns false.
		if(mStateThread != null) {
			LogTool.e(TAG, "start. thread already running, play url(%s)", url);
			return false;
		}
		mIsLooper = true;
		mStateThread = new Thread() {
			@Override
			public void run() {
				doGetStateHandle();
			}
		};
		try {
			mStateThread.start();
			return true;
		}catch(Exception e) {
			LogTool.e(TAG, "start. " + e.toString());
		}
		return false;
	}
	
	/**
	 * Interrupting wakes the poller from its sleep so it exits at once, and nulling the thread
	 * lets start launch a new one.
	 */
	public boolean stop() {
		if(mStateThread != null) {
			mIsLooper = false;
			try {
				mStateThread.interrupt();
			} catch (Exception e) {}
			mStateThread = null;
			return true;
		}
		return false;
	}
	
	public long getDownloadDuration() {
		return mLastDuration;
	}
	
	// Polls the state url until stopped or five consecutive failures occur.
	final void doGetStateHandle() {
		// errorCount counts consecutive failures: any successful parse resets it, and five empty
		// responses or parse errors in a row end the loop.
		int errorCount = 0;
		String retString;
		JSONObject result;
		int totle;
		while(mIsLooper) {
			retString = Func.doHttpGet(mStateUrl, -1, true);
			if(TextUtils.isEmpty(retString)) {
				errorCount++;
				if(errorCount >= 5) {
					LogTool.e(TAG, "doGetStateHandle. http failed count(%s)", errorCount);
					break;
				}
			} else {
				try {
					result = new JSONObject(retString);
					result = result.getJSONObject("data");
					totle = result.getInt("downloadedDuration");
					// Only changes are posted, so polls returning 3000, 3000, 4000 produce two
					// callbacks.
					if(mLastDuration != totle) {
						mLastDuration = totle;
						// mIsLooper is checked again so nothing is posted after stop.
						if(mListener != null && mIsLooper) {
							mStateHandler.sendMessage(mStateHandler.obtainMessage(MSG_STATE_CHANGE, totle, 0));
						}
					}
					errorCount = 0;
				}catch(Exception e) {
					errorCount++;
					if(errorCount >= 5) {
						LogTool.e(TAG, "doGetStateHandle. json failed count(%s)", errorCount);
						break;
					}
				}
			}
			try {
				// The interrupt from stop lands here and ends the loop.
				Thread.sleep(mSleepTime);
			} catch (InterruptedException e) {
				break;
			}
		}
	}
	
	private class StateHandler extends Handler {
		
		public StateHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_STATE_CHANGE:
				if(mListener != null) {
					mListener.onDownloadDurationChange(msg.arg1);
				}
			}
		}
	}
}
