/*
 * Response holding a single ServicePlayChannel. getChannel returns null until setChannel is
 * called, because nothing else assigns the field.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.service.ServicePlayChannel;

public class GetServicePlayChannelDetailResponse extends ClientResponse {

    private ServicePlayChannel channel;

    public ServicePlayChannel getChannel() {
        return channel;
    }

    public void setChannel(ServicePlayChannel channel) {
        this.channel = channel;
    }
}
