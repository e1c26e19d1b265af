/*
 * One user's sign-up to a service. It holds the Service itself, a status and player number, and
 * the user's name, picture, signature, city code, gender code and mobile number. It also records
 * comesFrom, linked moments, and a like count with a liked flag. Only the liked flag and the like
 * count can be changed through this class.
 */
package com.jx.gym.entity.service;

import com.jx.gym.entity.moment.Moment;

import java.io.Serializable;
import java.util.List;

public class ServiceSignUp implements Serializable {

	private String comesFrom;

	private Long id;

	private String isLikedYN;

	private Integer likeNo;

	private String mobileNo;

	private List<Moment> moments;

	private String playerNo;

	private Service service;

	private String status;

	private String userCityCode;

	/**
	 * The gender code is a primitive int, so an unset code reads 0, whereas the city code is a
	 * String and can be null.
	 */
	private int userGenderCode;

	private String userHeadImgURL;

	private String userId;

	private String userName;

	private String userSignature;

	public String getComesFrom() {
		return comesFrom;
	}

	public Long getId() {
		return id;
	}

	public String getIsLikedYN() {
		return isLikedYN;
	}

	public void setIsLikedYN(String isLikedYN) {
		this.isLikedYN = isLikedYN;
	}

	public Integer getLikeNo() {
		return likeNo;
	}

	public void setLikeNo(Integer likeNo) {
		this.likeNo = likeNo;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public List<Moment> getMoments() {
		return moments;
	}

	public String getPlayerNo() {
		return playerNo;
	}

	public Service getService() {
		return service;
	}

	public String getStatus() {
		return status;
	}

	public String getUserCityCode() {
		return userCityCode;
	}

	public int getUserGenderCode() {
		return userGenderCode;
	}

	public String getUserHeadImgURL() {
		return userHeadImgURL;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserSignature() {
		return userSignature;
	}
}
