/*
 * Consumes presses of the menu key on the coach appointment screen and closes the activity's popup
 * window if it is showing.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.view.KeyEvent;
import android.view.View;

class MenuKeyListener implements View.OnKeyListener {

    final AppointCoachActivity activity;

    MenuKeyListener(AppointCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean consume = false;
        // Only the first key-down counts, while repeats and key-up fall through unconsumed; the
        // press is consumed even when no popup is showing.
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
                activity.popupWindow.dismiss();
            }
            consume = true;
        }
        return consume;
    }
}
