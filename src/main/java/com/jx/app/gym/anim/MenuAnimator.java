/*
 * Animates a ViewGroup of ImageButtons as a fan-out menu. showMenu slides each button from a point
 * offset by its margins back to its laid-out place with an overshoot, and hideMenu slides them
 * back out with an anticipation, with up to 100 ms between buttons. xOffset and yOffset are static
 * pixel offsets shared by both methods, and initOffsets rescales them for the screen density.
 */
package com.jx.app.gym.anim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;

public class MenuAnimator {

    /**
     * Pixel defaults used until initOffsets runs; at density 3.0 initOffsets gives 32 and -26.
     */
    private static int xOffset = 34;
    private static int yOffset = -22;

    public static void initOffsets(Context context) {
        xOffset = (int)(10.667 * context.getResources().getDisplayMetrics().density);
        yOffset = -(int)(8.667 * context.getResources().getDisplayMetrics().density);
    }

    public static Animation createRotateAnimation(float startAngle, float endAngle, int duration) {
        // Pivots at the view's centre, and fill-after holds the end angle once the rotation
        // finishes.
        RotateAnimation rotate = new RotateAnimation(startAngle, endAngle, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setFillAfter(true);
        return rotate;
    }

    public static void showMenu(ViewGroup vg, int offset) {
        vg.setVisibility(View.VISIBLE);

        // Every child must be an ImageButton with margin layout params, and there must be at least
        // two children, because the stagger divides by childCount - 1.
        for (int i = 0; i < vg.getChildCount(); i++) {
            ImageButton btnMenu = (ImageButton) vg.getChildAt(i);
            btnMenu.setVisibility(View.VISIBLE);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) btnMenu.getLayoutParams();
            // The start point is in pixels relative to the button's final spot; with rightMargin
            // 100 and xOffset 32 the button starts 68 px to the right.
            float startX = params.rightMargin - xOffset;
            float startY = params.bottomMargin + yOffset;

            TranslateAnimation slide = new TranslateAnimation(startX, 0.0f, startY, 0.0f);
            slide.setFillAfter(true);
            // The offset argument is used as the length of each slide.
            slide.setDuration(offset);
            // With three buttons the slides start at 0, 50 and 100 ms.
            slide.setStartOffset(i * 100 / (vg.getChildCount() - 1));
            slide.setInterpolator(new OvershootInterpolator(2.0f));
            slide.setAnimationListener(new ButtonShowListener(btnMenu));
            btnMenu.startAnimation(slide);
        }
    }

    public static void hideMenu(ViewGroup vg, int offset) {
        vg.setVisibility(View.VISIBLE);

        for (int i = 0; i < vg.getChildCount(); i++) {
            ImageButton btnMenu = (ImageButton) vg.getChildAt(i);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) btnMenu.getLayoutParams();
            float startX = params.rightMargin - xOffset;
            float startY = params.bottomMargin + yOffset;

            Animation slide = new TranslateAnimation(0.0f, startX, 0.0f, startY);
            slide.setDuration(offset);
            // The stagger is reversed: with three buttons the delays are 150, 100 and 50 ms, so
            // the last button leaves first.
            slide.setStartOffset((vg.getChildCount() - i) * 100 / (vg.getChildCount() - 1));
            slide.setInterpolator(new AnticipateInterpolator(2.0f));
            slide.setAnimationListener(new MenuHideListener(vg));
            btnMenu.startAnimation(slide);
        }
    }
}
