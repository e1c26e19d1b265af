/*
 * Toggles zoom on double tap: below the middle scale it animates to SCALE_MID around the tapped
 * point, otherwise back to the view's initial scale. isAutoScale is set as each animation is
 * posted, and a double tap while it is set is ignored, so a second tap cannot start a competing
 * animation.
 */
package com.jx.app.gym.ui.widgets;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * @description: 双击放大与缩小的手势检测
 */
class ClipZoomGestureListener extends GestureDetector.SimpleOnGestureListener
{
    final ClipZoomImageView zoomView;

    ClipZoomGestureListener(ClipZoomImageView zoomView)
    {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e)
    {

        if (zoomView.isAutoScale)
            return true;

        float x = e.getX();
        float y = e.getY();

        if (zoomView.getScale() < ClipZoomImageView.SCALE_MID)
        {
            // The tap point is passed as the zoom centre, and the 16 ms delay is about one frame
            // at 60 fps.
            zoomView.postDelayed(zoomView.new AutoScaleRunnable(ClipZoomImageView.SCALE_MID,
                                                        x,
                                                        y), 16);
            zoomView.isAutoScale = true;
        }
        else
        {
            zoomView.postDelayed(zoomView.new AutoScaleRunnable(zoomView.initScale, x, y),
                                 16);
            zoomView.isAutoScale = true;
        }

        return true;
    }
}
