/*
 * Runs a looping "sinking" mask animation on a TitanicTextView and stops it on request.
 * startAnimation runs a SinkingStarter at once if the view is set up, or hands it to the view
 * through SetupCallback to run once setup is done. The starter stores its AnimatorSet in
 * animatorSet, which stopAnimation cancels and SinkingListener clears when the set ends.
 */
package com.jx.app.gym.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.jx.app.gym.ui.widgets.TitanicTextView;

public class LoadingAnimator {

    private final int duration = 500;
    AnimatorSet animatorSet;
    Animator.AnimatorListener animatorListener;

    public Animator.AnimatorListener getAnimatorListener() {
        return animatorListener;
    }

    /**
     * Read only when the SinkingStarter runs, so a listener set after that point is not attached
     * to the running set.
     */
    public void setAnimatorListener(Animator.AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    public LoadingAnimator() {
    }

    public void startAnimation(final TitanicTextView titanicTextView) {
        Runnable runnable = new SinkingStarter(this, titanicTextView);

        //Make sure this view is setup
        if (!titanicTextView.isSetUp()) {
            titanicTextView.setAnimationSetupCallback(new SetupCallback(this, runnable));
        } else {
            //execute runnable immediately
            runnable.run();
        }
    }

    public void stopAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
