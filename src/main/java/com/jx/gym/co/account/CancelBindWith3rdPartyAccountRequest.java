/*
 * Request for ApiMethod.CANCELBIND3RDPARTYACCOUNT, naming the binding by accountType and openId,
 * answered by CancelBindWith3rdPartyAccountResponse.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class CancelBindWith3rdPartyAccountRequest extends ClientRequest<CancelBindWith3rdPartyAccountResponse> {

	private String accountType;

	private String openId;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CANCELBIND3RDPARTYACCOUNT;
	}

	@Override
	public Class<CancelBindWith3rdPartyAccountResponse> getResponseClass() {
		return CancelBindWith3rdPartyAccountResponse.class;
	}

	/**
	 * Empty validation: an unset accountType or openId is not caught before sending.
	 */
	@Override
	public void check() throws ApiException {
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}
}
