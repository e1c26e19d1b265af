/*
 * Same behavior as SequenceChangeClickListener: a tap reports the plan item's mOldSequence to
 * onSequenceChangeListener, if one is set.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

/**
 * 顺序切换点击监听器
 *
 */
class SequenceChangeTapListener implements View.OnClickListener
{
	final ItemTrainingPlan owner;
	
	SequenceChangeTapListener(final ItemTrainingPlan owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if(owner.onSequenceChangeListener != null)
		{
			owner.onSequenceChangeListener.onSequenceChange(owner.mOldSequence);
		}
	}
}
