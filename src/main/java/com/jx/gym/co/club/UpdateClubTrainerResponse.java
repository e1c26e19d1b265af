package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;

/**
 *
 * 更新会馆教练 应答参数
 */
public class UpdateClubTrainerResponse extends ClientResponse {

}
