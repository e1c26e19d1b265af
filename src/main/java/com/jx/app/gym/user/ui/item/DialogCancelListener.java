/*
 * Cancel button handler for the delete-moment confirmation dialog built by
 * MomentMenuClickListener. A click only dismisses the dialog and leaves the moment as it is.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;

class DialogCancelListener implements View.OnClickListener {

    final MomentMenuClickListener outerListener;
    final SelectionDialog dialog;

    DialogCancelListener(MomentMenuClickListener momentMenuClickListener, SelectionDialog sdialog) {
        outerListener = momentMenuClickListener;
        dialog = sdialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
