/*
 * Removes one chosen image from KnowledgeRaiseQuestionActivity's selected images when the confirm
 * view of its dialog is clicked, then redraws the image views and closes the dialog.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;

class RemoveImageClickListener implements View.OnClickListener {

	/**
	 * The parent {@link Activity}.
	 */
	final KnowledgeRaiseQuestionActivity activity;
	
	/**
	 * The needed dialog
	 */
	final SelectionDialog dialog;
	
	/**
	 * Selected image index.
	 */
	final int index;
	
	RemoveImageClickListener(KnowledgeRaiseQuestionActivity activity,
							 int index, 
							 SelectionDialog dialog){
		this.activity = activity;
		this.index = index; 
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// An index at or past the list size does nothing, and the dialog stays open.
		if (this.index < activity.selectedBitmaps.size()) {
			// remove(int) removes by position, so every later image shifts down by one.
			activity.selectedBitmaps.remove(index);

			activity.refreshImageViews();
			
			dialog.dismiss();
		}
	}	
}
