package com.jx.gym.co.account;

import com.jx.common.co.ClientResponse;

/**
 * 重置密码Response
 */
public class ResetUserPasswordResponse extends ClientResponse {

}
