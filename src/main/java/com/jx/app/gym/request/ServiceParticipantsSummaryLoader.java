/*
 * Fetches a participant summary for a service through the base request task as one unpaged
 * request, and registers the given observer.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.GetServiceParticipantsSummaryRequest;
import com.jx.gym.co.service.GetServiceParticipantsSummaryResponse;

public class ServiceParticipantsSummaryLoader
			extends BaseRequestTask<GetServiceParticipantsSummaryRequest, GetServiceParticipantsSummaryResponse> {

		/**
		 * Registration follows the super call, which Java requires to come first.
		 */
		public ServiceParticipantsSummaryLoader(
					Context context, 
					GetServiceParticipantsSummaryRequest request,
					DataObserver<GetServiceParticipantsSummaryResponse> dataObserver) {
			
			super(context, request);
			
			registerDataObserver(dataObserver);
		}

}
