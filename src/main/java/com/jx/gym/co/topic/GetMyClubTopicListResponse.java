/*
 * Paged reply whose list items are Topic entities.
 */
package com.jx.gym.co.topic;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.topic.Topic;

public class GetMyClubTopicListResponse  extends ClientPageListResponse<Topic>{

}
