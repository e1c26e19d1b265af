/*
 * Like button for the left-hand player of an ItemCompetitionPlayer row; a click sends a like for
 * mServiceSignUpLeft through addLike.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

class LeftPlayerLikeClickListener implements View.OnClickListener
{
	final ItemCompetitionPlayer	player;

	LeftPlayerLikeClickListener(ItemCompetitionPlayer player)
	{
		this.player = player;
	}

	@Override
	public void onClick(View v)
	{
		player.addLike(player.mServiceSignUpLeft);
	}
}
