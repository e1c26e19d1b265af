/*
 * Binds GetClubMemberCardListRequest and GetClubMemberCardListResponse to PagedRequestTask with
 * ClubMemberCard as the entity type, and registers the caller's observer at construction.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.callback.PagedRequestTask;
import com.jx.gym.co.club.GetClubMemberCardListRequest;
import com.jx.gym.co.club.GetClubMemberCardListResponse;
import com.jx.gym.entity.club.ClubMemberCard;

public class GetClubMemberCardListTask extends PagedRequestTask<GetClubMemberCardListRequest, GetClubMemberCardListResponse, ClubMemberCard>{

	/**
	 * Unlike GetCalendarListTask, this paged task has no constructor without an observer.
	 */
	public GetClubMemberCardListTask(Context context, GetClubMemberCardListRequest request,
			DataObserver<GetClubMemberCardListResponse> observer) {
		super(context, request);
		registerDataObserver(observer);
	}

}
