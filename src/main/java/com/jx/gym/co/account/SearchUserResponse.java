/*
 * Paged list response whose entries are User records, adding no fields.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.account.User;

public class SearchUserResponse extends ClientPageListResponse<User> {

}
