/*
 * Opens the course detail screen for the calendar's related service when the service card is
 * tapped.
 */
package com.jx.app.gym.user.ui.gymhouse.calendar;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.user.ui.course.CourseDetailActivity;

class RelateServiceClickListener implements View.OnClickListener {
	final ServiceDetailObserver parent;

	RelateServiceClickListener(ServiceDetailObserver serviceDetailObserver) {
		parent = serviceDetailObserver;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(parent.detail.getContext(),
				CourseDetailActivity.class);
		// The service is read at tap time. ServiceDetailObserver attaches this listener only after
		// it has set the service.
		intent.putExtra("service", parent.detail.mRelateService);
		parent.detail.getContext().startActivity(intent);
	}
}
