/*
 * GestureListener posts this delayed check after a release; it reports a single click only when no
 * newer press has replaced downTime and the press lasted under 500 ms.
 */
package com.jx.app.gym.utils;

import android.view.View;

//实现任务的类
class ClickCheckTask implements Runnable {

	GestureListener listener;
	View view;
	long pressTime, releaseTime;

	ClickCheckTask(GestureListener listener, long pressTime, long release,
			View view) {
		this.listener = listener;
		this.pressTime = pressTime;
		this.releaseTime = release;
		this.view = view;
	}

	@Override
	public void run() {
		// 期间没有新的按下，且按下到抬起不足500ms时，才作为单击处理
		if (pressTime == listener.downTime && releaseTime - pressTime < 500) {
			listener.sendClickMessage(view);
		}
	}
}
