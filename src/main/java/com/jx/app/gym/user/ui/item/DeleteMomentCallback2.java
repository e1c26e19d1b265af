/*
 * Handles the reply to deleting a moment from a knowledge item: a failure shows a toast, and a
 * success broadcasts ACTION_DELETE_MY_MOMENT_SUCCESS with the moment's id in the "ID" extra.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.moment.SetMomentStatusResponse;
import com.jx.gym.entity.moment.Moment;

class DeleteMomentCallback2 implements BaseRequestTask.DataObserver {
    final ItemMomentInknowledge item;
    final Moment moment;

    DeleteMomentCallback2(ItemMomentInknowledge item, Moment moment) {
        this.item = item;
        this.moment = moment;
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {
        ToastUtils.show(item.getContext(), "删除失败");
    }

    @Override
    public void onLoadFinishObserver(Object arg) {
        SetMomentStatusResponse response = (SetMomentStatusResponse) arg;
        onDeleteMomentSuccess(response);
    }

    /**
     * The response body is not read; reaching this method is what counts as success.
     */
    public void onDeleteMomentSuccess(SetMomentStatusResponse response) {
        Intent intent = new Intent("ACTION_DELETE_MY_MOMENT_SUCCESS");
        intent.putExtra("ID", moment.getId());
        item.getContext().sendBroadcast(intent);

    }

}
