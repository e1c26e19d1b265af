/*
 * Shows the services for one goal category, titled by the home_page_item_title extra, or left
 * empty when that extra is missing. When a mobile or Wi-Fi connection exists, it clears
 * addItemLayout. If a category code and a known location are both present, it also builds a
 * GetServiceListRequest from the user's latitude, longitude and that code. The request goes to
 * HomePageCourseListAdapter together with the list view. The progress dialog is shown when a
 * request starts and dismissed when it finishes.
 */
package com.jx.app.gym.user.ui.homepage;

import android.widget.LinearLayout;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.HomePageCourseListAdapter;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.utils.NetworkUtils;
import com.jx.gym.co.service.GetServiceListRequest;

public class MillionPlanActivity extends NoLoginBaseActivity implements BaseRequestTask.LoadStateObserver{

    private AppTitleBar titleBar;
    private LinearLayout addItemLayout;
    private XListView listView;
    @Override
    public void initData() {
        super.initData();
        titleBar = (AppTitleBar) findViewById(R.id.app_title_bar);
        addItemLayout = (LinearLayout) findViewById(R.id.ll_add_item);
        listView = (XListView) findViewById(R.id.xlist_view);
        String param = getIntent().getStringExtra("home_page_item_id");
        String  itemTitle = getIntent().getStringExtra("home_page_item_title");
        itemTitle = itemTitle == null ? "" : itemTitle;
        titleBar.setTitleText(itemTitle);
        // Without any connection, no request is built and the list stays empty.
        if(NetworkUtils.isMobileAvailable(this) || NetworkUtils.isWifiConnected(this)){
            addItemLayout.removeAllViews();
            if(param != null && AppManager.getInstance().getLocation() != null){
                GetServiceListRequest serviceListRequest = new GetServiceListRequest();
                serviceListRequest.setUserLat(AppManager.getInstance().getLocation().getLatitude());
                serviceListRequest.setUserLng(AppManager.getInstance().getLocation().getLongitude());
                serviceListRequest.setGoalCategoryCode(param);
                // the adapter loads the service list into listView by itself
                new HomePageCourseListAdapter(this, listView, serviceListRequest);
            }

        }

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_million_plan);
    }


    @Override
    public void onPreRequest() {
        showProgressDialog();
    }

    @Override
    public void onLoadFinish() {
        disMissProgressDialog();
    }
}
