/*
 * After a like request succeeds, updates ItemMonment: it lights the icon, adds one to the count
 * and marks the moment as liked by me.
 */
package com.jx.app.gym.user.ui.item;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.R;
import com.jx.gym.co.comment.AddLikeResponse;

/**
 * 赞成功回调
 * 
 */
class PraiseSuccessCallback implements BaseRequestTask.DataObserver
{
	final ItemMonment owner;
	
	PraiseSuccessCallback(final ItemMonment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onLoadFinishObserver(Object object)
	{
		handleLikeResponse((AddLikeResponse) object);
	}

	public void handleLikeResponse(AddLikeResponse result)
	{
		owner.btn_praise.setImageResource(R.drawable.icon_love_light_small);
		// The text is computed from the old count before setLikeNo, so the label and the model
		// agree: a count of 4 displays 5 and is stored as 5.
		owner.tx_praise_number.setText(Integer.toString(owner.mMoment.getLikeNo() + 1));
		owner.mMoment.setIsLikedByMeYN("Y");
		owner.mMoment.setLikeNo(owner.mMoment.getLikeNo() + 1);
	}

	@Override
	public void onLoadFailObserver(String erorrCode, String msg)
	{
		
	}
}
