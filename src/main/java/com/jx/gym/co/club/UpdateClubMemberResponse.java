package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;

/**
 *
 * 更新会馆会员 应答参数
 */
public class UpdateClubMemberResponse extends ClientResponse {

}
