/*
 * When an add-concern request for a fans item succeeds, this hides that item's add button and
 * appends its user to the app-wide concern list held by AppManager. A failure changes nothing.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.account.AddUserConcernResponse;

class FansConcernCallback implements BaseRequestTask.DataObserver {

    final ItemFans outerFans;

    FansConcernCallback(ItemFans itemFans) {
        outerFans = itemFans;
    }

    @Override
    public void onLoadFinishObserver(Object response) {
        onConcernAdded((AddUserConcernResponse) response);
    }

    public void onConcernAdded(final AddUserConcernResponse response) {
        outerFans.btn_addFans.setVisibility(View.GONE);
        // The shared list is updated locally, so it reflects the new concern without another
        // request.
        AppManager.getInstance().getConcernUserList().add(outerFans.user);
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {

    }
}
