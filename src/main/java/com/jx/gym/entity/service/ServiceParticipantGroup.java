/*
 * Read-only named group that belongs to a service by serviceId. Its own id is an Integer, while
 * serviceId is a Long.
 */
package com.jx.gym.entity.service;

import java.io.Serializable;

public class ServiceParticipantGroup implements Serializable {

	private String groupName;

	private Integer id;

	private Long serviceId;

	public String getGroupName() {
		return groupName;
	}

	public Integer getId() {
		return id;
	}

	public Long getServiceId() {
		return serviceId;
	}
}
