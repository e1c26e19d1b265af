/*
 * Lets the menu key close GymHouseCalendarActivity's popup window when that popup is showing.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.view.KeyEvent;
import android.view.View;

class MenuKeyDismissListener implements View.OnKeyListener {

    final GymHouseCalendarActivity owner;

    MenuKeyDismissListener(GymHouseCalendarActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // Only the first key-down counts; repeats and key-up return false. That first
                // press is consumed even when no popup is open, so the menu key does nothing else
                // at that moment.
                if (event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
                        owner.popupWindow.dismiss();
                    }
                    result = true;
                }
        }
        return result;
    }
}
