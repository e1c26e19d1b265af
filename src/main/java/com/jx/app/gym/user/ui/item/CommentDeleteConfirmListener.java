/*
 * Confirm button handler for the delete-comment dialog. It asks the comment item that owns the
 * menu to delete its comment, then closes the dialog.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;

class CommentDeleteConfirmListener implements View.OnClickListener {

    final GymCommentMenuClickListener outerListener;
    final SelectionDialog dialog;

    CommentDeleteConfirmListener(GymCommentMenuClickListener gymCommentMenuClickListener, SelectionDialog sdialog) {
        outerListener = gymCommentMenuClickListener;
        dialog = sdialog;
    }

    @Override
    public void onClick(View view) {
        outerListener.outerComment.delete();
        // The dialog is dismissed after delete() is called, so the request is already started when
        // the dialog goes away.
        dialog.dismiss();
    }
}
