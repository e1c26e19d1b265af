/*
 * Stores the coach fetched for an ItemMySignUpCourse in its mCoachUser and shows the coach's user
 * name in tx_coach_name. CourseDetailClickListener later passes that mCoachUser to the course
 * detail screen. A failed fetch leaves both unchanged.
 */
package com.jx.app.gym.user.ui.item;

import android.util.Log;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.GetUserDetailResponse;

/**
 * 教练信息回调
 * 
 */
class CoachUserCallback implements BaseRequestTask.DataObserver
{
	final ItemMySignUpCourse owner;
	
	CoachUserCallback(final ItemMySignUpCourse owner)
	{
		this.owner = owner;
	}

	@Override
	public void onLoadFinishObserver(Object object)
	{
		handleCoachUser((GetUserDetailResponse) object);
	}

	public void handleCoachUser(GetUserDetailResponse result)
	{
		// Stored even when null, so a response without a user clears any earlier coach.
		owner.mCoachUser = result.getUser();
		Log.d("courseservice", "#######mCoachUser####onLoadFinishObserver##" + result.getBody());

		if (null != owner.mCoachUser)
		{
			Log.d("temp","######null != mCoachUser##########" + owner.mCoachUser.getHeadImg());
		}
		if (owner.mCoachUser != null && owner.mCoachUser.getUserName() != null)
		{			
			owner.tx_coach_name.setText(owner.mCoachUser.getUserName());
		}
	}

	@Override
	public void onLoadFailObserver(String erorrCode, String msg)
	{
		
	}
}
