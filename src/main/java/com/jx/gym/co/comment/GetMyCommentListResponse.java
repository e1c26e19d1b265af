/*
 * Paged list of Comment entities returned for GETMYCOMMENTLIST requests.
 */
package com.jx.gym.co.comment;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.comment.Comment;

public class GetMyCommentListResponse extends ClientPageListResponse<Comment> {

}
