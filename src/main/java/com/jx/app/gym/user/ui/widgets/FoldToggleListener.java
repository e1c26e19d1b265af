/*
 * Toggles the navigation view's folder buttons: it opens them when areButtonsShowing is false and
 * folds them otherwise.
 */
package com.jx.app.gym.user.ui.widgets;

import android.view.View;

class FoldToggleListener implements View.OnClickListener {
	final NavigationControlsView controlsView;

	FoldToggleListener(NavigationControlsView controlsView) {
		this.controlsView = controlsView;
	}

	@Override
	public void onClick(View v) {
		if (!controlsView.areButtonsShowing) {
			controlsView.openFolders();
		} else {
			controlsView.foldFolders();
		}
	}
}
