package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;

/**
 *
 * 新增会馆课表 应答参数
 */
public class AddClubTimetableResponse extends ClientResponse {

}
