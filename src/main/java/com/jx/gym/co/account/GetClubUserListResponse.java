/*
 * One page of User records returned for a club user list query.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.account.User;

public class GetClubUserListResponse extends ClientPageListResponse<User> {

}
