package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;

/**
 *
 * 新增会馆教练 应答参数
 */
public class AddClubTrainerResponse extends ClientResponse {

}
