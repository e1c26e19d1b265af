/*
 * Starts the city picker for a result with request code 1 and passes the activity's current
 * cityName under the CURRENT_CITY extra; the answer returns through the activity's
 * onActivityResult.
 */
package com.jx.app.gym.user.ui.homepage;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.user.ui.city.CitySortListViewMainActivity;

class CityPickClickListener implements View.OnClickListener {
	final HomePageActivity activity;

	CityPickClickListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.aty,
				CitySortListViewMainActivity.class);
		intent.putExtra("CURRENT_CITY",
				activity.cityName);
		activity.startActivityForResult(intent, 1);
	}

}
