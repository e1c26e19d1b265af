/*
 * Holds the data for one row of the sort list: user id, name, role code, head and moment image
 * URLs, latest description, moment time and the sort letters that decide its order and section.
 */
package com.jx.app.gym.user.ui.widgets.SortListView;

public class SortItem {
	private String userId;
	public String getHeadURL() {
		return headURL;
	}

	public void setHeadURL(String headURL) {
		this.headURL = headURL;
	}

	public String getLastestDesc() {
		return lastestDesc;
	}

	public void setLastestDesc(String lastestDesc) {
		this.lastestDesc = lastestDesc;
	}

	private String headURL;
	private String lastestDesc;
	
	public String getUserRoleCode() {
		return UserRoleCode;
	}

	public void setUserRoleCode(String userRoleCode) {
		UserRoleCode = userRoleCode;
	}

	private String UserRoleCode;
	public String getMomentTime() {
		return momentTime;
	}

	public void setMomentTime(String momentTime) {
		this.momentTime = momentTime;
	}

	public String getMomentImgUrl() {
		return momentImgUrl;
	}

	public void setMomentImgUrl(String momentImgUrl) {
		this.momentImgUrl = momentImgUrl;
	}

	private String momentTime;
	private String momentImgUrl;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Sort letters must be non-null and non-empty, because SortLetterComparator calls equals on
	 * them and SortListAdapter reads their first character for section headers.
	 */
	public String getSortLetters() {
		return sortLetters;
	}
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
	private String name;
	private String sortLetters;
}
