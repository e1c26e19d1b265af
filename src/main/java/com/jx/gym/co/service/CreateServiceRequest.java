/*
 * Request that creates a service from a Service object plus a separate list of images. Both are
 * set through setters and stored as given.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.service.Service;
import com.jx.gym.enums.ApiMethod;

import java.util.List;

public class CreateServiceRequest extends ClientRequest<CreateServiceResponse> {

	/**
	 * Sent next to the Service rather than inside it.
	 */
	private List<Image> imageList;

	private Service service;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.CREATESERVICE;
	}

	@Override
	public Class<CreateServiceResponse> getResponseClass() {
		return CreateServiceResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	/**
	 * Keeps the caller's list itself with no copy, so later changes to it show up here.
	 */
	public void setImageList(List<Image> imageList) {
		this.imageList = imageList;
	}

	public void setService(Service service) {
		this.service = service;
	}
}
