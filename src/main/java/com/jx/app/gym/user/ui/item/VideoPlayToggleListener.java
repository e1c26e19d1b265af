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
		if (!owner.isPlaying)
		{	
			owner.start(); // 点击视频进行播放
		}
		else
		{
			owner.stopPlayVideo();			
		}
		// Returning false leaves the touch unconsumed, so the view's own click and scroll handling
		// still runs after the toggle.
		return false;
	}
}
