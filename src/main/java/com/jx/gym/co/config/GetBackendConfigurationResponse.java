/*
 * Response that carries one Configuration object, readable only through its getter.
 */
package com.jx.gym.co.config;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.config.Configuration;

public class GetBackendConfigurationResponse extends ClientResponse {

	private Configuration configuration;

	public Configuration getConfiguration() {
		return configuration;
	}
}
