/*
 * Passes ItemTrainingPlan's mOldSequence to its sequence-change listener on click; with no
 * listener registered, the click is ignored.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

/**
 * 顺序切换点击事件触发器
 *
 */
class SequenceChangeClickListener implements View.OnClickListener
{
	final ItemTrainingPlan owner;
	
	SequenceChangeClickListener(final ItemTrainingPlan owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if (owner.onSequenceChangeListener != null)
		{
			owner.onSequenceChangeListener.onSequenceChange(owner.mOldSequence);
		}
	}
}
