/*
 * Sets the video activity's bottom control bar to GONE when its leave animation ends;
 * toggleControls attaches this listener to that animation.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.view.View;
import android.view.animation.Animation;

class BottomHideAnimationListener extends GymHouseVideoActivity.EmptyAnimationListener {
    final GymHouseVideoActivity activity;

    BottomHideAnimationListener(GymHouseVideoActivity gymHouseVideoActivity) {
        // EmptyAnimationListener is a non-static inner class of the activity, so its constructor
        // must be called on an enclosing activity instance.
        gymHouseVideoActivity.super();
        activity = gymHouseVideoActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        activity.bottomLayout.setVisibility(View.GONE);
    }
}
