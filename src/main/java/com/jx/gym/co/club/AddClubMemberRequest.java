/*
 * Carries a new club member's identity, club, registration time, chosen trainers and cards, and
 * ties them to the ADDCLUBMEMBER operation with AddClubMemberResponse as its reply type. Fields
 * are set one by one through the setters; check throws nothing, so any field may still be null
 * when the request is sent.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.entity.account.UserTrainer;
import com.jx.gym.entity.club.ClubMemberCard;
import com.jx.gym.enums.ApiMethod;

import java.util.Date;
import java.util.List;

/**
 *
 * 新增会馆会员
 */
public class AddClubMemberRequest extends ClientRequest<AddClubMemberResponse> {

	private String userID; // 会员用户ID
	private String moblileNo; // 移动电话
	/**
	 * A boxed Integer, so an unset gender stays null instead of 0.
	 */
	private Integer genderCode; // 性别
	private String userName; // 会员名字
	private String clubId; // 场馆ID
	private Date createTime;//注册时间
	/**
	 * The setter stores the caller's list and the getter hands back that same list, so later
	 * changes made by the caller show through the request.
	 */
	private List<UserTrainer> userTrainerList; //意向教练
	
	/**
	 * Left null until setMemberCardList is called; code reading it must allow for that.
	 */
	private List<ClubMemberCard> memberCardList; // 会员卡信息

	/**
	 * Returns a fixed constant naming this request's operation, the same for every instance.
	 */
	public ApiMethod getApiMethod() {
		return ApiMethod.ADDCLUBMEMBER;
	}

	public Class<AddClubMemberResponse> getResponseClass() {
		return AddClubMemberResponse.class;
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

	public List<ClubMemberCard> getMemberCardList() {
		return memberCardList;
	}

	public void setMemberCardList(List<ClubMemberCard> memberCardList) {
		this.memberCardList = memberCardList;
	}

	public List<UserTrainer> getUserTrainerList() {
		return userTrainerList;
	}

	public void setUserTrainerList(List<UserTrainer> userTrainerList) {
		this.userTrainerList = userTrainerList;
	}

	public String getClubId() {
		return clubId;
	}

	public void setClubId(String clubId) {
		this.clubId = clubId;
	}
	
	

}
