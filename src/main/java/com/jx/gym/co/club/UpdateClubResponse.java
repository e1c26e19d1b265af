package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;

/**
 *
 * 更新场馆 应答参数
 */
public class UpdateClubResponse extends ClientResponse {

}
