/*
 * Pairs an AddClubMemberCardRequest with an AddClubMemberCardResponse through BaseRequestTask, and
 * registers one response observer at construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.AddClubMemberCardRequest;
import com.jx.gym.co.club.AddClubMemberCardResponse;

public class AddClubMemberCardTask extends BaseRequestTask<AddClubMemberCardRequest, AddClubMemberCardResponse>{

	/**
	 * The observer's type argument matches the response class, AddClubMemberCardResponse.
	 */
	public AddClubMemberCardTask(Context context, AddClubMemberCardRequest request, DataObserver<AddClubMemberCardResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
