/*
 * Applies a successful like to an ItemCompetitionPlayer1 row: it switches to the liked icon, shows
 * the count plus one and marks the sign-up as liked. Failures are ignored.
 */
package com.jx.app.gym.user.ui.item;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.R;
import com.jx.gym.co.comment.AddLikeResponse;

class PraiseObserver implements BaseRequestTask.DataObserver
{

	final ItemCompetitionPlayer1	player;

	PraiseObserver(ItemCompetitionPlayer1 player)
	{
		this.player = player;
	}

	@Override
	public void onLoadFinishObserver(Object result)
	{
		AddLikeResponse addLikeResponse = (AddLikeResponse) result;
		onPraiseSucceeded(addLikeResponse);
	}

	@Override
	public void onLoadFailObserver(String code, String msg)
	{
	}

	public void onPraiseSucceeded(AddLikeResponse result)
	{
		player.btn_praise.setImageResource(R.drawable.icon_love_light_small2);
		// 点赞数+1
		player.tx_like_count.setText(Integer.toString(player.mServiceSignUp.getLikeNo() + 1));
		// 点过赞之后，将该报名的isLiked设为Y
		player.mServiceSignUp.setIsLikedYN("Y");
		// The text above was computed from the old count before this increment, so a count of 4 is
		// shown and stored as 5.
		player.mServiceSignUp.setLikeNo(player.mServiceSignUp.getLikeNo() + 1);
	}
}
