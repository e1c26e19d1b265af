/*
 * Request for ApiMethod.CREATEUSERTRINERAPPLICATON carrying experience, idNumber and userName,
 * answered by CreateTrainerApplicationResponse. Each field is set through its own setter.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class CreateTrainerApplicationRequest extends ClientRequest<CreateTrainerApplicationResponse> {

	private String experience;

	private String idNumber;

	private String userName;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATEUSERTRINERAPPLICATON;
	}

	@Override
	public Class<CreateTrainerApplicationResponse> getResponseClass() {
		return CreateTrainerApplicationResponse.class;
	}

	/**
	 * No checks on any field, so an empty or malformed idNumber is not caught on the client.
	 */
	@Override
	public void check() throws ApiException {
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
