/*
 * Confirm button of the comment-delete dialog; it starts the item's delete and then closes the
 * dialog.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;

class ConfirmCommentDeleteListener implements View.OnClickListener
{
	final CommentMenuClickListener	menuListener;
	final SelectionDialog			dialog;

	ConfirmCommentDeleteListener(CommentMenuClickListener menuListener, SelectionDialog dialog)
	{
		this.menuListener = menuListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		// The item is reached through the menu listener that built this dialog.
		menuListener.comment.delete();
		dialog.dismiss();
	}
}
