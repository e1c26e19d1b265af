/*
 * Opens the comment list for a moment fetched from an ItemMyCenterMessage message, passing the
 * moment under "moment". Any moment type other than "MOMENT" also gets FROM_FAST_QA set to true. A
 * null moment or a failed request opens nothing.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.util.Log;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.gym.co.moment.GetMomentDetailResponse;

/**
 * 动态详情回调
 * 
 */
class MomentDetailCallback3 implements BaseRequestTask.DataObserver
{
	final ItemMyCenterMessage owner;
	
	MomentDetailCallback3(final ItemMyCenterMessage owner)
	{
		this.owner = owner;
	}

	@Override
	public void onLoadFinishObserver(Object object)
	{
		handleMomentDetail((GetMomentDetailResponse) object);
	}

	public void handleMomentDetail(GetMomentDetailResponse result)
	{
		Log.d("temp", "%%%%%%%%%%%%getData(result.getMoment())%%%%%%%"
				+ "getData(result.getMoment(%%%%%%%%%%%%%%%"
				+ result.getMoment());
		if (result.getMoment() != null)
		{				
			Intent intent = new Intent(owner.mContext, CommentListActivity.class);
			intent.putExtra("moment", result.getMoment());		
			// The constant comes first, so a null moment type counts as not MOMENT and gets the
			// flag instead of throwing.
			if (!("MOMENT".equals(result.getMoment().getMomentType())))
			{
				intent.putExtra("FROM_FAST_QA", true);
			}
			owner.mContext.startActivity(intent);
		}
	}

	@Override
	public void onLoadFailObserver(String erorrCode, String msg)
	{
		
	}
}
