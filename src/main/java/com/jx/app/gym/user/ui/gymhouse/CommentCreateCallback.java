/*
 * Reacts to the result of posting a comment from GymHouseCalendarDetailActivity. Both outcomes
 * re-enable the owner's confirm button. Success also clears the input, reloads the comments and
 * hides the keyboard, while failure shows the server's error text in a toast.
 */
package com.jx.app.gym.user.ui.gymhouse;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.comment.CreateCommentResponse;

class CommentCreateCallback implements BaseRequestTask.DataObserver {

    final GymHouseCalendarDetailActivity owner;

    CommentCreateCallback(GymHouseCalendarDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFinishObserver(Object data) {
        handleCommentCreated((CreateCommentResponse) data);
    }

    @Override
    public void onLoadFailObserver(String code, String error) {
        owner.confirmButton.setEnabled(true);
        org.kymjs.kjframe.ui.ViewInject.toast("评论失败:" + error);
    }

    public void handleCommentCreated(CreateCommentResponse response) {
        org.kymjs.kjframe.ui.ViewInject.toast("评论成功");
        owner.confirmButton.setEnabled(true);
        owner.commentInput.setText("");
        owner.reloadComments();
        owner.hideKeyboard();
    }
}
