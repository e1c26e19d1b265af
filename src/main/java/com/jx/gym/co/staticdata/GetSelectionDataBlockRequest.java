/*
 * Request for the GETSELECTIONDATABLOCK API method, naming a static block by id and a locale. Its
 * replies are read as GetSelectionDataBlockResponse.
 */
package com.jx.gym.co.staticdata;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

import java.util.Locale;

public class GetSelectionDataBlockRequest  extends ClientRequest<GetSelectionDataBlockResponse>{
	private String staticBlockID;
	private Locale locale;
	
	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.GETSELECTIONDATABLOCK;
	}

	@Override
	public Class<GetSelectionDataBlockResponse> getResponseClass() {
		return GetSelectionDataBlockResponse.class;
	}

	/**
	 * No validation is done, so a request with a null block id or a null locale still passes
	 * check.
	 */
	@Override
	public void check() throws ApiException {
	}

	public String getStaticBlockID() {
		return staticBlockID;
	}

	public void setStaticBlockID(String staticBlockID) {
		this.staticBlockID = staticBlockID;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

}
