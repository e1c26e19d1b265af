/*
 * Stores the moment from a detail response on the moment detail item and shows its view count. A
 * failure keeps the item's previous moment and count.
 */
package com.jx.app.gym.user.ui.item;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.moment.GetMomentDetailResponse;

class MomentDetailCallback implements BaseRequestTask.DataObserver {

    final ItemFqaMomentDetail outerDetail;

    MomentDetailCallback(ItemFqaMomentDetail callback) {
        outerDetail = callback;
    }

    @Override
    public void onLoadFinishObserver(Object response) {
        onMomentDetailLoaded((GetMomentDetailResponse) response);
    }

    public void onMomentDetailLoaded(GetMomentDetailResponse response) {
        outerDetail.mMoment = response.getMoment();
        // The empty string prefix turns the view count into text for the TextView.
        outerDetail.tx_view_count.setText("" + outerDetail.mMoment.getViewByNo());
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {

    }
}
