/*
 * Like button for the right-hand player of an ItemCompetitionPlayer row; a click sends a like for
 * mServiceSignUpRight through addLike.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

class RightPlayerLikeClickListener implements View.OnClickListener
{
	final ItemCompetitionPlayer	player;

	RightPlayerLikeClickListener(ItemCompetitionPlayer player)
	{
		this.player = player;
	}

	@Override
	public void onClick(View v)
	{
		player.addLike(player.mServiceSignUpRight);
	}
}
