/*
 * Serializable data holder that ties a channel id to a service, plus a city code and a status
 * string. The service is kept twice, as a full Service object and as a separate serviceId. The
 * setters store values as given, so nothing here keeps service and serviceId in step.
 */
package com.jx.gym.entity.homepage;

import com.jx.gym.entity.service.Service;

import java.io.Serializable;

public class LiveChannel implements Serializable {

	private Long channelId;

	private Service service;

	private Long serviceId;
	
	private String cityCode;
	
	private String status;

	public Service getService() {
		return service;
	}

	public void setService(Service service) {
		this.service = service;
	}

	public Long getChannelId() {
		return channelId;
	}

	public void setChannelId(Long channelId) {
		this.channelId = channelId;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
