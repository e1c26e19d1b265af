/*
 * Header view showing up to four hot topics of a club. updateData requests the topics owned by the
 * club with owner type OS_CLUB and hands this view to a TopicListObserver. onClick reads the Topic
 * stored as the tag of the tapped slot's title and opens the topic detail screen with it as the
 * "topic" extra.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.request.TopicListLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymhouse.social.TopicDetailActivity;
import com.jx.gym.co.topic.GetTopicListRequest;
import com.jx.gym.entity.club.Club;
import com.jx.gym.entity.topic.Topic;

/**
 * 健身房--热门话题
 */
public class ItemClubHotTopic extends LinearLayout implements View.OnClickListener {

    /**
     * Four fixed slots, each a title and a moment count; tx_topic_title1 pairs with topic_handle1,
     * and so on up to 4.
     */
    TextView tx_topic_title1, tx_topic_moment_count1;

    TextView tx_topic_title2, tx_topic_moment_count2;

    TextView tx_topic_title3, tx_topic_moment_count3;

    TextView tx_topic_title4, tx_topic_moment_count4;

    /**
     * These are the tap targets for the slots. This class reads the Topic from the matching
     * title's tag but never sets it.
     */
    View topic_handle1, topic_handle2, topic_handle3, topic_handle4;

    View item_view;

    public ItemClubHotTopic(Context context) {
        super(context);
        // The layout must contain all four slots' views; a missing handle id would make
        // setOnClickListener below throw NullPointerException.
        LayoutInflater.from(getContext()).inflate(R.layout.item_club_vip_moment_header, this);
        tx_topic_title1 = (TextView) findViewById(R.id.tx_topic_title1);
        tx_topic_title2 = (TextView) findViewById(R.id.tx_topic_title2);
        tx_topic_title3 = (TextView) findViewById(R.id.tx_topic_title3);
        tx_topic_title4 = (TextView) findViewById(R.id.tx_topic_title4);
        tx_topic_moment_count1 = (TextView) findViewById(R.id.tx_topic_moment_count1);
        tx_topic_moment_count2 = (TextView) findViewById(R.id.tx_topic_moment_count2);
        tx_topic_moment_count3 = (TextView) findViewById(R.id.tx_topic_moment_count3);
        tx_topic_moment_count4 = (TextView) findViewById(R.id.tx_topic_moment_count4);
        topic_handle1 = findViewById(R.id.topic_handle1);
        topic_handle2 = findViewById(R.id.topic_handle2);
        topic_handle3 = findViewById(R.id.topic_handle3);
        topic_handle4 = findViewById(R.id.topic_handle4);

        topic_handle1.setOnClickListener(this);
        topic_handle2.setOnClickListener(this);
        topic_handle3.setOnClickListener(this);
        topic_handle4.setOnClickListener(this);
        item_view = findViewById(R.id.item_view);
    }

    /**
     * 初始化数据
     * 
     * @param club
     */
    public void updateData(Club club) {

        // A null club does nothing, and each non-null call starts a new topic request.
        if (null != club) {
            // 获取话题
            GetTopicListRequest getTopicListRequest = new GetTopicListRequest();
            getTopicListRequest.setOwnerId(club.getClubId());
            getTopicListRequest.setOwnerType("OS_CLUB");
            TopicListLoader topicListLoader = new TopicListLoader(getContext(), getTopicListRequest,
                    new TopicListObserver(this));
            topicListLoader.startRequest();
            Log.d("fragment", "#########new GetClubVipMomentListAdapter###########");
        }
    }

    /**
     * Only the four handle ids are handled; clicks from any other view do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 这里将话题detail的activity的启动跳转放到了该item中

            case R.id.topic_handle1:
                // A title without a tag ignores the tap, and a tag of another type would throw
                // ClassCastException here.
                Topic topicItem1 = (Topic) tx_topic_title1.getTag();
                if (null != topicItem1) {
                    Intent intent = new Intent(getContext(), TopicDetailActivity.class);
                    // Passing the Topic as an extra needs it to be Serializable or Parcelable.
                    intent.putExtra("topic", topicItem1);
                    getContext().startActivity(intent);
                }

                break;
            // Slots 2 to 4 repeat slot 1, each reading its own title's tag.
            case R.id.topic_handle2:
                Topic topicItem2 = (Topic) tx_topic_title2.getTag();
                if (null != topicItem2) {
                    Intent intent = new Intent(getContext(), TopicDetailActivity.class);
                    intent.putExtra("topic", topicItem2);
                    getContext().startActivity(intent);
                }

                break;
            case R.id.topic_handle3:
                Topic topicItem3 = (Topic) tx_topic_title3.getTag();
                if (null != topicItem3) {
                    Intent intent = new Intent(getContext(), TopicDetailActivity.class);
                    intent.putExtra("topic", topicItem3);
                    getContext().startActivity(intent);
                }

                break;
            case R.id.topic_handle4:
                Topic topicItem4 = (Topic) tx_topic_title4.getTag();
                if (null != topicItem4) {
                    Intent intent = new Intent(getContext(), TopicDetailActivity.class);
                    intent.putExtra("topic", topicItem4);
                    getContext().startActivity(intent);
                }

                break;
        }

    }
}
