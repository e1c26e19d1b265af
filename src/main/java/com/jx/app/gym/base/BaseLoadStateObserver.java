/*
 * Passes a request task's load-state events to the activity's handler, posting 5001 before a
 * request and 5002 when it ends. The dialog changes then happen on the handler's thread.
 */
package com.jx.app.gym.base;

import com.jx.app.gym.callback.BaseRequestTask;

class BaseLoadStateObserver implements BaseRequestTask.LoadStateObserver {

	final GYMBaseActivity activity;

	BaseLoadStateObserver(GYMBaseActivity activity) {
		this.activity = activity;
	}

	// 加载之前,进行初始操作
	@Override
	public void onPreRequest() {
		activity.mHandler.sendEmptyMessage(5001);
	}

	// 加载结束,关闭dialog
	@Override
	public void onLoadFinish() {
		activity.mHandler.sendEmptyMessage(5002);
	}
}
