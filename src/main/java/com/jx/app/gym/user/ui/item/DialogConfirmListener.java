/*
 * Confirm button handler for the delete-moment dialog. It sends a status change request that marks
 * the detail item's moment as "DELETED", and DeleteMomentCallback reacts to the result.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.request.SetMomentStatusTask;
import com.jx.app.gym.ui.widgets.SelectionDialog;
import com.jx.gym.co.moment.SetMomentStatusRequest;

class DialogConfirmListener implements View.OnClickListener {

    final MomentMenuClickListener outerListener;
    final SelectionDialog dialog;

    DialogConfirmListener(MomentMenuClickListener momentMenuClickListener, SelectionDialog sdialog) {
        outerListener = momentMenuClickListener;
        dialog = sdialog;
    }

    @Override
    public void onClick(View v) {
        SetMomentStatusRequest setMomentStatusRequest = new SetMomentStatusRequest();
        // The moment id comes from the detail item's current mMoment, so that field must be set
        // before the dialog is confirmed.
        setMomentStatusRequest.setMomentId(outerListener.outerDetail.mMoment.getId());
        setMomentStatusRequest.setStatus("DELETED");
        new SetMomentStatusTask(
                outerListener.outerDetail.getContext(),
                setMomentStatusRequest,
                new DeleteMomentCallback(this)
        ).startRequest();
        // The dialog closes right after the request starts, without waiting for the response.
        dialog.dismiss();
    }
}
