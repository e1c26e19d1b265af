/*
 * Shows one event in a four-tab pager and records that it was viewed. onCreate looks up the tab
 * labels, sets up the pager and its page listener, then asks the server for a list of services.
 * The first service returned goes into the pager's adapter and into mService, and a view record is
 * sent for it through addViewLog. Tapping a tab label moves the pager, and each page change
 * restyles the title, the tab colours and icons, and the search button. The search button opens
 * the player ranking screen for mService.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.CreateServiceViewLogTask;
import com.jx.app.gym.request.ServiceListLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseFragmentActivity;
import com.jx.gym.co.service.CreateServiceViewLogRequest;
import com.jx.gym.co.service.CreateServiceViewLogResponse;
import com.jx.gym.co.service.GetServiceListRequest;
import com.jx.gym.co.service.GetServiceListResponse;
import com.jx.gym.entity.service.Service;

import java.util.ArrayList;
import java.util.List;

public class CompetitionActivity extends NoLoginBaseFragmentActivity implements View.OnClickListener {
    AppTitleBar app_title_bar;

    TextView    tx_compition_detail;
    TextView    tx_popular_player;
    TextView    tx_popular_interactive;
    TextView    tx_history_review;
    ImageButton btn_search;

    /**
     * Null until the list request returns a non-empty list. addViewLog and the search button both
     * read it.
     */
    Service                    mService;

    private ViewPager view_pager;

    /**
     * Built before the request starts, so the load callback has an adapter to push the service
     * into.
     */
    CompetitionFragmentAdapter mCompetitionFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_competition);
        // Runs before addListener and before any click, because onClick and the page listener both
        // use the views looked up here.
        initView();
        mCompetitionFragmentAdapter = new CompetitionFragmentAdapter(getSupportFragmentManager());
        view_pager  = (ViewPager) this.findViewById(R.id.view_pager);
        view_pager.setAdapter(mCompetitionFragmentAdapter);
        // The tab labels select positions 0 to 3. The furthest page is then 3 away from the
        // current one, which is within a limit of 4, so the pager keeps every page alive while the
        // user switches tabs.
        view_pager.setOffscreenPageLimit(4);
        addListener();
        // Only the owner list, the ownership type and the service type are set on the filter.
        // Their values are sent exactly as written.
        GetServiceListRequest request = new GetServiceListRequest();
        List<String> ownerIdList = new ArrayList<String>();
        ownerIdList.add("SYSTEM");
        request.setOwnerIdList(ownerIdList);
        request.setOwnerShipType("OS_SYSTEM");
        request.setServiceType("SRVTYPE_EVENT");
        ServiceListLoader requestTask = new ServiceListLoader(this, request,
            new BaseRequestTask.DataObserver<GetServiceListResponse>() {
                @Override
                public void onLoadFinishObserver(GetServiceListResponse result) {
                    // Only the first service in the result is used. A null or empty list leaves
                    // the adapter untouched, leaves mService null and sends no view record.
                    List<Service> list = result.getList();
                    if (null != list && list.size() > 0) {
                        Service service = list.get(0);
                        service.getDetail();
                        mCompetitionFragmentAdapter.update(service);
                        // mService is assigned before addViewLog is called, because addViewLog
                        // reads mService's id.
                        mService = service;
                        //统计赛事浏览量
                        addViewLog();
                        Log.d("temp", "#######CompetitionActivity   mService.getId().intValue()#########" + mService.getId().intValue());
                        Log.d("temp", "#######service.getDetail()#########" + service.getDetail());
                    }
                }

                @Override
                public void onLoadFailObserver(String resultCode, String resultMessage) {

                }
            }
        );
        requestTask.startRequest();
    }

    /**
     * Looks up the title bar, the four tab labels and the search button, and routes their clicks
     * to onClick. The title starts on the detail text so that it matches page 0.
     */
    private void initView() {
        app_title_bar = (AppTitleBar) this.findViewById(R.id.app_title_bar);
        app_title_bar.setTitleText(R.string.str_compition_detail);
        tx_compition_detail = (TextView) this.findViewById(R.id.tx_compition_detail);
        tx_popular_player = (TextView) this.findViewById(R.id.tx_popular_player);
        tx_popular_interactive = (TextView) this.findViewById(R.id.tx_popular_interactive);
        tx_history_review = (TextView) this.findViewById(R.id.tx_history_review);

        tx_compition_detail.setOnClickListener(this);
        tx_popular_player.setOnClickListener(this);
        tx_popular_interactive.setOnClickListener(this);
        tx_history_review.setOnClickListener(this);

        btn_search = (ImageButton) this.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab label maps to a pager position in screen order, from 0 to 3. When the page
        // actually changes, setCurrentItem triggers onPageSelected, and that method does the
        // restyling.
        switch (v.getId()) {
            case R.id.tx_compition_detail:
                view_pager.setCurrentItem(0);
                break;
            case R.id.tx_popular_player:
                view_pager.setCurrentItem(1);
                break;
            case R.id.tx_popular_interactive:
                view_pager.setCurrentItem(2);
                break;
            case R.id.tx_history_review:
                view_pager.setCurrentItem(3);
                break;
            case R.id.btn_search: {//搜索
                //参赛选手
                Intent intent = new Intent(this, PlayerRankingActivity.class);
                intent.putExtra("service", mService);
                this.startActivity(intent);
            }
            break;
        }
    }

    private void addListener() {
        // setOnPageChangeListener holds a single listener, so calling this again would replace the
        // listener set here.
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pageId) {
                // This is not called for the starting page, so page 0's look at launch comes from
                // initView and the layout. Any position outside 0 to 3 changes nothing.
                switch (pageId) {
                    case 0:
                        app_title_bar.setTitleText(R.string.str_compition_detail);
                        btn_search.setVisibility(View.GONE);
                        tx_compition_detail.setTextColor(getResources().getColor(R.color.light_orang7));
                        tx_popular_player.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_popular_interactive.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_history_review.setTextColor(getResources().getColor(R.color.light_gray6));

                        setTopDrawable(R.drawable.icon_compition_detail_press, tx_compition_detail);
                        setTopDrawable(R.drawable.icon_popular_player_nor, tx_popular_player);
                        setTopDrawable(R.drawable.icon_popular_interactive_nor, tx_popular_interactive);
                        setTopDrawable(R.drawable.icon_history_review_nor, tx_history_review);
                        break;
                    case 1:
                        app_title_bar.setTitleText(R.string.str_popular_player);
                        btn_search.setVisibility(View.VISIBLE);
                        tx_compition_detail.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_popular_player.setTextColor(getResources().getColor(R.color.light_orang7));
                        tx_popular_interactive.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_history_review.setTextColor(getResources().getColor(R.color.light_gray6));

                        setTopDrawable(R.drawable.icon_compition_detail_nor, tx_compition_detail);
                        setTopDrawable(R.drawable.icon_popular_player_press, tx_popular_player);
                        setTopDrawable(R.drawable.icon_popular_interactive_nor, tx_popular_interactive);
                        setTopDrawable(R.drawable.icon_history_review_nor, tx_history_review);
                        break;
                    case 2:
                        app_title_bar.setTitleText(R.string.str_popular_interactive);
                        btn_search.setVisibility(View.GONE);
                        tx_compition_detail.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_popular_player.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_popular_interactive.setTextColor(getResources().getColor(R.color.light_orang7));
                        tx_history_review.setTextColor(getResources().getColor(R.color.light_gray6));

                        setTopDrawable(R.drawable.icon_compition_detail_nor, tx_compition_detail);
                        setTopDrawable(R.drawable.icon_popular_player_nor, tx_popular_player);
                        setTopDrawable(R.drawable.icon_popular_interactive_press, tx_popular_interactive);
                        setTopDrawable(R.drawable.icon_history_review_nor, tx_history_review);
                        break;
                    case 3:
                        app_title_bar.setTitleText(R.string.str_history_review);
                        btn_search.setVisibility(View.GONE);
                        tx_compition_detail.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_popular_player.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_popular_interactive.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_history_review.setTextColor(getResources().getColor(R.color.light_orang7));

                        setTopDrawable(R.drawable.icon_compition_detail_nor, tx_compition_detail);
                        setTopDrawable(R.drawable.icon_popular_player_nor, tx_popular_player);
                        setTopDrawable(R.drawable.icon_popular_interactive_nor, tx_popular_interactive);
                        setTopDrawable(R.drawable.icon_history_review_press, tx_history_review);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int index, float positionOffset, int positionOffsetPixel) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set to
     * its minimum size first. For example, a drawable with a minimum size of 48 by 48 gets the
     * bounds 0, 0, 48, 48. Passing null clears the left, right and bottom drawables.
     */
    final void setTopDrawable(int drawableId, TextView textView) {
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /***
     * 统计赛事浏览量
     */
    final void addViewLog() {
        // Fills the view record with the device model, an IP address and, when known, a location
        // address, then sends it for mService. Both the response and any failure are ignored.
        AppManager app = AppManager.getInstance();
        CreateServiceViewLogRequest request = new CreateServiceViewLogRequest();
        request.setDevice(new String(android.os.Build.MODEL));
        // The Wi-Fi address is used while Wi-Fi is connected. Otherwise the local address is used.
        if (app.isWifiConnect()) {
            request.setiPAddress(app.getWifiIpAddress());
        } else {
            request.setiPAddress(app.getLocalIpAddress());
        }
        // The location is optional; when there is none, the request is sent without one.
        if (app.getLocation() != null) {
            request.setLocation(app.getLocation().getAddrStr());
        }
        Log.d("deviceinfo","#######android.os.Build.MODEL###"+android.os.Build.MODEL);
        // mService must already be set when this runs; the only caller, the load callback in
        // onCreate, assigns it first.
        request.setServiceId(mService.getId());
        CreateServiceViewLogTask requestTask = new CreateServiceViewLogTask(this, request, new BaseRequestTask.DataObserver<CreateServiceViewLogResponse>() {
            @Override
            public void onLoadFinishObserver(CreateServiceViewLogResponse arg0) {
            }

            @Override
            public void onLoadFailObserver(String resultCode,
                                           String resultMessage) {
            }
        });
        requestTask.startRequest();
    }
}
