/*
 * Reports a completion checkbox change in ItemTrainingRecord to its listener together with mIndex,
 * which identifies the record that changed. Without a listener nothing happens.
 */
package com.jx.app.gym.user.ui.item;

import android.widget.CompoundButton;

/**
 * 完成状态勾选监听
 * 
 */
class CompleteCheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
	final ItemTrainingRecord owner;
	
	CompleteCheckChangeListener(final ItemTrainingRecord owner)
	{
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (owner.mOnCheckCompleteListener != null)
		{
			owner.mOnCheckCompleteListener.onCheckComplete(owner.mIndex, isChecked);
		}					
	}
}
