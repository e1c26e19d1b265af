/*
 * Closes the SelectionDialog it was built with when the clicked view is tapped, and does nothing
 * to the owning GymHouseActivity.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;

class DialogDismissClickListener implements View.OnClickListener {

    final GymHouseActivity owner;
    final SelectionDialog dialog;

    DialogDismissClickListener(GymHouseActivity owner, SelectionDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
