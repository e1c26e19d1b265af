/*
 * Builds and starts the sinking animation for one TitanicTextView and stores the AnimatorSet on
 * its LoadingAnimator so stopAnimation can cancel it. ObjectAnimator drives the view's maskX and
 * maskY properties by name, so the view must expose matching float setters.
 */
package com.jx.app.gym.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import com.jx.app.gym.ui.widgets.TitanicTextView;

class SinkingStarter implements Runnable {

    final LoadingAnimator owner;
    final TitanicTextView view;

    SinkingStarter(LoadingAnimator owner, TitanicTextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        view.setSinking(true);

        // maskX runs from 0 to 200 every 500 ms and restarts at 0 each cycle.
        ObjectAnimator maskX = ObjectAnimator.ofFloat(view, "maskX", 0, 200);
        maskX.setRepeatCount(ObjectAnimator.INFINITE);
        maskX.setDuration(500L);
        maskX.setStartDelay(0);

        int viewHeight = view.getHeight();
        // For a 60 px tall view, maskY swings between 30 and -30 and reverses each cycle. The
        // height is read at this point, so a view that has not been measured gives 0 for both
        // ends.
        ObjectAnimator maskY = ObjectAnimator.ofFloat(view, "maskY", viewHeight / 2, -viewHeight / 2);
        maskY.setRepeatCount(ObjectAnimator.INFINITE);
        maskY.setRepeatMode(ObjectAnimator.REVERSE);
        maskY.setDuration(500L);
        maskY.setStartDelay(0);

        owner.animatorSet = new AnimatorSet();
        owner.animatorSet.playTogether(maskX, maskY);
        owner.animatorSet.setInterpolator(new LinearInterpolator());
        owner.animatorSet.addListener(new SinkingListener(this));
        if (owner.animatorListener != null) {
            owner.animatorSet.addListener(owner.animatorListener);
        }
        owner.animatorSet.start();
    }
}
