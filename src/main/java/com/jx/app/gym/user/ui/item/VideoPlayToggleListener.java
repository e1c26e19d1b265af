package com.jx.app.gym.user.ui.item;

import android.view.MotionEvent;
import android.view.View;

/**
 * 视频播放触发器
 * 
 */
class VideoPlayToggleListener implements View.OnTouchListener
{
	final ItemMonment owner;
	
	VideoPlayToggleListener(final ItemMonment owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() != MotionEvent.ACTION_UP)
		{
			return true;
		}
		if (!owner.isPlaying)
		{	
			owner.start(); // 点击视频进行播放
		}
		else
		{
			owner.stopPlayVideo();			
		}
		// The whole touch is taken here, so the view's own click does not toggle a second time. A
		// scroll ends in CANCEL, not UP, so it does not toggle.
		return true;
	}
}
