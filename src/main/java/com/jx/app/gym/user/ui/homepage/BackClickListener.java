/*
 * Forwards a click to the home page activity's onBackPressed, so any view using it acts as a back
 * button.
 */
package com.jx.app.gym.user.ui.homepage;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	
	final HomePageActivity activity;

	BackClickListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
