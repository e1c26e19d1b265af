/*
 * When service detail arrives for a live channel item, this opens CompetitionActivity2 with the
 * service under the mservice extra. A null response, a missing service or a failed request opens
 * nothing.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.ui.gymknowledge.competition.CompetitionActivity2;
import com.jx.gym.co.service.GetServiceDetailResponse;

/**
 * 获取服务详情的回调
 */
class ServiceDetailCallback implements BaseRequestTask.DataObserver {

    final ItemHomePageLiveChannel outerChannel;

    ServiceDetailCallback(ItemHomePageLiveChannel itemHomePageLiveChannel) {
        outerChannel = itemHomePageLiveChannel;
    }

    @Override
    public void onLoadFinishObserver(Object response) {
        openService((GetServiceDetailResponse) response);
    }

    public void openService(final GetServiceDetailResponse response) {
        if (response != null) {
            if (response.getService() != null) {
                // The item's mContext is used both to build the intent and to launch it.
                Intent intent = new Intent(outerChannel.mContext, CompetitionActivity2.class);
                intent.putExtra("mservice", response.getService());
                outerChannel.mContext.startActivity(intent);
            }
        }
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {

    }
}
