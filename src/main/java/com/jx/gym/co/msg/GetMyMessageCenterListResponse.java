package com.jx.gym.co.msg;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.notification.MessageCenter;

/**
 * 获取消息中心列表响应
 */
public class GetMyMessageCenterListResponse extends ClientPageListResponse<MessageCenter>{

}
