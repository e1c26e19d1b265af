/*
 * Shows a list of approved competition sign-ups for a service or for one participant group,
 * narrowed by a keyword typed into the search view. initData reads the service and the group from
 * the intent extras and loads the unfiltered list once. After that, each search event reloads the
 * list through refreshData. Every load builds a fresh request and a new CompetitionSignUpList over
 * the same XListView.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition;

import android.util.Log;

import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.CompetitionSignUpList;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.widgets.KeyWordsSearchView;
import com.jx.gym.co.service.GetServiceSignUpListRequest;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.service.ServiceParticipantGroup;

import org.kymjs.kjframe.ui.BindView;

/**
 * 功能: 选手排行榜
 * 应用:输入关键字筛选
 */
public class PlayerRankingActivity extends MyBaseActivity
{
    /**
     * Either extra may be absent from the intent, so refreshData checks both for null before
     * reading them.
     */
    private Service mService;
    private ServiceParticipantGroup mServiceParticipantGroup;

    @BindView(id = R.id.key_words_search_view)
    private KeyWordsSearchView key_words_search_view;
    @BindView(id = R.id.app_title_bar)
    private AppTitleBar app_title_bar;
    @BindView(id = R.id.xlist_view)
    private XListView xlist_view;

    @Override
    public void initData()
    {
        super.initData();
        mService = (Service) getIntent().getSerializableExtra("service");
        mServiceParticipantGroup = (ServiceParticipantGroup) getIntent().getSerializableExtra("KEY_WORD_PLARER_GROUP");
        app_title_bar.setTitleText("排行榜");
        // The first load passes null, so no keyword is set and isQuery stays false.
        refreshData(null);
        key_words_search_view.setKeyChangeSearchEnable(true);
        // Every startSearch call reloads the list, including a call with an empty key.
        key_words_search_view.setOnStartSearchListener(new KeyWordsSearchView.OnStartSearchListener()
        {
            @Override
            public void startSearch(String key)
            {
                refreshData(key);
            }
        });
    }

    @Override
    public void setRootView()
    {
        setContentView(R.layout.activity_player_ranking);
    }

    final void refreshData(String key)
    {
        GetServiceSignUpListRequest request = new GetServiceSignUpListRequest();
        boolean isQuery = false;
        request.setStatus("APPROVED");
        if (mService != null) {
            request.setServiceId(mService.getId());
        }
        // When a group is present, its service id replaces the one taken from mService, and the
        // group id narrows the list to that group.
        if (mServiceParticipantGroup != null) {
            request.setServiceId(mServiceParticipantGroup.getServiceId());
            request.setGroupId(mServiceParticipantGroup.getId());
            Log.d("temp", "######mServiceParticipantGroup.getId()#####" + mServiceParticipantGroup.getId().intValue());
        }
        // Null and empty keys both mean no filter: the request carries no keywords and isQuery
        // stays false, which gives the same request as the first load.
        if (!(key == null || key.equals(""))) {
            request.setKeywords(key);
            isQuery = true;
        }
        // The new instance is not stored; it receives the list view and the request, and a new one
        // is built on every refresh.
        new CompetitionSignUpList(aty, xlist_view, request, isQuery, mService);
    }
}
