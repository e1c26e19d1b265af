/*
 * Confirm button handler for that dialog: it sends a request that sets the moment's status to
 * DELETED and hands the reply to DeleteRequestCallback.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.request.SetMomentStatusTask2;
import com.jx.app.gym.ui.widgets.SelectionDialog;
import com.jx.gym.co.moment.SetMomentStatusRequest;

class ConfirmDeleteListener implements View.OnClickListener {
    final MenuClickListener menuListener;
    final SelectionDialog dialog;

    ConfirmDeleteListener(MenuClickListener menuListener, SelectionDialog dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 发送删除请求
        SetMomentStatusRequest request = new SetMomentStatusRequest();
        request.setMomentId(menuListener.bottom.mMoment.getId());
        request.setStatus("DELETED");
        // The dialog closes as soon as the request starts, without waiting; the callback reports
        // the result by toast.
        new SetMomentStatusTask2(menuListener.bottom.getContext(), request, new DeleteRequestCallback(this)).startRequest();
        dialog.dismiss();
    }
}
