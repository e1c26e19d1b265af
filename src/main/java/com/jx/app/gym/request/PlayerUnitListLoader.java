/*
 * Wraps the player-unit list request in the base request task, without paging, and registers the
 * caller's observer for the response.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.GetPlayerUnitListRequest;
import com.jx.gym.co.account.GetPlayerUnitListResponse;

public class PlayerUnitListLoader extends BaseRequestTask<GetPlayerUnitListRequest, GetPlayerUnitListResponse> {

	public PlayerUnitListLoader(Context context, GetPlayerUnitListRequest request, DataObserver<GetPlayerUnitListResponse> dataObserver) {
		super(context, request);

		// The progress dialog setting is not changed here.
		registerDataObserver(dataObserver);
	}
	
}
