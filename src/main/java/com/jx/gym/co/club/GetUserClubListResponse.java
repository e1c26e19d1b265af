package com.jx.gym.co.club;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.club.Club;

/**
 *
 * 获得用户的会馆列表 应答参数
 */
public class GetUserClubListResponse extends ClientPageListResponse<Club> {

}
