/*
 * Closes the given selection dialog when the view is clicked; the activity it is given is stored,
 * but a click only dismisses the dialog.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;

class DialogClickListener implements View.OnClickListener {
	
	final GymStarActivity activity;
	final SelectionDialog dialog;
	
	DialogClickListener(GymStarActivity activity,
						SelectionDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
	}		
}
