/*
 * Shows the message-center entries of type "MSG_AT" in a list. onCreateView inflates the layout
 * and hands the list view and a request filtered to that type to a new MessageCenterAdapter. The
 * adapter field is not read again in this class.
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

public class NewsAtFragment extends Fragment {
	private XListView xListView;
	private MessageCenterAdapter mAdaper;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_at, container, false);
		xListView = (XListView) view.findViewById(R.id.xlist_view);
		GetMyMessageCenterListRequest request = new GetMyMessageCenterListRequest();
		request.setMsgType("MSG_AT");
		mAdaper = new MessageCenterAdapter(getActivity(), xListView, request);

		return view;
	}
}
