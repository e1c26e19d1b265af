/*
 * Cancel button handler for the delete-moment confirmation dialog; it closes the dialog and leaves
 * the moment as it was.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;

class ConfirmCancelListener implements View.OnClickListener {
    final MenuClickListener menuListener;
    final SelectionDialog dialog;

    ConfirmCancelListener(MenuClickListener menuListener, SelectionDialog dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 点取消则不做任何事
        dialog.dismiss();
    }

}
