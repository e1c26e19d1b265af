/*
 * Sends a confirm-button tap to the comment activity's submitComment through the checkLoginOnClick
 * hook of LoginRequiredClickListener.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.view.View;

import com.jx.app.gym.user.ui.base.LoginRequiredClickListener;

class CommentClickListener extends LoginRequiredClickListener {

    final CymClubCommentActivity activity;

    CommentClickListener(CymClubCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void checkLoginOnClick(View v) {
        activity.submitComment();
    }
}
