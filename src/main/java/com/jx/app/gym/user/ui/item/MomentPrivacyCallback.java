/*
 * Handles the reply to changing a moment's sharing setting: a toast on failure, and on success the
 * same ACTION_DELETE_MY_MOMENT_SUCCESS broadcast used after deletion, followed by a success toast.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.moment.SetMomentShareToResponse;

import org.kymjs.kjframe.ui.ViewInject;

class MomentPrivacyCallback implements BaseRequestTask.DataObserver {

    final ItemMineMoment item;

    MomentPrivacyCallback(ItemMineMoment item) {
        this.item = item;
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {

        ViewInject.toast("修改隐私状态失败！");
    }

    @Override
    public void onLoadFinishObserver(Object result) {

        SetMomentShareToResponse res = (SetMomentShareToResponse) result;
        onPrivacySuccess(res);
    }

    public void onPrivacySuccess(SetMomentShareToResponse res) {

        // Because the delete action is reused, receivers of that action also hear about privacy
        // changes.
        item.getContext().sendBroadcast(new Intent("ACTION_DELETE_MY_MOMENT_SUCCESS"));
        ViewInject.toast("修改隐私状态成功！");
    }

}
