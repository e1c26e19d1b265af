/*
 * Cancel button of the comment-delete confirmation dialog; a click only dismisses the dialog.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;

class CancelCommentDeleteListener implements View.OnClickListener
{
	final CommentMenuClickListener	menuListener;
	final SelectionDialog			dialog;

	CancelCommentDeleteListener(CommentMenuClickListener menuListener, SelectionDialog dialog)
	{
		this.menuListener = menuListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		// Nothing else runs, so no delete request is sent and the comment stays.
		dialog.dismiss();
	}
}
