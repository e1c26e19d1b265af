/*
 * Empty ClientResponse subclass with no members of its own.
 */
package com.jx.gym.co.report;

import com.jx.common.co.ClientResponse;

public class AddReportResponse extends ClientResponse {

}
