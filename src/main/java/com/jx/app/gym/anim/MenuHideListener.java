/*
 * Animation listener, possibly shared by a menu's buttons, that sets the whole menu to GONE once
 * no other child animation is still running.
 */
package com.jx.app.gym.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/** 菜单按钮滑出结束后隐藏整个菜单 */
class MenuHideListener implements Animation.AnimationListener {

    private final ViewGroup menu;

    MenuHideListener(ViewGroup menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 等最后一个按钮的动画结束再隐藏
        for (int i = 0; i < menu.getChildCount(); i++) {
            Animation a = menu.getChildAt(i).getAnimation();
            // The animation that just ended is skipped. A child with no animation, or with one
            // that has finished, does not hold back hiding.
            if (a != null && a != animation && !a.hasEnded()) {
                return;
            }
        }
        // GONE also frees the menu's layout space.
        menu.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
