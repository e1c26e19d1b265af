/*
 * Observer for the request that logs a view of a moment. The failure path and the success path
 * both do nothing, so the log's outcome never changes the detail bar.
 */
package com.jx.app.gym.user.ui.item;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.moment.CreateMomentViewLogResponse;

class MomentViewLogCallback2 implements BaseRequestTask.DataObserver {
    final ItemMomentDetailBottom bottom;

    MomentViewLogCallback2(ItemMomentDetailBottom bottom) {
        this.bottom = bottom;
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {

    }

    @Override
    public void onLoadFinishObserver(Object result) {
        CreateMomentViewLogResponse res = (CreateMomentViewLogResponse) result;
        onViewLogged(res);
    }

    public void onViewLogged(CreateMomentViewLogResponse res) {

    }
}
