/*
 * Slides NavigationHelper's two overlay halves apart, the top half up and the bottom half down,
 * each by its own height, over one shared duration. The AnimatorSet is kept in
 * NavigationHelper.splitAnimator so cancelSplitAnimation can reach it. SplitAnimatorListener
 * removes the overlays when the set ends or is cancelled.
 */
package com.jx.app.gym.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.View;

final class SplitAnimationStarter implements Runnable {

    final Activity activity;
    final TimeInterpolator interpolator;
    final int duration;

    SplitAnimationStarter(Activity activity, TimeInterpolator interpolator, int duration) {
        this.activity = activity;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    @Override
    public void run() {
        NavigationHelper.splitAnimator = new AnimatorSet();

        // Hardware layers are used while the halves slide; removeSplitViews sets them back to
        // none.
        NavigationHelper.topHalf.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        NavigationHelper.bottomHalf.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        NavigationHelper.splitAnimator.addListener(new SplitAnimatorListener(this));

        // The targets are absolute translations: an 800 px top half ends at -800, fully above its
        // start.
        float topY = -NavigationHelper.topHalf.getHeight();
        float bottomY = NavigationHelper.bottomHalf.getHeight();

        Animator translateTop = ObjectAnimator.ofFloat(NavigationHelper.topHalf, "translationY", topY);
        Animator translateBottom = ObjectAnimator.ofFloat(NavigationHelper.bottomHalf, "translationY", bottomY);

        // A null interpolator leaves each ObjectAnimator with its default interpolator.
        if (interpolator != null) {
            translateTop.setInterpolator(interpolator);
            translateBottom.setInterpolator(interpolator);
        }

        // The set's duration is applied to both child animators.
        NavigationHelper.splitAnimator.setDuration(duration);
        NavigationHelper.splitAnimator.playTogether(translateTop, translateBottom);
        NavigationHelper.splitAnimator.start();
    }
}
