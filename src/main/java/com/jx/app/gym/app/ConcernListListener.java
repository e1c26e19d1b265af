/*
 * Hands the user concern list from a finished request to AppManager.setConcernUserList and ignores
 * failed loads.
 */
package com.jx.app.gym.app;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.GetUserConcernListResponse;

class ConcernListListener implements BaseRequestTask.DataObserver {
    final AppManager appManager;

    ConcernListListener(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void onLoadFinishObserver(Object result) {
        applyConcernList((GetUserConcernListResponse) result);
    }

    public void applyConcernList(GetUserConcernListResponse resp) {
        // There is no null check on resp, so a null result throws here.
        appManager.setConcernUserList(resp.getList());
    }

    @Override
    public void onLoadFailObserver(String token, String errorMsg) {

    }
}
