/*
 * Serializable user profile holding identity, contact, body measures, location codes, social
 * counts, images and links to a club, a latest moment, settings, third-party accounts and trainer
 * details. Some fields can only be read, such as id, userID, fansNo, likeNo, club, title and
 * userRoleCode. Some can only be written: password, newPassword and oldPassword. The rest have
 * both a getter and a setter. Every field is an object type, so any of them may be null, numbers
 * included.
 */
package com.jx.gym.entity.account;

import com.jx.gym.entity.club.Club;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.moment.Moment;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class User implements Serializable {

	/**
	 * An array, unlike the other image field, which is a List of Image; it has a getter and no
	 * setter.
	 */
	private String[] backgroundImageURLs;

	private Date birthday;

	private String city;

	private String cityCode;

	private Club club;

	private String email;

	/**
	 * Boxed Integer with only a getter, like likeNo, so it is null unless filled by means other
	 * than a setter.
	 */
	private Integer fansNo;

	/**
	 * Integer code, not a string, unlike userRoleCode.
	 */
	private Integer genderCode;

	/**
	 * Both headImg and headImgURL exist, but only headImg has a setter here.
	 */
	private String headImg;

	private String headImgURL;

	/**
	 * Boxed Float, like weight, so a missing measure is null rather than 0.
	 */
	private Float height;

	/**
	 * Numeric id with no setter, held apart from the string userID.
	 */
	private Long id;

	private List<Image> imageList;

	private Moment latestMoment;

	private Integer likeNo;

	/**
	 * Field and accessors use the spelling moblileNo; keep that spelling, since the accessor names
	 * come from it.
	 */
	private String moblileNo;

	private String name;

	/**
	 * The three password fields can only be set, with no getters, so code that reads them must use
	 * the fields themselves.
	 */
	private String newPassword;

	private String oldPassword;

	private String password;

	private String provinceCode;

	private String signature;

	private List<ThirdPartyAccount> thirdPartyAccountList;

	private String title;

	/**
	 * The type is User itself, so a trainer's details nest as a second User, and that one may
	 * carry its own trainerInfo in turn.
	 */
	private User trainerInfo;

	/**
	 * String id kept next to the numeric id and read only through getUserID.
	 */
	private String userID;

	private String userName;

	private String userNickName;

	private String userRoleCode;

	/**
	 * Read only through its getter; no setter is shown.
	 */
	private UserSetting userSetting;

	private Float weight;

	/**
	 * Returns the field itself, so the caller gets the same array that this object holds.
	 */
	public String[] getBackgroundImageURLs() {
		return backgroundImageURLs;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public Club getClub() {
		return club;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getFansNo() {
		return fansNo;
	}

	public Integer getGenderCode() {
		return genderCode;
	}

	public void setGenderCode(Integer genderCode) {
		this.genderCode = genderCode;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public String getHeadImgURL() {
		return headImgURL;
	}

	public Float getHeight() {
		return height;
	}

	public void setHeight(Float height) {
		this.height = height;
	}

	public Long getId() {
		return id;
	}

	public List<Image> getImageList() {
		return imageList;
	}

	/**
	 * Keeps the caller's list with no copy.
	 */
	public void setImageList(List<Image> imageList) {
		this.imageList = imageList;
	}

	public Moment getLatestMoment() {
		return latestMoment;
	}

	public Integer getLikeNo() {
		return likeNo;
	}

	public String getMoblileNo() {
		return moblileNo;
	}

	public void setMoblileNo(String moblileNo) {
		this.moblileNo = moblileNo;
	}

	/**
	 * Write-only, like setNewPassword and setOldPassword.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public List<ThirdPartyAccount> getThirdPartyAccountList() {
		return thirdPartyAccountList;
	}

	public String getTitle() {
		return title;
	}

	public User getTrainerInfo() {
		return trainerInfo;
	}

	public String getUserID() {
		return userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserNickName() {
		return userNickName;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

	public String getUserRoleCode() {
		return userRoleCode;
	}

	public UserSetting getUserSetting() {
		return userSetting;
	}

	public Float getWeight() {
		return weight;
	}

	public void setWeight(Float weight) {
		this.weight = weight;
	}
}
