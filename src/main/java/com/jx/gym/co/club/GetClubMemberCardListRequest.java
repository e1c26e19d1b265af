/*
 * Asks through GETCLUBMEMBERCARDLIST for a paged list of member cards, with user, card type,
 * status, club and card number as string fields and paging inherited from ClientPageListRequest.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

/**
 *
 * 获得会员卡列表
 */
public class GetClubMemberCardListRequest extends ClientPageListRequest<GetClubMemberCardListResponse> {

	
	/**
	 * As far as this class goes, all five fields are optional: check throws nothing, so any mix of
	 * them, all null included, is accepted.
	 */
	private String userId; //持卡用户ID
	private String cardTypeId; //卡种的类型ID
	/**
	 * Held as a free-form String; the request itself places no limit on its values.
	 */
	private String status; //卡的状态
	private String clubId; //绑定的会馆ID
	private String cardNo; //会员卡卡号
	public ApiMethod getApiMethod() {
		return ApiMethod.GETCLUBMEMBERCARDLIST;
	}

	public Class<GetClubMemberCardListResponse> getResponseClass() {
		return GetClubMemberCardListResponse.class;
	}

	/**
	 * 验证参数信息
	 * 
	 * @throws ApiException
	 */
	public void check() throws ApiException {
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCardTypeId() {
		return cardTypeId;
	}

	public void setCardTypeId(String cardTypeId) {
		this.cardTypeId = cardTypeId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getClubId() {
		return clubId;
	}

	public void setClubId(String clubId) {
		this.clubId = clubId;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	
	

}
