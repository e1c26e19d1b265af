/*
 * Handles the result of a moment status change started from the delete dialog. On success it
 * toasts, broadcasts a refresh action and finishes the hosting activity. On failure it only
 * toasts.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.moment.SetMomentStatusResponse;

class DeleteMomentCallback implements BaseRequestTask.DataObserver {

    final DialogConfirmListener outerListener;

    DeleteMomentCallback(DialogConfirmListener dialogConfirmListener) {
        outerListener = dialogConfirmListener;
    }

    @Override
    public void onLoadFinishObserver(Object response) {
        onDeleteSucceeded((SetMomentStatusResponse) response);
    }

    public void onDeleteSucceeded(final SetMomentStatusResponse response) {
        // The context is reached through the chain confirm listener, then menu listener, then
        // moment detail item.
        ToastUtils.show(outerListener.outerListener.outerDetail.mContext, "删除成功");
        //发送广播
        Intent intent = new Intent();
        intent.setAction("ACTION_REFRESH_DELETE_PROGRESS");
        outerListener.outerListener.outerDetail.mContext.sendBroadcast(intent);
        // Precondition: the detail item's context must be a CommentListActivity, or this cast
        // throws ClassCastException. Finishing it closes the screen of the moment that was just
        // marked deleted.
        CommentListActivity mActivity = (CommentListActivity) outerListener.outerListener.outerDetail.mContext;
        mActivity.finish();
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {
        ToastUtils.show(outerListener.outerListener.outerDetail.mContext, "删除失败 ");
    }
}
