/*
 * Request for the UPDATESERVICE API method, wrapping the Service to update and naming
 * UpdateServiceResponse as the type of the reply.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.entity.service.Service;
import com.jx.gym.enums.ApiMethod;

public class UpdateServiceRequest  extends ClientRequest<UpdateServiceResponse>{
	private Service service;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.UPDATESERVICE;
	}

	@Override
	public Class<UpdateServiceResponse> getResponseClass() {
		return UpdateServiceResponse.class;
	}

	@Override
	public void check() throws ApiException {
		// The null test comes first, so getId is only called on a present service. Either failure
		// raises FIELD_INVALID.
		if(service == null || StringUtil.isEmpty(service.getId())){
			throw new ApiException(ErrorContans.FIELD_INVALID);
		}
	}

	public Service getService() {
		return service;
	}

	public void setService(Service service) {
		this.service = service;
	}

}
