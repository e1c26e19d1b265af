package com.jx.gym.entity.service;

import java.io.Serializable;

public class ServiceApplicationForm implements Serializable {

	private String email;

	private String isBelongPlayerUnitYN;

	private String mobileNo;

	private String unitName;

	private String userId;

	private String userName;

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
}
