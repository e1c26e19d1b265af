/*
 * Opens the seat-grabbing screen with the whole service sign-up of ItemMySignUpCourse. It does
 * this only when that item's isNeedBooked flag is set; otherwise the tap does nothing.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.user.ui.appointment.GrabSeatActivity;

/**
 * 抢座点击触发器
 * 
 */
class GrabSeatClickListener implements View.OnClickListener
{
	final ItemMySignUpCourse owner;
	
	GrabSeatClickListener(final ItemMySignUpCourse owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if (owner.isNeedBooked)
		{			
			Intent intent = new Intent(owner.getContext(), GrabSeatActivity.class);
			intent.putExtra("service_signup", owner.mServiceSignUp);
			owner.getContext().startActivity(intent);
		}					
	}
}
