/*
 * Dismisses ItemMonment's mCustomDialog without starting playback, unlike PlayButtonClickListener
 * on the same dialog.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

/**
 * 关闭对话框
 * 
 */
class DialogDismissListener implements View.OnClickListener
{
	final ItemMonment owner;
	
	DialogDismissListener(final ItemMonment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.mCustomDialog.dismiss();
	}
}
