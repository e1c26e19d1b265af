package com.jx.gym.co.msg;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.notification.MessageCenter;

/**
 * 获取我的消息列表响应
 */
public class GetMyMessageListResponse extends ClientPageListResponse<MessageCenter> {

}
