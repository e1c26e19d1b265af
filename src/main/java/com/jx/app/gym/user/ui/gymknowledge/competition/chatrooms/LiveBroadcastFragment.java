/*
 * Hosts an EaseChatMessageList for a chat room and exposes a listener that, on incoming IM
 * messages, asks that list to refresh with and without selecting the last row. The listener is
 * created in onCreateView. The list is found and initialised later, in onActivityCreated, from the
 * fragment arguments userId and chatType.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition.chatrooms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.model.OnImMessageReceiveListener;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.jx.app.gym.user.R;

import java.util.List;

public class LiveBroadcastFragment extends Fragment {
	private OnImMessageReceiveListener mOnImMessageReceiveListener;

	protected int chatType;
	protected Bundle fragmentArgs;
	protected String toChatUsername;
	protected EaseChatMessageList messageList;
	protected ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A new listener is created on each view creation, so getOnImMessageReceiveListener
		// returns null until onCreateView has run.
		mOnImMessageReceiveListener  = new OnImMessageReceiveListener() {
			@Override
			public void onImMessageReceive(List<EMMessage> messageList) {
				Log.d("immessage", "###########onImMessageReceive##############"
						+ messageList.size());
				// The parameter shadows the field, hence the qualified access; the field is only
				// set in onActivityCreated.
				LiveBroadcastFragment.this.messageList.refreshSelectLast();
				LiveBroadcastFragment.this.messageList.refresh();
				
			}			
		};

		Log.d("immessage", "###########onCreateView##############");
		return inflater
				.inflate(R.layout.live_broadcast_fragment, container, false);
	}
	public OnImMessageReceiveListener getOnImMessageReceiveListener(){
		return this.mOnImMessageReceiveListener;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d("immessage", "###########onActivityCreated##############");

		// Arguments must be supplied before the fragment is attached, because getInt is called on
		// the bundle without a null check.
		fragmentArgs = getArguments();
		// 获取用户id 或群id
		chatType = fragmentArgs.getInt("chatType", 1);
		toChatUsername = fragmentArgs
				.getString("userId");

		messageList = (EaseChatMessageList) getView().findViewById(
				R.id.message_list);
		// chatType defaults to 1; any other value turns on sender nicknames.
		if (chatType != 1)
			messageList.setShowUserNick(true);
		listView = messageList.getListView();
		messageList.init(toChatUsername, chatType, null);
		messageList.setSysMessageOnly(true);

	}

}
