/*
 * Response for the home page that carries two lists, one of AD entries and one of LiveChannel
 * entries, each read through its own getter with no setters.
 */
package com.jx.gym.co.homepage;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.homepage.AD;
import com.jx.gym.entity.homepage.LiveChannel;

import java.util.List;

public class GetHomePageInfoResponse extends ClientResponse {

	private List<AD> adList;

	private List<LiveChannel> liveChannelList;

	public List<AD> getAdList() {
		return adList;
	}

	public List<LiveChannel> getLiveChannelList() {
		return liveChannelList;
	}
}
