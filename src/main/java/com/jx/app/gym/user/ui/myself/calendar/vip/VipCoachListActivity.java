/*
 * Shows the trainer list for the user given by the get_student_coach_id extra, under a fixed
 * title. Views are looked up with findViewById, not @BindView. A trainer-list request for that
 * user is then handed to CoachListAdapter, which is created for its effect on the list view and
 * not kept.
 */
package com.jx.app.gym.user.ui.myself.calendar.vip;

import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.CoachListAdapter;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.co.account.GetTrainerListRequest;

public class VipCoachListActivity extends MyBaseActivity {
    private XListView xlist_view ;

    private AppTitleBar app_title_bar;

    private String mUserId;

    @Override
    public void initData() {
        super.initData();

        xlist_view=(XListView) findViewById(R.id.xlist_view);
        app_title_bar=(AppTitleBar) findViewById(R.id.app_title_bar);
        // If the extra is missing, mUserId is null, and the request is still built with it.
        mUserId=getIntent().getStringExtra("get_student_coach_id");
        app_title_bar.setTitleText("我的教练");
        GetTrainerListRequest request=new GetTrainerListRequest();
        request.setUserId(mUserId);
        // loads the trainer list into the list view
        new CoachListAdapter(this, xlist_view, request);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_vip_coach_list);

    }
}
