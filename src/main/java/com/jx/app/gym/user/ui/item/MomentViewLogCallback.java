/*
 * Observer for a moment detail item's create-view-log request. Both the success and failure
 * handlers do nothing, so the request's outcome never changes the item's display.
 */
package com.jx.app.gym.user.ui.item;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.moment.CreateMomentViewLogResponse;

class MomentViewLogCallback implements BaseRequestTask.DataObserver {

    final ItemFqaMomentDetail outerDetail;

    MomentViewLogCallback(ItemFqaMomentDetail itemFqaMomentDetail) {
        outerDetail = itemFqaMomentDetail;
    }

    @Override
    public void onLoadFinishObserver(Object response) {
        onViewLogCreated((CreateMomentViewLogResponse) response);
    }

    /**
     * The response is cast to CreateMomentViewLogResponse before it arrives here, so any other
     * response type fails in onLoadFinishObserver.
     */
    public void onViewLogCreated(final CreateMomentViewLogResponse response) {

    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {

    }
}
