/*
 * Builds a split-screen transition by capturing the current content view as a bitmap, cutting it
 * at a Y coordinate and showing each half as its own window overlay that slides apart. The calls
 * must run in order. startSplitActivity captures the bitmap and bounds and starts the next
 * activity, createSplitViews adds the two overlays from that capture, and runSplitAnimation slides
 * them away. SplitAnimatorListener then calls removeSplitViews to take the overlays down. All
 * state is static, so a second split overwrites the fields of the first.
 */
package com.jx.app.gym.anim;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

public class NavigationHelper {

    private static int[] topBounds;
    private static int[] bottomBounds;
    /**
     * The content view's drawing cache, which both halves draw from; removeSplitViews sets it back
     * to null.
     */
    public static Bitmap screenshot = null;
    static ImageView topHalf, bottomHalf;
    static AnimatorSet splitAnimator;

    public static void startSplitActivity(Activity activity, Intent intent, int splitY) {
        captureScreen(activity, splitY);
        activity.startActivity(intent);
        // Passing 0 for both arguments turns off the platform's enter and exit animations for this
        // activity switch.
        activity.overridePendingTransition(0, 0);
    }

    public static void startSplitActivity(Activity activity, Intent intent) {
        // -1 means the bitmap is split at half its height.
        startSplitActivity(activity, intent, -1);
    }

    public static void createSplitViews(Activity activity) {
        // Reads the screenshot and bounds left by startSplitActivity, so it must be called after
        // that method.
        topHalf = createHalfView(activity, screenshot, topBounds);
        bottomHalf = createHalfView(activity, screenshot, bottomBounds);
    }

    public static void runSplitAnimation(Activity activity, int duration, TimeInterpolator interpolator) {
        // Posted to a Handler on the calling thread's looper, so the slide starts on a later pass
        // of the looper rather than inside this call.
        new Handler().post(new SplitAnimationStarter(activity, interpolator, duration));
    }

    public static void runSplitAnimation(Activity activity, int duration) {
        runSplitAnimation(activity, duration, new DecelerateInterpolator());
    }

    public static void cancelSplitAnimation() {
        if (splitAnimator != null) {
            splitAnimator.cancel();
        }
    }

    /**
     * Clears each half's hardware layer, removes the overlays from the window manager and drops
     * the screenshot. Exceptions from removeViewImmediate, such as for a view that is not
     * attached, are swallowed, so a repeated call does not throw.
     */
    static void removeSplitViews(Activity activity) {
        if (topHalf != null) {
            topHalf.setLayerType(View.LAYER_TYPE_NONE, null);
            try {
                activity.getWindowManager().removeViewImmediate(bottomHalf);
            } catch (Exception ignored) {
            }
        }
        if (bottomHalf != null) {
            bottomHalf.setLayerType(View.LAYER_TYPE_NONE, null);
            try {
                activity.getWindowManager().removeViewImmediate(topHalf);
            } catch (Exception ignored) {
            }
        }
        screenshot = null;
    }

    private static void captureScreen(Activity activity, int splitY) {
        View root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        root.setDrawingCacheEnabled(true);
        screenshot = root.getDrawingCache();

        if (splitY == -1) {
            // With a 1600 px capture, -1 becomes 800, giving topBounds {0, 800, t} and
            // bottomBounds {800, 1600, t}, where t is the content view's top.
            splitY = screenshot.getHeight() / 2;
        }

        // A splitY equal to the height is accepted and leaves the bottom half zero pixels tall.
        if (splitY > screenshot.getHeight()) {
            throw new IllegalArgumentException("Split Y coordinate [" +
                    splitY + "] exceeds the activity's height [" + screenshot.getHeight() + "]");
        }

        // Each bounds array holds {top, bottom, content view top}
        topBounds = new int[]{0, splitY, root.getTop()};
        bottomBounds = new int[]{splitY, screenshot.getHeight(), root.getTop()};
    }

    private static ImageView createHalfView(Activity activity, Bitmap screenshot, int[] bounds) {
        SplitHalfView halfView = new SplitHalfView(activity);
        halfView.setImageBitmap(screenshot);
        // The view draws only rows bounds[0] to bounds[1] of the full bitmap.
        halfView.setSplitBounds(screenshot.getWidth(), bounds[0], bounds[1]);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.TOP;
        params.x = 0;
        // The window's y is the content top plus the slice top, for example t + 800 for the bottom
        // half, and its height is the slice height.
        params.y = bounds[2] + bounds[0];
        params.height = bounds[1] - bounds[0];
        params.width = screenshot.getWidth();
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.format = PixelFormat.TRANSLUCENT;
        // A value of 0 keeps the window manager from animating the overlay window itself.
        params.windowAnimations = 0;

        activity.getWindowManager().addView(halfView, params);

        return halfView;
    }

    /**
     * An ImageView that draws one horizontal slice of its bitmap at its own top-left corner
     * instead of the whole image.
     */
    private static class SplitHalfView extends ImageView {
        private Paint paint;
        private Rect srcRect;
        private Rect dstRect;

        public SplitHalfView(Context context) {
            super(context);
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        public void setSplitBounds(int width, int topBound, int bottomBound) {
            // srcRect picks the slice out of the bitmap, and dstRect is the same size placed at
            // the origin, so the slice is drawn unscaled.
            this.srcRect = new Rect(0, topBound, width, bottomBound);
            this.dstRect = new Rect(0, 0, width, bottomBound - topBound);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Bitmap bitmap = null;
            Drawable drawable = getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
            // Falls back to normal ImageView drawing when the drawable is not a BitmapDrawable.
            if (bitmap == null) {
                super.onDraw(canvas);
            } else {
                canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
            }
        }
    }
}
