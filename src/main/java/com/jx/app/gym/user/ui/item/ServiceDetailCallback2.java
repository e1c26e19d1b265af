/*
 * Stores the service fetched for an ItemClubDynamic in its mService, replacing any earlier value
 * even with null. A failed request leaves mService unchanged and updates no view.
 */
package com.jx.app.gym.user.ui.item;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.GetServiceDetailResponse;

/**
 * 服务详情回调
 * 
 */
class ServiceDetailCallback2 implements BaseRequestTask.DataObserver
{
	final ItemClubDynamic owner;
	
	ServiceDetailCallback2(final ItemClubDynamic owner)
	{
		this.owner = owner;
	}

	@Override
	public void onLoadFinishObserver(Object object)
	{
		handleServiceDetail((GetServiceDetailResponse) object);
	}

	public void handleServiceDetail(GetServiceDetailResponse result)
	{
		owner.mService = result.getService();
	}

	@Override
	public void onLoadFailObserver(String erorrCode, String msg)
	{
		
	}
}
