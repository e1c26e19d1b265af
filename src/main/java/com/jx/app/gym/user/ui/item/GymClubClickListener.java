/*
 * Opens the gym house screen for the club stored as the tapped view's tag. UserClubListCallback
 * sets that tag on the club name view before attaching this listener. A view without a tag does
 * nothing.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.user.ui.gymhouse.GymHouseActivity;
import com.jx.gym.entity.club.Club;

/**
 * 点击健身房
 * 
 */
class GymClubClickListener implements View.OnClickListener
{
	final UserClubListCallback parent;
	
	GymClubClickListener(final UserClubListCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(View v)
	{
		Club club = (Club) v.getTag();
		if (null != club)
		{
			Intent intent  = new Intent(parent.owner.getContext(), GymHouseActivity.class);    				
			intent.putExtra("KEY_CLUB", club);
			parent.owner.getContext().startActivity(intent);
		}
	}	
}
