/*
 * Shows one live-broadcast channel as a clickable row. update stores the channel, sets the status
 * label and its background from the channel status, loads the cover image and sets the
 * description. A click on the row opens CompetitionLiveActivity with the stored channel as an
 * extra. update must run before the first click, because onClick reads the stored channel.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymknowledge.competition.chatrooms.CompetitionLiveActivity;
import com.jx.gym.entity.service.ServicePlayChannel;

public class ItemGameLive extends LinearLayout implements View.OnClickListener {

	private TextView tx_channel_status, tx_sponsor_signature;
	private ImageView img_sponsor_logo;
	private ServicePlayChannel mServicePlayChannel;

	public ItemGameLive(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_game_live, this);
		img_sponsor_logo = (ImageView) this.findViewById(R.id.img_sponsor_logo);
		tx_sponsor_signature = (TextView) this.findViewById(R.id.tx_sponsor_signature);
		tx_channel_status = (TextView) this.findViewById(R.id.tx_channel_status);
		setOnClickListener(this);
	}

	/**
	 * Only ACTIVE, CLOSE and PENDING change the label; any other status keeps whatever label and
	 * background the row showed before.
	 */
	public void update(ServicePlayChannel mServicePlayChannel) {

		this.mServicePlayChannel = mServicePlayChannel;
		if ("ACTIVE".equals(mServicePlayChannel.getStatus())) {
			tx_channel_status.setText("直播中...");
			tx_channel_status.setBackgroundResource(R.drawable.btn_bg_orange5);
		} else if ("CLOSE".equals(mServicePlayChannel.getStatus())) {
			tx_channel_status.setText("已结束");
			tx_channel_status.setBackgroundResource(R.drawable.bg_light_gray5);
		} else if ("PENDING".equals(mServicePlayChannel.getStatus())) {
			tx_channel_status.setText("未开始");
			tx_channel_status.setBackgroundResource(R.drawable.bg_light_gray5);
		}

		// The cover loads through AppManager's shared KJBitmap.
		AppManager.getInstance().getKJBitmap().display(img_sponsor_logo, mServicePlayChannel.getCoverImageURL());

		tx_sponsor_signature.setText(mServicePlayChannel.getCoverDesc());

		Log.d("temp", "#############mServicePlayChannel####mServicePlayChannel##############" + mServicePlayChannel);
	}

	@Override
	public void onClick(View v) {
		// 跳转直播间
		Intent mIntent = new Intent(getContext(), CompetitionLiveActivity.class);
		// The channel is passed whole under "play_channel"; it is null, and the log line below
		// fails, if update has not run.
		mIntent.putExtra("play_channel", mServicePlayChannel);
		Log.d("temp", "####################mServicePlayChannel########" + mServicePlayChannel.getId());
		Log.d("temp", "############################" + mServicePlayChannel.getChatRoomId());
		getContext().startActivity(mIntent);
	}
}
