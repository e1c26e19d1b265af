/*
 * Opens the live competition screen for a home page live channel item once the play channel detail
 * arrives, passing the channel as the play_channel extra. A null response, a null channel or a
 * failed request leaves the user where they are.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.ui.gymknowledge.competition.chatrooms.CompetitionLiveActivity;
import com.jx.gym.co.service.GetServicePlayChannelDetailResponse;

class PlayChannelCallback implements BaseRequestTask.DataObserver {

    final ItemHomePageLiveChannel outerChannel;

    PlayChannelCallback(ItemHomePageLiveChannel itemHomePageLiveChannel) {
        outerChannel = itemHomePageLiveChannel;
    }

    @Override
    public void onLoadFinishObserver(Object response) {
        openPlayChannel((GetServicePlayChannelDetailResponse) response);
    }

    public void openPlayChannel(final GetServicePlayChannelDetailResponse response) {
        if (response != null) {
            if (response.getChannel() != null) {
                // The intent is built with getContext() but started with mContext. Both belong to
                // the channel item.
                Intent intent = new Intent(outerChannel.getContext(), CompetitionLiveActivity.class);
                intent.putExtra("play_channel", response.getChannel());
                outerChannel.mContext.startActivity(intent);
            }
        }
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {

    }
}
