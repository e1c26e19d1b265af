/*
 * Opens the topic detail screen for the Topic stored as the tapped view's tag, passing it under
 * "topic". An untagged view does nothing, and a tag of another type fails at the cast.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.user.ui.gymhouse.social.TopicDetailActivity;
import com.jx.gym.entity.topic.Topic;

/**
 * 话题点击触发器
 * 
 */
class TopicClickListener2 implements View.OnClickListener
{
	final ItemMonment owner;
	
	TopicClickListener2(final ItemMonment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		Topic topic = (Topic) v.getTag();
		if (topic != null)
		{
			Intent myIntent = new Intent(owner.getContext(), TopicDetailActivity.class);
			myIntent.putExtra("topic", topic);
			owner.getContext().startActivity(myIntent);
		}
	}
}
