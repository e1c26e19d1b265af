/*
 * Pairs the base request task with the add-club-member request and response types, and wires in
 * the caller's observer at construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.AddClubMemberRequest;
import com.jx.gym.co.club.AddClubMemberResponse;

public class ClubMemberAdder extends BaseRequestTask<AddClubMemberRequest, AddClubMemberResponse> {

	public ClubMemberAdder(Context context, AddClubMemberRequest request, DataObserver<AddClubMemberResponse> dataObserver) {
		super(context, request);
		
		// Runs after super, because Java requires the superclass constructor to run first.
		registerDataObserver(dataObserver);
	}
	
}
