/*
 * Shows one topic: a header with the topic's details, followed by a paged list of that topic's
 * moments. The topic arrives as the serializable "topic" intent extra and is read in initData.
 * initWidget uses it to fill the header and to start a "M_BYTOPIC" request through
 * TopicMomentAdapter.
 */
package com.jx.app.gym.user.ui.gymhouse.social;

import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.item.ItemTopicDetail;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.entity.topic.Topic;

public class TopicDetailActivity extends MyBaseActivity {

    private XListView listView;
    private TopicMomentAdapter adapter;
    private Topic topic;
    private ItemTopicDetail header;
    private AppTitleBar titleBar;

    @Override
    public void initData() {
        super.initData();
        // The value is null when the extra is missing.
        topic = (Topic) getIntent().getSerializableExtra("topic");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        listView = (XListView) findViewById(R.id.xlist_view);
        titleBar = (AppTitleBar) findViewById(R.id.app_title_bar);
        header = new ItemTopicDetail(this);
        titleBar.setTitleText("话题");
        // Without a topic, only the title is set, and no header data or list loading happens.
        if (topic != null) {
            header.update(topic);
            GetMomentListRequest request = new GetMomentListRequest();
            request.setType("M_BYTOPIC");
            // The request carries the topic id as a string.
            request.setTopicId(topic.getId().toString());
            adapter = new TopicMomentAdapter(this, listView, request, header);
            adapter.startLoading();
        }
    }

    @Override
    public void setRootView() {
        // The layout must contain xlist_view and app_title_bar, because initWidget looks both up.
        setContentView(R.layout.activity_topic_detail);
    }
}
