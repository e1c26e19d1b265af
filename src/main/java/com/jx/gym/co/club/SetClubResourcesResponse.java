package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;

/**
 *
 * 设置场馆的相关图片信息 应答参数
 */
public class SetClubResourcesResponse extends ClientResponse {

}
