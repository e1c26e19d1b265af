/*
 * Reacts to the result of a comment-submit request for CymClubCommentActivity. Both outcomes
 * re-enable the confirm button and show a toast. Only success clears the input, reloads the
 * comment list and hides the keyboard.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.comment.CreateCommentResponse;

import org.kymjs.kjframe.ui.ViewInject;

class CommentSubmitCallback implements BaseRequestTask.DataObserver {
    CommentSubmitCallback(CymClubCommentActivity myclubcommentactivity) {
        activity = myclubcommentactivity;
    }

    /**
     * The cast assumes the request always delivers a CreateCommentResponse; any other type throws
     * ClassCastException.
     */
    @Override
    public void onLoadFinishObserver(Object obj) {
        handleCommentCreated((CreateCommentResponse) obj);
    }

    @Override
    public void onLoadFailObserver(String s, String s1) {
        activity.confirmButton.setEnabled(true);
        ViewInject.toast((new StringBuilder("评论失败:")).append(s1).toString());
    }

    public void handleCommentCreated(CreateCommentResponse createcommentresponse) {
        ViewInject.toast("评论成功");
        activity.confirmButton.setEnabled(true);
        activity.commentEditText.setText("");
        activity.loadComments();
        activity.hideKeyboard();
    }

    final CymClubCommentActivity activity;
}
