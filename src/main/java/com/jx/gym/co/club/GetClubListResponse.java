package com.jx.gym.co.club;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.club.Club;

/**
 *
 * 获得会馆列表 应答参数
 */
public class GetClubListResponse extends ClientPageListResponse<Club> {


}
