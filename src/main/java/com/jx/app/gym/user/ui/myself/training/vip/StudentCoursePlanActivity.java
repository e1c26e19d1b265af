/*
 * Lists the logged-in user's training plans as a trainee. initData builds a
 * GetTrainingPlanListRequest with to-type "OT_CALENDAR" and the user's id as trainee. It then
 * passes the request and the XListView to a new StudentCoursePlanListAdapter. The adapter instance
 * is not kept here, so fetching and showing the rows rests with that adapter.
 */
package com.jx.app.gym.user.ui.myself.training.vip;

import android.widget.LinearLayout;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.StudentCoursePlanListAdapter;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.co.training.GetTrainingPlanListRequest;

/**
 * 课次计划界面
 */
public class StudentCoursePlanActivity extends MyBaseActivity{
    private AppTitleBar app_title_bar;
    private XListView xlist_view;
    private LinearLayout ll_add;


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_student_plan);
    }

    @Override
    public void initData() {
        super.initData();
        app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
        xlist_view = (XListView) findViewById(R.id.xlist_view);
        app_title_bar.setTitleText(R.string.str_course_plan);
        GetTrainingPlanListRequest getTrainingPlanListRequest = new GetTrainingPlanListRequest();
        getTrainingPlanListRequest.setToType("OT_CALENDAR");
        // Reads the user from AppManager at this point, so the list is always for whoever is
        // logged in when the screen opens.
        getTrainingPlanListRequest.setTraineeId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
        new StudentCoursePlanListAdapter(StudentCoursePlanActivity.this, xlist_view, getTrainingPlanListRequest);

    }



}
