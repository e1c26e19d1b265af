/*
 * Shows one live channel as a list row: the service name plus a status label for active, closed or
 * pending channels. update stores the channel, and onClick acts only after that. A tap on a
 * pending channel with a service id loads the service detail. Otherwise the tap loads the
 * play-channel detail when a non-zero channel id exists, or else opens HomeLivePlayActivity with
 * the service id. Results of both loaders go to callback objects that are handed this view.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.request.ServiceDetailLoader;
import com.jx.app.gym.request.ServicePlayChannelDetailLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.homepage.HomeLivePlayActivity;
import com.jx.gym.co.service.GetServiceDetailRequest;
import com.jx.gym.co.service.GetServicePlayChannelDetailRequest;
import com.jx.gym.entity.homepage.LiveChannel;
import com.umeng.socialize.utils.Log;

public class ItemHomePageLiveChannel extends LinearLayout implements OnClickListener {
	Context mContext;
	private TextView tx_competition_title;
	/**
	 * Set only by update with a non-null channel; until then onClick does nothing.
	 */
	private LiveChannel mLiveChannel;
	private TextView channel_state;

	public ItemHomePageLiveChannel(Context context) {

		super(context);
		mContext = context;
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_home_page_live_channel, this);
		tx_competition_title = (TextView) findViewById(R.id.tx_competition_title);
		channel_state= (TextView) findViewById(R.id.channel_state);
		setOnClickListener(this);
	}

	/**
	 * A null channel leaves the row and the stored channel unchanged.
	 */
	public void update(LiveChannel liveChannel) {
		if (liveChannel != null) {
			mLiveChannel = liveChannel;
			// getService() must be non-null here, or this line throws.
			tx_competition_title.setText(mLiveChannel.getService().getName());//得到标题
			// For any status other than ACTIVE, CLOSE or PENDING, channel_state keeps its previous
			// text, which in a reused row is the label of an earlier channel.
			if("ACTIVE".equals(mLiveChannel.getStatus())){
				channel_state.setText("直播中");
			}else if("CLOSE".equals(mLiveChannel.getStatus())){
				channel_state.setText("精彩回放");
			}else if("PENDING".equals(mLiveChannel.getStatus())){
				channel_state.setText("即将开始");			
				}
			}			
		}

	@Override
	public void onClick(View view) {
		if (mLiveChannel != null) {
			Log.d("temp","##############mLiveChannel.getStatus()()#########################"+mLiveChannel.getStatus());
			// A PENDING channel without a service id does not stop here; it falls to the
			// channel-id / service-id branch below.
			if (mLiveChannel.getServiceId() != null&&"PENDING".equals(mLiveChannel.getStatus())) {
				Log.d("temp","##############ClientConstants.getStatus()()#########################"+mLiveChannel.getStatus());
				GetServiceDetailRequest ServiceRequest = new GetServiceDetailRequest();
				ServiceRequest.setServiceId(mLiveChannel.getServiceId());
				new ServiceDetailLoader(mContext, ServiceRequest,
						new ServiceDetailCallback(this)).startRequest();
			
			}else {
				//跳转到直播或回放
				Log.d("temp","##############getChannelId()#########################");
				// A channel id of 0 counts as absent, so such a channel takes the service-id path
				// instead.
				if(mLiveChannel.getChannelId()!=null&&mLiveChannel.getChannelId()!=0){
					Log.d("temp","##############mLiveChannel.getChannelId()#########################"+mLiveChannel.getChannelId());
					GetServicePlayChannelDetailRequest  servicePlayChannelDetailRequest=new GetServicePlayChannelDetailRequest ();
					servicePlayChannelDetailRequest.setChannelId(  mLiveChannel.getChannelId());//得到 ChannelId
					new ServicePlayChannelDetailLoader
					(mContext,servicePlayChannelDetailRequest,new PlayChannelCallback( this)).startRequest();
				}else if(mLiveChannel.getServiceId()!=null){
					Log.d("temp","##############mLiveChannel.getServiceId()()#########################"+mLiveChannel.getServiceId());
					Intent intent=new Intent(getContext(),HomeLivePlayActivity.class);
					intent.putExtra("service_id", mLiveChannel.getServiceId());
					mContext.startActivity(intent);
				}
				
			}
		}
	}

}
