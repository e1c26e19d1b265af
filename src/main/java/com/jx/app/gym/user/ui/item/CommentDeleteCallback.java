/*
 * Handles the result of a comment removal request for a gym comment item. It toasts success or
 * failure, and on success broadcasts a refresh action through the item's context.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.util.Log;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.comment.RemoveCommentResponse;

import org.kymjs.kjframe.ui.ViewInject;

class CommentDeleteCallback implements BaseRequestTask.DataObserver {

    final ItemGymComment outerComment;

    CommentDeleteCallback(ItemGymComment gymComment) {
        outerComment = gymComment;
    }

    @Override
    public void onLoadFinishObserver(Object response) {
        onCommentRemoved((RemoveCommentResponse) response);
    }

    public void onCommentRemoved(final RemoveCommentResponse response) {
        ViewInject.toast("删除成功！");
        //发送广播
        Intent intent = new Intent();
        intent.setAction("ACTION_REFRESH_DELETE_PROGRESS");
        outerComment.mContext.sendBroadcast(intent);
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {
        ViewInject.toast("删除失败！");
        Log.d("temp", "#########################################" + errorMessage);
    }
}
