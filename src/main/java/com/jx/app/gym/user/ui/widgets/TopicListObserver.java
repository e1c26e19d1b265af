/*
 * Receives the club topic list response and forwards the topics to SelectTagsView's handler as
 * message 1, with the list in obj, leaving the handler to update the view. Failure callbacks are
 * ignored.
 */
package com.jx.app.gym.user.ui.widgets;

import android.os.Message;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.topic.GetMyClubTopicListResponse;
import com.jx.gym.entity.topic.Topic;

import java.util.List;

class TopicListObserver implements BaseRequestTask.DataObserver {
	final SelectTagsView selectTagsView;

	TopicListObserver(SelectTagsView selectTagsView) {
		this.selectTagsView = selectTagsView;
	}

	@Override
	public void onLoadFailObserver(String resultCode, String msg) {
	}

	@Override
	public void onLoadFinishObserver(Object dataResponse) {
		GetMyClubTopicListResponse topicResponse = (GetMyClubTopicListResponse) dataResponse;
		handleTopicList(topicResponse);
	}

	public void handleTopicList(GetMyClubTopicListResponse topicResponse) {
		List<Topic> topics = topicResponse.getList();
		Message msg = new Message();
		msg.obj = topics;
		msg.what = 1;
		selectTagsView.handler.sendMessage(msg);
	}
}
