/*
 * Cancel button handler for the delete-comment confirmation dialog built by
 * GymCommentMenuClickListener. A click only dismisses the dialog, so the comment is kept.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;

class CommentDeleteCancelListener implements View.OnClickListener {

    final GymCommentMenuClickListener outerListener;
    final SelectionDialog dialog;

    CommentDeleteCancelListener(GymCommentMenuClickListener gymCommentMenuClickListener, SelectionDialog sdialog) {
        outerListener = gymCommentMenuClickListener;
        dialog = sdialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
