/*
 * Turns touches on the video into gestures. A short press toggles the control bars, a vertical
 * drag changes brightness on the left half of the screen and volume on the right, and a horizontal
 * drag seeks. All touch state lives in activity fields; isTap is shared with the seek bar
 * listener. Each handled move step acts on the distance since the previous step, not since the
 * press, so a long drag applies many small changes.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.view.MotionEvent;
import android.view.View;

/**
 * 视频手势监听器
 */
class VideoTouchListener implements View.OnTouchListener {

    final GymHouseVideoActivity activity;

    VideoTouchListener(GymHouseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Two points are recorded: the moving reference point for drag steps, and the
                // press point used to detect a tap on release.
                activity.touchStartX = x;
                activity.touchStartY = y;

                activity.downX = (int)x;
                activity.downY = (int)y;
                break;
            case MotionEvent.ACTION_UP:

                // Only the release point is compared with the press point, in each axis
                // separately, against touchSlop.
                if(Math.abs(x - activity.downX) > activity.touchSlop || Math.abs(y - activity.downY) > activity.touchSlop){
                    activity.isTap = false;
                }

                activity.touchStartX = 0.0F;
                activity.touchStartY = 0.0F;
                activity.downX = 0;
                // Toggles only when neither this gesture nor a seek-bar drag cleared isTap; the
                // flag is then reset for the next gesture.
                if(activity.isTap){
                    activity.toggleControls();
                }
                activity.isTap = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float disX = x - activity.touchStartX, disY = y - activity.touchStartY;
                float absDisX = Math.abs(disX), absDisY = Math.abs(disY);
                boolean condition;
                int focusType = 0;
                // Picks the axis. If both distances pass touchSlop, the larger one wins, and a tie
                // goes horizontal. If only one passes, that axis is used. Otherwise the step is
                // ignored and the reference point stays put, so small moves add up until one
                // passes the slop. Example: with a slop of 54 px, dx 60 and dy 20 seeks forward.
                if((absDisX > activity.touchSlop && absDisY > activity.touchSlop)){
                    condition = absDisX < absDisY;
                }else if(absDisX < activity.touchSlop && absDisY > activity.touchSlop){
                    condition = true;
                }else if(absDisX > activity.touchSlop && absDisY < activity.touchSlop){
                    condition = false;
                }else{
                    break;
                }

                if (condition) {
                    focusType = 1; // 上下滑动
                }
                if (focusType == 1) {
                    // 水平方向小于屏幕二分之一调整亮度,大于则调整音量
                    if (x < activity.screenWidth / 2) {
                        // 大于0降低，小于0增加
                        if (disY > 0) {
                            activity.decreaseBrightness(absDisY);
                        } else if (disY < 0) {
                            activity.increaseBrightness(absDisY);
                        }
                    } else {
                        if (disY > 0) {
                            activity.decreaseVolume(absDisY);
                        } else if (disY < 0) {
                            activity.increaseVolume(absDisY);
                        }
                    }
                } else {// 左右滑动
                    if (disX > 0) {
                        activity.fastForwardBy(absDisX);
                    } else if (disX < 0) {
                        GymHouseVideoActivity.rewindFor(activity, absDisX);
                    }
                }
                // The reference point moves only after a handled step, which keeps later distances
                // incremental.
                activity.touchStartX = x;
                activity.touchStartY = y;
                break;
            default:
                break;
        }

        // Returning true consumes the press, so the view keeps receiving the move and up events of
        // the same gesture.
        return true;
    }
}
