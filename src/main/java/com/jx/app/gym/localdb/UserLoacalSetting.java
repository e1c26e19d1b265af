/*
 * Plain record of the user's chosen city, name and code, plus an int id that has a getter and no
 * setter.
 */
package com.jx.app.gym.localdb;

/**
 * 本地保存的用户设置(KJDB 表): 选择的城市。
 */
public class UserLoacalSetting {

	private int id;
	private String cityName;
	private String cityCode;

	public int getId() {
		return id;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
}
