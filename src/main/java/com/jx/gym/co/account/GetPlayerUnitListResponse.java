/*
 * One page of PlayerUnit records.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.account.PlayerUnit;

public class GetPlayerUnitListResponse extends ClientPageListResponse<PlayerUnit> {
	
}
