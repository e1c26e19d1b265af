/*
 * Carries the fields for adding a card type to a club and ties them to the ADDCLUBCARDTYPE
 * operation, whose reply type is AddClubCardTypeResponse. Callers fill it through the setters;
 * check throws nothing, so unset fields are sent as null.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

/**
 *
 * 新增会馆会员卡种类
 */
public class AddClubCardTypeRequest extends ClientRequest<AddClubCardTypeResponse> {

	private String clubId; // 场馆ID
	private String cardType; // 卡种类型
	private String cardDesc; // 卡种描述
	private String cardTypeCode; // 卡种代码
	/**
	 * A primitive int, so an unset level reads 0 rather than null.
	 */
	private int level; // 卡种级别

	public ApiMethod getApiMethod() {
		return ApiMethod.ADDCLUBCARDTYPE;
	}

	/**
	 * Must name the same type as the generic parameter given to ClientRequest.
	 */
	public Class<AddClubCardTypeResponse> getResponseClass() {
		return AddClubCardTypeResponse.class;
	}

	/**
	 * 验证参数信息
	 * 
	 * @throws ApiException
	 */
	public void check() throws ApiException {
	}

	public String getClubId() {
		return clubId;
	}

	public void setClubId(String clubId) {
		this.clubId = clubId;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardDesc() {
		return cardDesc;
	}

	public void setCardDesc(String cardDesc) {
		this.cardDesc = cardDesc;
	}

	public String getCardTypeCode() {
		return cardTypeCode;
	}

	public void setCardTypeCode(String cardTypeCode) {
		this.cardTypeCode = cardTypeCode;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	

}
