package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;

/**
 *
 * 新增会馆会员 应答参数
 */
public class AddClubMemberResponse extends ClientResponse {

}
