/*
 * Reply to adding a club card type, adding to ClientResponse the id given to the new card type.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;

/**
 *
 * 新增会馆会员卡种类 应答参数
 */
public class AddClubCardTypeResponse extends ClientResponse {

	private String cardTypeId; // 卡种ID

	public String getCardTypeId() {
		return cardTypeId;
	}

	public void setCardTypeId(String cardTypeId) {
		this.cardTypeId = cardTypeId;
	}

}
