/*
 * Removes NavigationHelper's split overlays when the split animation ends or is cancelled.
 */
package com.jx.app.gym.anim;

import android.animation.Animator;

class SplitAnimatorListener implements Animator.AnimatorListener {

    final SplitAnimationStarter starter;

    SplitAnimatorListener(SplitAnimationStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        NavigationHelper.removeSplitViews(starter.activity);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        NavigationHelper.removeSplitViews(starter.activity);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
