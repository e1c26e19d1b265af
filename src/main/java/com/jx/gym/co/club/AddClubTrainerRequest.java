/*
 * Carries a new trainer's identity, gender, club, registration time, category and title, and ties
 * them to the ADDCLUBTRAINER operation with AddClubTrainerResponse as its reply type. It holds the
 * same identity fields as the member request but no trainer or card lists; check throws nothing,
 * so unset fields are sent as null.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

import java.util.Date;

/**
 *
 * 新增会馆教练
 */
public class AddClubTrainerRequest extends ClientRequest<AddClubTrainerResponse> {

	private String userID; // 教练用户ID
	private String moblileNo; // 移动电话
	/**
	 * A boxed Integer, so an unset gender stays null rather than 0.
	 */
	private Integer genderCode; // 性别
	private String userName; // 教练名字
	private String clubId; // 场馆ID
	/**
	 * java.util.Date is mutable and is stored and returned as the same object, so changing it
	 * after setCreateTime changes the request too.
	 */
	private Date createTime;//注册时间
	private String trainerCategory; //教练类别
	private String title;//职称
	
	public ApiMethod getApiMethod() {
		return ApiMethod.ADDCLUBTRAINER;
	}

	public Class<AddClubTrainerResponse> getResponseClass() {
		return AddClubTrainerResponse.class;
	}

	/**
	 * 验证参数信息
	 * 
	 * @throws ApiException
	 */
	public void check() throws ApiException {
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getMoblileNo() {
		return moblileNo;
	}

	public void setMoblileNo(String moblileNo) {
		this.moblileNo = moblileNo;
	}

	public Integer getGenderCode() {
		return genderCode;
	}

	public void setGenderCode(Integer genderCode) {
		this.genderCode = genderCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getClubId() {
		return clubId;
	}

	public void setClubId(String clubId) {
		this.clubId = clubId;
	}

	public String getTrainerCategory() {
		return trainerCategory;
	}

	public void setTrainerCategory(String trainerCategory) {
		this.trainerCategory = trainerCategory;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	
	
	
	
}
