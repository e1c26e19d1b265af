/*
 * Serializable search result for one user, found either on the server by user name or in the
 * device's contacts. It carries the name, phone, avatar URL, id and an optional server User.
 * searchUserType takes one of the two constants below.
 */
package com.jx.app.gym.user.ui.search;

import com.jx.gym.entity.account.User;

import java.io.Serializable;

/**
 * 搜索到的用户: 来自服务器(按用户名)或手机通讯录
 */
public class SearchUserBean implements Serializable {

	/**
	 * The values for searchUserType. The field starts at 0, which matches neither constant until
	 * it is set.
	 */
	public static final int SEARCH_USER_TYPE_SYSTEM_USERNAME = 1;
	public static final int SEARCH_USER_TYPE_ADDRESS_BOOK = 2;

	private String userName;
	private String phoneNumber;
	private String userImgURL;
	private String userId;
	private User user;
	private int searchUserType;
	private boolean existBothLoacalContactAndServer; // 通讯录里有, 服务器上也有

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getUserImgURL() {
		return userImgURL;
	}

	public void setUserImgURL(String userImgURL) {
		this.userImgURL = userImgURL;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public int getSearchUserType() {
		return searchUserType;
	}

	public void setSearchUserType(int searchUserType) {
		this.searchUserType = searchUserType;
	}

	public boolean isExistBothLoacalContactAndServer() {
		return existBothLoacalContactAndServer;
	}

	public void setExistBothLoacalContactAndServer(boolean existBothLoacalContactAndServer) {
		this.existBothLoacalContactAndServer = existBothLoacalContactAndServer;
	}
}
