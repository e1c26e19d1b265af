/*
 * Animation listener that makes its ImageButton clickable once the animation ends; start and
 * repeat events do nothing.
 */
package com.jx.app.gym.anim;

import android.view.animation.Animation;
import android.widget.ImageButton;

/** 菜单按钮滑入结束后可以点击 */
class ButtonShowListener implements Animation.AnimationListener {

    private final ImageButton button;

    ButtonShowListener(ImageButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clicks are enabled only here, after the animation has ended.
        button.setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
