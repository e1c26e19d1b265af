/*
 * Lists the services a club owns and links to the club's timetable picture. initData builds a
 * service-list request filtered to the club id with ownership type "OS_CLUB" and hands it, with
 * the list view, to CourseListAdapter. Without a "club" extra no adapter is built and the list
 * stays empty. The timetable button forwards the same club to ClassScheduleActivity.
 */
package com.jx.app.gym.user.ui.course;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.CourseListAdapter;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.gym.co.service.GetServiceListRequest;
import com.jx.gym.entity.club.Club;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;

/**
 * @describedesc :课程列表
 */
public class CourseListActivity extends NoLoginBaseActivity {

    @BindView(id = R.id.app_title_bar) private AppTitleBar app_title_bar;
    @BindView(id = R.id.btn_class_schedule, click = true) private ImageView btn_class_schedule;
    @BindView(id = R.id.xlist_view) private XListView xlist_view;

    private Club mClub;
    @Override
    public void initData() {
        super.initData();
        mClub = (Club) getIntent().getSerializableExtra("club");
        app_title_bar.setTitleText(R.string.str_service_program);
        GetServiceListRequest request = new GetServiceListRequest();
        // The owner list holds one id, so only this club's services are requested.
        List<String> ownerIds = new ArrayList<>();
        if(mClub!=null) {
            ownerIds.add(mClub.getClubId());
            request.setOwnerIdList(ownerIds);
            request.setOwnerShipType("OS_CLUB");
            // The adapter is kept only as a local; this method does nothing more with it after
            // construction.
            CourseListAdapter adapter = new CourseListAdapter(aty, xlist_view, request);
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_class_schedule:
                Intent intent = new Intent(aty,ClassScheduleActivity.class);
                // If mClub is null, ClassScheduleActivity gets no club and sends no timetable
                // request.
                intent.putExtra("club",mClub);
                showActivity(aty,intent);
                break;
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_course_list);
    }
}
