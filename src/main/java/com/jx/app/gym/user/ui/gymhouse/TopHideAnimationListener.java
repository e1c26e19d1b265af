/*
 * Sets the video activity's top control bar to GONE when its leave animation ends; toggleControls
 * attaches this listener next to the bottom bar's listener.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.view.View;
import android.view.animation.Animation;

/**
 * 标签隐藏
 */
class TopHideAnimationListener extends GymHouseVideoActivity.EmptyAnimationListener {

    final GymHouseVideoActivity activity;

    TopHideAnimationListener(GymHouseVideoActivity gymHouseVideoActivity) {
        // Qualified super call, needed because EmptyAnimationListener is an inner class.
        gymHouseVideoActivity.super();
        activity = gymHouseVideoActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        activity.topLayout.setVisibility(View.GONE);
    }
}
