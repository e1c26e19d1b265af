/*
 * Applies the result of a like request for one competition sign-up shown in an
 * ItemCompetitionPlayer row. Success raises the stored like count by one and updates the counter
 * on the side showing that sign-up. A duplicate-like failure shows a toast, and other failures are
 * ignored.
 */
package com.jx.app.gym.user.ui.item;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.comment.AddLikeResponse;
import com.jx.gym.entity.service.ServiceSignUp;

class PlayerLikeObserver implements BaseRequestTask.DataObserver
{
	final ItemCompetitionPlayer	player;
	final ServiceSignUp			serviceSignUp;

	PlayerLikeObserver(ItemCompetitionPlayer player, ServiceSignUp serviceSignUp)
	{
		this.player = player;
		this.serviceSignUp = serviceSignUp;
	}

	@Override
	public void onLoadFinishObserver(Object result)
	{
		AddLikeResponse addLikeResponse = (AddLikeResponse) result;
		onLikeSucceeded(addLikeResponse);
	}

	@Override
	public void onLoadFailObserver(String code, String msg)
	{
		if (code != null)
		{
			if (code.equals("LIKE_DUPLICATE_LIKE"))
			{
				org.kymjs.kjframe.ui.ViewInject.toast("亲，您已经点过赞了！");
			}
		}
	}

	public void onLikeSucceeded(AddLikeResponse result)
	{
		// The new count comes from the sign-up captured when the request was made, not from the
		// map entry; likeNo 7 becomes 8 and is written to the mDataMap entry with the same id.
		int count = serviceSignUp.getLikeNo() + 1;
		ServiceSignUp ssu = (ServiceSignUp) player.mDataMap.get(serviceSignUp.getId());
		ssu.setLikeNo(count);

		String strClick = String.valueOf(count);
		// Ids are compared as ints and the right side is checked first; a sign-up on neither side
		// updates only the map.
		if (player.mServiceSignUpRight != null && player.mServiceSignUpRight.getId().intValue() == serviceSignUp.getId().intValue())
		{
			player.tx_like_count_right.setText(strClick);
		} else if (player.mServiceSignUpLeft != null && player.mServiceSignUpLeft.getId().intValue() == serviceSignUp.getId().intValue())
		{
			player.tx_like_count_left.setText(strClick);
		}

	}
}
