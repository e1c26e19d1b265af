/*
 * Handles the reply to deleting a moment from the user's own moment list: a toast on failure, and
 * on success an ACTION_DELETE_MY_MOMENT_SUCCESS broadcast followed by a toast.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.moment.SetMomentStatusResponse;

import org.kymjs.kjframe.ui.ViewInject;

class MomentDeleteCallback implements BaseRequestTask.DataObserver {
    final ItemMineMoment item;

    MomentDeleteCallback(ItemMineMoment item) {
        this.item = item;
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {
        ViewInject.toast("删除失败");
    }

    @Override
    public void onLoadFinishObserver(Object result) {
        SetMomentStatusResponse res = (SetMomentStatusResponse) result;
        onDeleteSuccess(res);

    }

    public void onDeleteSuccess(SetMomentStatusResponse res) {
        // Unlike DeleteMomentCallback2, this attaches no "ID" extra, so receivers get only the
        // action.
        item.getContext().sendBroadcast(new Intent("ACTION_DELETE_MY_MOMENT_SUCCESS"));
        ViewInject.toast("删除成功");
    }

}
