/*
 * Applies a successful unlike to an ItemCompetitionPlayer1 row: it restores the unliked icon,
 * shows the count minus one and marks the sign-up as not liked. Failures are ignored.
 */
package com.jx.app.gym.user.ui.item;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.R;
import com.jx.gym.co.comment.AddLikeResponse;

class UnpraiseObserver implements BaseRequestTask.DataObserver
{
	final ItemCompetitionPlayer1	player;

	UnpraiseObserver(ItemCompetitionPlayer1 player)
	{
		this.player = player;
	}

	@Override
	public void onLoadFinishObserver(Object result)
	{
		AddLikeResponse addLikeResponse = (AddLikeResponse) result;
		onUnpraiseSucceeded(addLikeResponse);
	}

	@Override
	public void onLoadFailObserver(String code, String msg)
	{
	}

	public void onUnpraiseSucceeded(AddLikeResponse result)
	{
		player.btn_praise.setImageResource(R.drawable.praise_ico_big);
		// 点赞数减1
		player.tx_like_count.setText(Integer.toString(player.mServiceSignUp.getLikeNo() - 1));
		// 取消点赞之后，将该报名的isLiked设为N
		player.mServiceSignUp.setIsLikedYN("N");
		// The text above used the old count minus one before this decrement, so a count of 5 is
		// shown and stored as 4; a count of 0 would become -1.
		player.mServiceSignUp.setLikeNo(player.mServiceSignUp.getLikeNo() - 1);
	}
}
