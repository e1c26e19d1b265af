/*
 * Application form tied to a service by serviceId, recording the user's id, name, email and mobile
 * number, a YN flag for belonging to a unit, and the unit name.
 */
package com.jx.gym.entity.service;

import java.io.Serializable;

public class ServiceApplicationForm implements Serializable {

	private String email;

	private String isBelongPlayerUnitYN;

	private String mobileNo;

	private String unitName;

	private String userId;

	private String userName;

	/**
	 * serviceId has only a setter, so the target service can be recorded on the form but not read
	 * from it through this class.
	 */
	private Long serviceId;

	public String getEmail() {
		return email;
	}

	public String getIsBelongPlayerUnitYN() {
		return isBelongPlayerUnitYN;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String getUnitName() {
		return unitName;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setIsBelongPlayerUnitYN(String isBelongPlayerUnitYN) {
		this.isBelongPlayerUnitYN = isBelongPlayerUnitYN;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}
}
