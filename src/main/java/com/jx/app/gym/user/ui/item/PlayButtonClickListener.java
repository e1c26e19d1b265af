/*
 * Starts playback from ItemMonment's dialog. It sets the static isShowedTips flag, which is shared
 * by every ItemMonment, closes mCustomDialog, then calls onPlayButDown.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

/**
 * 播放按钮点击
 * 
 */
class PlayButtonClickListener implements View.OnClickListener
{
	final ItemMonment owner;
	
	PlayButtonClickListener(final ItemMonment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		ItemMonment.isShowedTips = true;
		owner.mCustomDialog.dismiss();
		owner.onPlayButDown();
	}
	
}
