package com.jx.gym.co.topic;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.topic.Topic;

/**
 * 热议话题列表
 */
public class GetTopicListResponse extends ClientPageListResponse<Topic>{

}
