/*
 * Fills ItemTopicDetail's club header once club details arrive. The name is set at once. When a
 * logo URL exists, an asynchronous load starts, and ClubLogoImageListener sets the result later. A
 * missing club, a missing logo or a failed request changes nothing.
 */
package com.jx.app.gym.user.ui.item;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.GetClubDetailResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 俱乐部详情回调
 * 
 */
class ClubDetailCallback implements BaseRequestTask.DataObserver
{
	final ItemTopicDetail owner;
	
	ClubDetailCallback(final ItemTopicDetail owner)
	{
		this.owner = owner;
	}

	@Override
	public void onLoadFinishObserver(Object object)
	{
		handleClubDetail((GetClubDetailResponse) object);
	}

	public void handleClubDetail(GetClubDetailResponse result)
	{
		if (result.getClub() != null)
		{
			owner.tx_club_name.setText(result.getClub().getName());
			String clubLogoImgURL = result.getClub().getLogoURL();
			if (null != clubLogoImgURL)
			{
				ImageLoadingListener listener = new ClubLogoImageListener(this);
				// The 200x200 size is a decode target, so the image loader can scale the bitmap
				// down instead of decoding it at full resolution.
				ImageSize size = new ImageSize(200 , 200); 
				ImageLoader.getInstance().loadImage(clubLogoImgURL , size , listener);
			}
		}
	}

	@Override
	public void onLoadFailObserver(String erorrCode, String msg)
	{
		
	}
}
