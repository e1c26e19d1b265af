/*
 * Closes ItemToShopAppointment's selection dialog without sending any booking request. This is the
 * cancel path beside BookAppointmentClickListener.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;

/**
 * 关闭对话框点击触发器
 * 
 */
class DialogCloseClickListener implements View.OnClickListener
{
	final ItemToShopAppointment owner;
	final SelectionDialog dialog;

	DialogCloseClickListener(final ItemToShopAppointment owner, final SelectionDialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
