/*
 * Closes the first-launch dialog: it stores first_time as N in preferences, makes the navigation
 * controls visible again and dismisses the dialog.
 */
package com.jx.app.gym.user.ui.homepage;

import android.app.Dialog;
import android.view.View;

import com.jx.app.gym.user.ui.widgets.NavigationControlsView;
import com.jx.app.gym.utils.PrefsUtils;

class FirstTimeDialogClickListener implements View.OnClickListener {
	
	final Dialog dialog;
	final HomePageActivity activity;

	FirstTimeDialogClickListener(HomePageActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		PrefsUtils.putString2(activity, "first_time", "N");
		NavigationControlsView.setVisible(View.VISIBLE);
		dialog.dismiss();
	}
}
