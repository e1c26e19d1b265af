/*
 * Pairs an AddClubCardTypeRequest with an AddClubCardTypeResponse through BaseRequestTask, and
 * registers the caller's observer during construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.club.AddClubCardTypeRequest;
import com.jx.gym.co.club.AddClubCardTypeResponse;

public class AddClubCardTypeTask extends BaseRequestTask<AddClubCardTypeRequest, AddClubCardTypeResponse> {

	public AddClubCardTypeTask(Context context, AddClubCardTypeRequest request,
			DataObserver<AddClubCardTypeResponse> observer) {
		super(context, request);
		// The observer is registered after super because Java requires the superclass constructor
		// call to come first.
		registerDataObserver(observer);
	}
	
}
