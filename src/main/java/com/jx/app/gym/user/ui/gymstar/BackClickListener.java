package com.jx.app.gym.user.ui.gymstar;

import android.view.View;

/**
 * Navigate bar on click listener
 * 
 */
class BackClickListener implements View.OnClickListener {

	/**
	 * The main{@link Activity}
	 */
	final GymStarActivity activity;

	/**
	 * The back button in the navigation bar acts like the system back key.
	 */
	BackClickListener(GymStarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
