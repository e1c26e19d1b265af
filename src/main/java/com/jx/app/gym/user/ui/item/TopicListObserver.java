/*
 * Fills the hot-topic card of an ItemClubHotTopic from a topic list response. Up to four topics go
 * into four fixed slots. Each slot gets its title, the Topic object as the title's tag and a
 * moment count, and is made visible. Slots beyond the list's length are left as they were. An
 * empty list, a null list or a failed request hides the whole card.
 */
package com.jx.app.gym.user.ui.item;

import android.util.Log;
import android.view.View;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.topic.GetTopicListResponse;
import com.jx.gym.entity.topic.Topic;

class TopicListObserver implements BaseRequestTask.DataObserver
{

	final ItemClubHotTopic	clubHotTopic;

	TopicListObserver(ItemClubHotTopic clubHotTopic)
	{
		this.clubHotTopic = clubHotTopic;
	}

	@Override
	public void onLoadFinishObserver(Object result)
	{
		GetTopicListResponse getTopicListResponse = (GetTopicListResponse) result;
		renderTopics(getTopicListResponse);
	}

	@Override
	public void onLoadFailObserver(String code, String msg)
	{
		clubHotTopic.item_view.setVisibility(View.GONE);
	}

	public void renderTopics(GetTopicListResponse result)
	{
		if (result.getList() != null && result.getList().size() > 0)
		{
			// The loop stops at index 4, so a list of 6 topics fills the four slots and ignores
			// the last two.
			for (int i = 0; i < result.getList().size(); i++)
			{
				if (i >= 4)
				{
					break;
				}
				Topic topic = (Topic) result.getList().get(i);
				int topicMomentCount;
				// A null moment count is shown as 0, giving "0条".
				if (topic.getMomentCount() == null)
				{
					topicMomentCount = 0;
				} else
				{
					topicMomentCount = topic.getMomentCount();
				}
				switch (i)
				{
				case 0:
					clubHotTopic.tx_topic_title1.setText(topic.getTitle());
					// The Topic is kept on the title view so code handling the view can recover
					// which topic was shown there.
					clubHotTopic.tx_topic_title1.setTag(topic);
					clubHotTopic.tx_topic_moment_count1.setText(topicMomentCount + "条");
					clubHotTopic.topic_handle1.setVisibility(View.VISIBLE);
					break;
				case 1:
					clubHotTopic.tx_topic_title2.setText(topic.getTitle());
					clubHotTopic.tx_topic_title2.setTag(topic);
					clubHotTopic.tx_topic_moment_count2.setText(topicMomentCount + "条");
					clubHotTopic.topic_handle2.setVisibility(View.VISIBLE);
					break;
				case 2:
					clubHotTopic.tx_topic_title3.setText(topic.getTitle());
					clubHotTopic.tx_topic_title3.setTag(topic);
					clubHotTopic.tx_topic_moment_count3.setText(topicMomentCount + "条");
					clubHotTopic.topic_handle3.setVisibility(View.VISIBLE);
					break;
				case 3:
					clubHotTopic.tx_topic_title4.setText(topic.getTitle());
					clubHotTopic.tx_topic_title4.setTag(topic);
					clubHotTopic.tx_topic_moment_count4.setText(topicMomentCount + "条");
					clubHotTopic.topic_handle4.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
				// Debug log of each topic title as it is placed.
				Log.d("label", "#########result.getList().get(i).getTitle()##########"
						+ ((Topic) result.getList().get(i)).getTitle());
			}
		} else
		{
			clubHotTopic.item_view.setVisibility(View.GONE);
		}

	}
}
