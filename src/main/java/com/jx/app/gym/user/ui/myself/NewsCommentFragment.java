/*
 * Shows the comment messages: onCreateView inflates the comment layout, finds its XListView and
 * passes it to a MessageCenterAdapter, together with a message-center list request whose type is
 * set to "MSG_COMMENT".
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
 * "评论"的Fragment
 */

public class NewsCommentFragment extends Fragment {
    private MessageCenterAdapter mAdaper;
    private XListView xListView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_comment, container, false);

        xListView = (XListView) view.findViewById(R.id.xlist_view);
        GetMyMessageCenterListRequest newsCommentRequest = new GetMyMessageCenterListRequest();
        newsCommentRequest.setMsgType("MSG_COMMENT");
        // The request type is set before the adapter is built, so the adapter receives an already
        // typed request. The adapter is kept in a field and is not returned.
        mAdaper = new MessageCenterAdapter(getActivity(), xListView, newsCommentRequest);

        return view;
    }
}
