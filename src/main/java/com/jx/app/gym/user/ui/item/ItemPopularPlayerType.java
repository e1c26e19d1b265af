/*
 * One row showing a participant group's name; tapping anywhere on the row opens
 * PlayerRankingActivity with the group and the service that update last stored.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymknowledge.competition.PlayerRankingActivity;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.service.ServiceParticipantGroup;

/**
 * 
 * 选手组别的item
 * 
 */
public class ItemPopularPlayerType extends LinearLayout implements View.OnClickListener {

	/**
	 * Extra key under which onClick sends the group; the ranking screen has to read the same key.
	 */
	public static final String KEY_WORD_PLARER_GROUP = "KEY_WORD_PLARER_GROUP";
	private TextView tx_player_type;
	private Service mService;
	private ServiceParticipantGroup mServiceParticipantGroup;

	public ItemPopularPlayerType(Context context) {
		super(context);

		LayoutInflater.from(getContext()).inflate(R.layout.item_popular_player_type, this);
		tx_player_type = (TextView) findViewById(R.id.tx_player_type);
		setOnClickListener(this);
	}

	/**
	 * 显示数据
	 * 
	 * @param serviceParticipantGroup
	 * @param service
	 */
	public void update(ServiceParticipantGroup serviceParticipantGroup, Service service) {
		// Both values are kept only for onClick; if the row is tapped before update runs, both
		// extras are null.
		mService = service;
		tx_player_type.setText(serviceParticipantGroup.getGroupName());
		this.mServiceParticipantGroup = serviceParticipantGroup;

	}

	/**
	 * 点击跳转到选手排名界面
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(getContext(), PlayerRankingActivity.class);
		intent.putExtra(KEY_WORD_PLARER_GROUP, mServiceParticipantGroup);
		// The service travels under the literal key "service", not under a constant.
		intent.putExtra("service", mService);
		getContext().startActivity(intent);

	}
}
