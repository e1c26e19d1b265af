/*
 * Copies the "no more" checkbox state into the Wifi tips dialog's flag on each change, so the
 * dialog can read it when it is dismissed.
 */
package com.jx.app.gym.ui.widgets;

import android.widget.CompoundButton;

class WifiTipsCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final WifiTipsDialog wifiDialog;

    WifiTipsCheckListener(WifiTipsDialog wifiDialog)
    {
        this.wifiDialog = wifiDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        wifiDialog.noMoreChecked = isChecked;
    }
}
