/*
 * Shows the first club from the user's club list in ItemVipCoach's tx_gym_club_name and makes it
 * tappable. The club is stored as the view's tag, and GymClubClickListener reads it back to open
 * that club. An empty list leaves the view untouched; failures are only logged.
 */
package com.jx.app.gym.user.ui.item;

import android.util.Log;
import android.widget.TextView;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.GetUserClubListResponse;
import com.jx.gym.entity.club.Club;

/**
 * 用户俱乐部列表回调
 * 
 */
class UserClubListCallback implements BaseRequestTask.DataObserver
{
	final ItemVipCoach owner;
	
	UserClubListCallback(final ItemVipCoach owner)
	{
		this.owner = owner;
	}

	@Override
	public void onLoadFinishObserver(Object object)
	{
		handleClubList((GetUserClubListResponse) object);
	}

	public void handleClubList(GetUserClubListResponse result)
	{
		Log.d("temp", "###GetUserClubListResponse###result.getList().size()########"
				+ result.getList().size());
		// Only index 0 is used; any further clubs are ignored.
		if (result.getList().size() > 0)
		{
			final Club club = result.getList().get(0);		
			TextView tx = owner.tx_gym_club_name;				
			tx.setText(club.getName());
			tx.setTag(club);
			tx.setOnClickListener(new GymClubClickListener(this));			
		}
	}

	@Override
	public void onLoadFailObserver(String erorrCode, String msg)
	{
		Log.d("temp",
				"###GetUserClubListResponse  onLoadFailObserver###########" + msg);
	}
}
