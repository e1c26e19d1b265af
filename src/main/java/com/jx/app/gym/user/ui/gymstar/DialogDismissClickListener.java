/*
 * Closes the selection dialog shown in KnowledgeRaiseQuestionActivity when the attached view is
 * clicked. It holds the activity and the dialog for the listener's lifetime, but a click only
 * calls dismiss.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;

class DialogDismissClickListener implements View.OnClickListener {

	/**
	 * The parent {@link Activity}.
	 */
	final KnowledgeRaiseQuestionActivity activity;

	/**
	 * The needed dialog
	 */
	final SelectionDialog dialog;
	
	DialogDismissClickListener(KnowledgeRaiseQuestionActivity activity,
							   SelectionDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}	
}
