/*
 * Opens the course detail screen for ItemMySignUpCourse's signed-up service. It passes that
 * service together with mCoachUser, which holds whatever CoachUserCallback last stored, possibly
 * null. Nothing opens when there is no service.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.user.ui.course.CourseDetailActivity;

/**
 * 课程详情点击触发器
 * 
 */
class CourseDetailClickListener implements View.OnClickListener
{
	final ItemMySignUpCourse owner;
	
	CourseDetailClickListener(final ItemMySignUpCourse owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if (owner.mServiceSignUp.getService() != null)
		{
			Intent intent = new Intent(owner.getContext(), CourseDetailActivity.class);
			intent.putExtra("service", owner.mServiceSignUp.getService());
			intent.putExtra("coach", owner.mCoachUser);
			owner.getContext().startActivity(intent);
		}
	}
}
