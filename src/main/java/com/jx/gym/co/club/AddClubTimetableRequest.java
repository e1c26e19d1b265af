/*
 * Parameterless request bound to ApiMethod.ADDCLUBTIMETABLE, answered by AddClubTimetableResponse;
 * its empty check never stops sending.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class AddClubTimetableRequest extends ClientRequest<AddClubTimetableResponse> {

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.ADDCLUBTIMETABLE;
	}

	@Override
	public Class<AddClubTimetableResponse> getResponseClass() {
		return AddClubTimetableResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
