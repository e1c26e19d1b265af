/*
 * After the unlike request succeeds, reverses a like on ItemMonment: it shows the plain praise
 * icon, subtracts one from the count and marks the moment as not liked.
 */
package com.jx.app.gym.user.ui.item;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.R;
import com.jx.gym.co.comment.AddLikeResponse;

/**
 * 取消赞成功回调
 * 
 */
class UnpraiseSuccessCallback implements BaseRequestTask.DataObserver
{
	final ItemMonment owner;
	
	UnpraiseSuccessCallback(final ItemMonment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onLoadFinishObserver(Object object)
	{
		handleUnlikeResponse((AddLikeResponse) object);
	}

	public void handleUnlikeResponse(AddLikeResponse result)
	{
		owner.btn_praise.setImageResource(R.drawable.praise_ico);
		// Shown from the old count before it is stored, so the text and the model stay equal: a
		// count of 5 displays and stores 4.
		owner.tx_praise_number.setText(Integer.toString(owner.mMoment.getLikeNo() - 1));
		owner.mMoment.setIsLikedByMeYN("N");
		owner.mMoment.setLikeNo(owner.mMoment.getLikeNo() - 1);
	}

	@Override
	public void onLoadFailObserver(String erorrCode, String msg)
	{
		
	}
}
