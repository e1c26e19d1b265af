/*
 * Resets a TitanicTextView when its sinking AnimatorSet ends: it turns sinking off, requests a
 * redraw and clears the owner's animatorSet. The set repeats forever, so this end callback arrives
 * only after a cancel, such as the one from stopAnimation.
 */
package com.jx.app.gym.anim;

import android.animation.Animator;
import android.os.Build;

class SinkingListener implements Animator.AnimatorListener {

    final SinkingStarter starter;

    SinkingListener(SinkingStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        starter.view.setSinking(false);
        // postInvalidateOnAnimation exists only from API 16, so older devices use postInvalidate
        // instead.
        if (Build.VERSION.SDK_INT < 16) {
            starter.view.postInvalidate();
        } else {
            starter.view.postInvalidateOnAnimation();
        }
        starter.owner.animatorSet = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
