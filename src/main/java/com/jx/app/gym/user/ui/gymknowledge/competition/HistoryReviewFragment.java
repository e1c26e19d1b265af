/*
 * Fragment for past events whose view holds an XListView. update() stores the service and builds a
 * GameLiveListAdapter over a play-channel list request filtered by that service's id. loginIm
 * signs in to the chat service through EMChatManager. On success it opens MutlLiveActivity with a
 * chat type, a user id and mServicePlayChannel as extras. On failure it shows a toast on the UI
 * thread.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.GameLiveListAdapter;
import com.jx.app.gym.user.ui.gymknowledge.competition.chatrooms.MutlLiveActivity;
import com.jx.gym.co.service.GetServicePlayChannelListRequest;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.service.ServicePlayChannel;

/**
 * 赛事 - 历史赛事
 * 
 */
public class HistoryReviewFragment extends Fragment
{
	/**
	 * Only assigned in onCreateView, so update() hands the adapter a real list only after the view
	 * has been created.
	 */
	private XListView xlist_view; //列表
	private Service mService;
	/**
	 * Sent as the "play_channel" extra when the live chat screen is opened after a successful
	 * login.
	 */
	ServicePlayChannel mServicePlayChannel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_history_review, container, false);
		xlist_view = (XListView) view.findViewById(R.id.xlist_view);
		return view;
	}
	private void loginIm(){
		
		EMChatManager.getInstance().login("demo_user", "YOUR_IM_PASSWORD", new EMCallBack() { 
			 
			 @Override
			 public void onSuccess() {
				 // The chat type 3 and a fixed user id go into the intent, followed by the play
				 // channel, before the activity is started from the host.
				 Intent i = new Intent(getActivity(), MutlLiveActivity.class).putExtra("chatType", 3).putExtra("userId", "1432362535305065");
				 i.putExtra("play_channel", mServicePlayChannel);
				 getActivity().startActivity(i);
			 }
			 
			 @Override
			 public void onProgress(int progress, String status) {
				 Log.d("temp", "########progress###########"+progress);
				 Log.d("temp", "########status###########"+status);
			 }
			 
			 @Override
			 public void onError(int code, String message) {
				 Log.d("temp", "#######error###########"+message);
				 // The error callback does not assume it runs on the main thread, so the toast is
				 // posted through runOnUiThread.
				 getActivity().runOnUiThread(new Runnable() {
			 		public void run() {
			 			Toast.makeText(getActivity(), "登录失败", Toast.LENGTH_LONG).show();
							}
			 	});
			 } 
			 });
	}
	/**
	 * Reads service.getId() for both the request and the log, so service must be non-null.
	 */
	public void update(Service service){
		mService =service;
        GetServicePlayChannelListRequest mGetServicePlayChannelListRequest = new GetServicePlayChannelListRequest(); 
        mGetServicePlayChannelListRequest.setServiceId(service.getId());//赛事
        Log.d("livechannel", "######service.getId()#########"+service.getId());
        // The adapter is kept only in this local variable and is not referenced after update()
        // returns.
        GameLiveListAdapter adapter = new GameLiveListAdapter(getActivity(),xlist_view,mGetServicePlayChannelListRequest);	      
	}
	
}
