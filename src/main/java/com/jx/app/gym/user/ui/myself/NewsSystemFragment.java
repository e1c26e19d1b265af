/*
 * Shows the system notices: onCreateView inflates the same fragment_praise layout used by the like
 * list and finds its XListView. It passes the list to a MessageCenterAdapter, with a
 * message-center request typed "MSG_SYSTEM".
 */
package com.jx.app.gym.user.ui.myself;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.MessageCenterAdapter;
import com.jx.gym.co.msg.GetMyMessageCenterListRequest;

/**
 * "系统通知"的Fragment
 */

public class NewsSystemFragment extends Fragment {
    private MessageCenterAdapter mAdaper;
    private XListView xListView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_praise, container, false);

        xListView = (XListView) view.findViewById(R.id.xlist_view);
        GetMyMessageCenterListRequest newsSystemRequest = new GetMyMessageCenterListRequest();
        // Set before the adapter is created, so the adapter gets a request already typed for
        // system messages; the inflated view is returned as it is.
        newsSystemRequest.setMsgType("MSG_SYSTEM");
        mAdaper = new MessageCenterAdapter(getActivity(), xListView, newsSystemRequest);

        return view;
    }
}
