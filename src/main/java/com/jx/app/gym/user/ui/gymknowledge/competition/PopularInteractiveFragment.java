/*
 * Hosts an XListView of moments for one service, filled when the parent calls update with that
 * service.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.PopularInteractiveListAdapter;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.entity.service.Service;

/**
 * 功能: 热门互动
 */
public class PopularInteractiveFragment extends Fragment implements BaseRequestTask.LoadStateObserver
{
    private XListView xlist_view;
    PopularInteractiveListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_popular_interactive, container, false);
        xlist_view = (XListView) view.findViewById(R.id.xlist_view);
        return view;
    }

    /**
     * Needs onCreateView to have run first, because xlist_view is assigned there. Also needs a
     * non-null service, since its id is read directly. Each call replaces mAdapter with a new
     * adapter over the same list view.
     */
    public void update(Service service)
    {
        GetMomentListRequest request = new GetMomentListRequest();
        request.setType("M_BYSRV");
        request.setServiceId(service.getId());
        mAdapter = new PopularInteractiveListAdapter(getActivity(), xlist_view, request);
    }

    /**
     * Both load-state callbacks are empty, so implementing the observer changes nothing on screen.
     */
    @Override
    public void onPreRequest()
    {

    }

    @Override
    public void onLoadFinish()
    {

    }

}
