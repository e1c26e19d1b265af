/*
 * Shows the liked messages: onCreateView inflates fragment_praise, finds its XListView and passes
 * it to a MessageCenterAdapter kept in a field, with a message-center list request typed
 * "MSG_LIKE".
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
 * "赞过"的Fragment
 */

public class NewsPraiseFragment extends Fragment {
    private MessageCenterAdapter mAdaper;
    private XListView xListView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_praise, container, false);

        xListView = (XListView) view.findViewById(R.id.xlist_view);
        GetMyMessageCenterListRequest newsPraiseRequest = new GetMyMessageCenterListRequest();
        // The type must be set before the adapter is built, since the adapter receives this
        // request object. The comment fragment differs from this one only in this value and its
        // layout.
        newsPraiseRequest.setMsgType("MSG_LIKE");
        mAdaper = new MessageCenterAdapter(getActivity(), xListView, newsPraiseRequest);

        return view;
    }
}
