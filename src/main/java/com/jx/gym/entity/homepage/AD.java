/*
 * Serializable data holder with four string fields: city code, picture, picture URL and reference
 * URL. Each is read and written through a plain getter and setter that does no checks or
 * conversion.
 */
package com.jx.gym.entity.homepage;

import java.io.Serializable;

public class AD implements Serializable {

	private String cityCode;
	
	private String pic; // 图片

	private String picURL;

	private String refURL; // 点击图片后会跳转到某个URL

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getPicURL() {
		return picURL;
	}

	public void setPicURL(String picURL) {
		this.picURL = picURL;
	}

	public String getRefURL() {
		return refURL;
	}

	public void setRefURL(String refURL) {
		this.refURL = refURL;
	}
}
