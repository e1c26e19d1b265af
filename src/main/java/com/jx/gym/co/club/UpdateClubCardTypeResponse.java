package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;

/**
 *
 * 更新会馆会员卡种类 应答参数
 */
public class UpdateClubCardTypeResponse extends ClientResponse {

}
