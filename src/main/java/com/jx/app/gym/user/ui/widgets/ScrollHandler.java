/*
 * Animates the scroll view back to offset zero, moving it by eachStep on each message, every 5 ms,
 * while handleStop holds.
 */
package com.jx.app.gym.user.ui.widgets;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
	final CustomerScrollView scrollView;

	ScrollHandler(CustomerScrollView custView) {
		scrollView = custView;
	}

	@Override
	public void handleMessage(Message msg) {

		if (scrollView.scrollY != 0 && scrollView.handleStop) {
			scrollView.scrollY = scrollView.scrollY - scrollView.eachStep;
			// Clamps overshoot. Example: scrollY 12 with eachStep 5 goes to 7, then 2, then -3,
			// which becomes 0; the loop then stops because scrollY is zero.
			if ((scrollView.eachStep < 0 && scrollView.scrollY > 0)
					|| (scrollView.eachStep > 0 && scrollView.scrollY < 0)) {
				scrollView.scrollY = 0;
			}
			scrollView.mView.scrollTo(0, scrollView.scrollY);
			sendEmptyMessageDelayed(0, 5);
		}
	}
}
