/*
 * Opens the comment list for the moment shown in ItemPopularInteractive, passing it under
 * "moment", with a slide transition. Taps made before a moment is bound do nothing.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;

/**
 * 评论列表点击触发器
 * 
 */
class CommentListClickListener implements View.OnClickListener
{
	final ItemPopularInteractive owner;
	
	CommentListClickListener(final ItemPopularInteractive owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if (owner.mMoment != null)
		{
			Activity activity = (Activity) owner.getContext();				
			Intent intent = new Intent(owner.getContext(), CommentListActivity.class);
			intent.putExtra("moment", owner.mMoment);
			owner.getContext().startActivity(intent);
			// Must follow startActivity, because the override applies to the transition that was
			// just started.
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);						
		} 
	}
}
