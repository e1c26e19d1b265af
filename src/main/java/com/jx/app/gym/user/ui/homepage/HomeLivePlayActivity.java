/*
 * Shows the live channel list for one service. initData looks up the title bar and list view, sets
 * the title and reads service_id from the launching intent. It then hands a request built from
 * that id, together with the list view, to GameLiveListAdapter.
 */
package com.jx.app.gym.user.ui.homepage;

import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.GameLiveListAdapter;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.gym.co.service.GetServicePlayChannelListRequest;

public class HomeLivePlayActivity extends NoLoginBaseActivity {
    
    private XListView listView;
    private AppTitleBar titleBar;
    
    private Long serviceId;
    
    @Override
    public void initData() {
        super.initData();
        // Views must be looked up before titleBar is used on the next line, or it would still be
        // null.
        initViews();
        titleBar.setTitleText("赛事直播");
        // A missing extra yields 0, and that value is still sent as the service id.
        serviceId = getIntent().getLongExtra("service_id", 0l);
        GetServicePlayChannelListRequest request = new GetServicePlayChannelListRequest();
        request.setServiceId(serviceId);
        new GameLiveListAdapter(this, listView, request);
    }
    
    private void initViews() {
        listView = (XListView)findViewById(R.id.xlist_view);
        titleBar = (AppTitleBar)findViewById(R.id.app_title_bar);
    }
    
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_home_live_play);
    }
}
