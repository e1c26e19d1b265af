/*
 * Turns touches on a badge view into dragging and into a single- or double-tap test, using state
 * kept on the shared BadgeView. Down records the raw screen point and the grab offset inside the
 * view. Each move shifts the view by the raw delta only while the finger stays inside the content
 * bounds, clamps the result, and stores it as margins before showing it again. On up, a release
 * within 6 pixels of the previous release arms a 400 ms double-tap window through the view's
 * handler, and any release while that flag is set detaches the badge's container from its parent.
 */
package com.jx.app.gym.ui.widgets;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * @description: 可拖动的气泡显示的OnTouch监听器
 */
class BadgeDragListener implements View.OnTouchListener
{
    final BadgeView badgeView;

    BadgeDragListener(BadgeView badgeView)
    {
        this.badgeView = badgeView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        boolean bfoo = false;

        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            // Raw coordinates are screen-relative, so deltas stay right while the view moves under
            // the finger; getX/getY give the grab offset inside the view, used by the bounds test
            // below.
            badgeView.lastX = (int) event.getRawX();
            badgeView.lastY = (int) event.getRawY();
            badgeView.JLeft = (int) event.getX();
            badgeView.JTop = (int) event.getY();
            break;
        case MotionEvent.ACTION_MOVE:

            // An axis whose raw position is outside the allowed band keeps a delta of 0 and does
            // not advance lastX/lastY, so the view freezes on that axis. For example, with mWidth
            // 500, contentLeft 0, view width 100 and JLeft 20, x moves are accepted only for 20 <
            // x < 420.
            int dx = 0;
            int dy = 0;
            // 不让view上下左右滑动时越过界
            if ( ( (int) event.getRawX() < badgeView.mWidth
                   + badgeView.contentLeft
                   - (v.getWidth()) + badgeView.JLeft)
                && ( (int) event.getRawX() > badgeView.JLeft
                     + badgeView.contentLeft))
            {
                dx = (int) event.getRawX() - badgeView.lastX;
                badgeView.lastX = (int) event.getRawX();
            }
            if ( ( (int) event.getRawY() < badgeView.mHeight
                   + badgeView.contentTop
                   - (v.getHeight()) + badgeView.JTop)
                && ( (int) event.getRawY() > badgeView.contentTop
                     + badgeView.JTop))
            {
                dy = (int) event.getRawY() - badgeView.lastY;
                badgeView.lastY = (int) event.getRawY();
            }

            // All four edges shift by the same delta, so width and height are kept.
            int left = v.getLeft() + dx;
            int top = v.getTop() + dy;
            int right = v.getRight() + dx;
            int bottom = v.getBottom() + dy;
            // Clamping an edge recomputes the opposite edge from the view's size, so the view is
            // pushed back rather than squashed.
            if (left < 0)
            {
                left = 0;
                right = left + v.getWidth();
            }
            if (top < 0)
            {
                top = 0;
                bottom = top + v.getHeight();
            }

            // With mHeight 800, a view 60 high and bottom at 830, bottom becomes 800 and top
            // becomes 740.
            if (bottom > badgeView.mHeight)
            {
                bottom = badgeView.mHeight;
                top = badgeView.mHeight - v.getHeight();
            }

            // leftPosition and topPosition feed the release test below, which compares them with
            // the previous release.
            badgeView.leftPosition = left;
            badgeView.topPosition = top;
            badgeView.setBadgeMargin(left, top);
            badgeView.show();
            break;

        case MotionEvent.ACTION_UP:
            badgeView.clickView = v;
            // double click to remove...
            if (badgeView.doubleClick)
            {
                Log.d("temp", "######doubleClick########");
                // Dropping pending message 0 stops the double-tap timeout from firing after the
                // badge is removed.
                badgeView.mHandler.removeMessages(0);
                badgeView.beRemoved = true;
                ((ViewGroup) badgeView.txtContainer.getParent()).removeView(badgeView.txtContainer);
            }
            else
            {
                // Start a timer to test whether this is a single click or a
                // double click....
                if (Math.abs(badgeView.lastXPosition - badgeView.leftPosition) < 6
                    && Math.abs(badgeView.lastYPosition - badgeView.topPosition) < 6)
                {
                    // Previous release at (100,200) and this one at (104,197) give differences 4
                    // and 3, both under 6, so the double-tap window opens. removeMessages first
                    // keeps only one timeout pending.
                    badgeView.doubleClick = true;
                    badgeView.mHandler.removeMessages(0);
                    badgeView.mHandler.sendEmptyMessageDelayed(0, 400);
                }
                else
                {
                    // A release that moved 6 or more pixels returns true, consuming the up event
                    // so the view's click does not fire; near-stationary releases return false and
                    // let it through.
                    bfoo = true;
                }
                // The current position becomes the reference for the next release.
                badgeView.lastXPosition = badgeView.leftPosition;
                badgeView.lastYPosition = badgeView.topPosition;
                System.out.println("zzzyyyggg.....leftPosition is "
                                   + String.valueOf(badgeView.leftPosition)
                                   + "-----topPosition is "
                                   + String.valueOf(badgeView.topPosition));
            }

            break;

        default:
            break;
        }
        // 根据返回值 确定这个事件是否该被系统拦截  取消OnClick事件
        return bfoo;
    }
}
