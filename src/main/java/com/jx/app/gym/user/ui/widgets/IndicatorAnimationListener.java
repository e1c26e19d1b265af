/*
 * Each time the animation it listens to ends, it starts controlsView.tAnim on the progress
 * indicator image, so the indicator keeps playing.
 */
package com.jx.app.gym.user.ui.widgets;

import android.view.animation.Animation;

class IndicatorAnimationListener implements Animation.AnimationListener {
	final NavigationControlsView controlsView;

	IndicatorAnimationListener(NavigationControlsView controlsView) {
		this.controlsView = controlsView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		controlsView.img_progressIndicator.startAnimation(controlsView.tAnim);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
