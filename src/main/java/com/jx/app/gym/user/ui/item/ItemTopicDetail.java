/*
 * Shows one topic's title, text and moment count, then starts a club detail request for the
 * topic's owner id. The request's ClubDetailCallback is given this view, and the club name and
 * logo views are left package-visible rather than private.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.request.GetClubDetailTask;
import com.jx.app.gym.user.R;
import com.jx.gym.co.club.GetClubDetailRequest;
import com.jx.gym.entity.topic.Topic;

public class ItemTopicDetail extends LinearLayout {

	private TextView tx_moment_count;
	private TextView tx_topic_title;
	private TextView tx_topic_content; // 配文

	TextView tx_club_name; // club名字
	ImageView img_club_logo; // clublogo
	
	private Topic mTopic;

	public ItemTopicDetail(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_topic_detail,
				this);
		tx_topic_content = (TextView) findViewById(R.id.tx_topic_content);
		tx_topic_title = (TextView) findViewById(R.id.tx_topic_title);
		tx_moment_count = (TextView) findViewById(R.id.tx_moment_count);
		
		tx_club_name = (TextView) findViewById(R.id.tx_club_name);
		img_club_logo = (ImageView) findViewById(R.id.img_club_logo);
	}

	public void update(Topic topic) {
		mTopic = topic;
		// A null topic sends no request and leaves every view as the previous update set it.
		if(mTopic!=null){
			tx_topic_title.setText(mTopic.getTitle());
			tx_topic_content.setText(mTopic.getContent());
			// Concatenating with "" turns the count into text before it goes to setText.
			tx_moment_count.setText(mTopic.getMomentCount() + "");
			
			GetClubDetailRequest req1 = new GetClubDetailRequest();
			Log.d("label", "######mTopic.getOwnerId()#######"+mTopic.getOwnerId());
			// The topic's owner id is sent as the club id, so the club detail fetched is the one
			// for the topic's owner.
			req1.setClubId(mTopic.getOwnerId());
			GetClubDetailTask  club = new GetClubDetailTask (getContext(),
					req1, new ClubDetailCallback(this));
			club.startRequest();
			
		}
		
	}


}
