/*
 * Finishes the delete flow started from the moment detail menu: on success it shows a toast,
 * broadcasts ACTION_REFRESH_DELETE_PROGRESS and closes the comment list screen; on failure it only
 * shows a toast.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.moment.SetMomentStatusResponse;

class DeleteRequestCallback implements BaseRequestTask.DataObserver {
    final ConfirmDeleteListener confirmListener;

    DeleteRequestCallback(ConfirmDeleteListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {
        ToastUtils.show(confirmListener.menuListener.bottom.mContext, "删除失败 ");
    }

    @Override
    public void onLoadFinishObserver(Object args) {
        SetMomentStatusResponse response = (SetMomentStatusResponse) args;
        onDeleteRequestSuccess(response);
    }

    public void onDeleteRequestSuccess(SetMomentStatusResponse response) {
        ToastUtils.show(confirmListener.menuListener.bottom.mContext, "删除成功");

        Intent intent = new Intent();
        intent.setAction("ACTION_REFRESH_DELETE_PROGRESS");
        // After this broadcast the context is cast to CommentListActivity and finished, so any
        // other kind of context would throw ClassCastException.
        confirmListener.menuListener.bottom.mContext.sendBroadcast(intent);

        ((CommentListActivity) confirmListener.menuListener.bottom.mContext).finish();
    }

}
