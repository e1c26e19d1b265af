/*
 * Opens CourseDetailActivity for the tapped course row, passing the row's service and coach as the
 * "service" and "coach" extras.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.user.ui.course.CourseDetailActivity;

class CourseDetailClickListener2 implements View.OnClickListener
{
	final ItemCourse	course;

	CourseDetailClickListener2(ItemCourse course)
	{
		this.course = course;
	}

	@Override
	public void onClick(View v)
	{
		// 进入课程详情
		Intent courseIntent = new Intent(course.getContext(), CourseDetailActivity.class);
		// Both values are read from the ItemCourse at click time, so they match the row's current
		// binding.
		courseIntent.putExtra("service", course.mService);
		courseIntent.putExtra("coach", course.mCoachUser);
		course.getContext().startActivity(courseIntent);
	}
}
