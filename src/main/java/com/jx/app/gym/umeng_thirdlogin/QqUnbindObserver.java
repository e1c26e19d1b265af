/*
 * Handles the backend reply to a QQ cancel-binding request. On success it shows a toast and
 * broadcasts ACTION_REFRESH_BIND_PROGRESS with bind_type 0; on failure it shows a toast and logs
 * the message. The owning QqUnbindListener supplies the activity.
 */
package com.jx.app.gym.umeng_thirdlogin;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.gym.co.account.CancelBindWith3rdPartyAccountResponse;

class QqUnbindObserver implements DataObserver {
  final QqUnbindListener listener;

  QqUnbindObserver(QqUnbindListener listener) {
    this.listener = listener;
  }

  @Override
  public void onLoadFinishObserver(Object data) {
    // Expects the request task to deliver a CancelBindWith3rdPartyAccountResponse; nothing in the
    // response is read after the cast.
    CancelBindWith3rdPartyAccountResponse response = (CancelBindWith3rdPartyAccountResponse) data;
    onUnbindSuccess(response);
  }

  /**
   * @功能描述 : 处理解绑成功后的结果
   *
   * @param response
   */
  public void onUnbindSuccess(CancelBindWith3rdPartyAccountResponse response) {
    Toast.makeText(listener.activity, "解绑成功.", Toast.LENGTH_SHORT).show();

    Intent intent = new Intent();
    // A bind_type of 0 marks QQ in the refresh broadcast, as WeChat sends 1 and Weibo sends 2.
    intent.putExtra("bind_type", 0);
    intent.setAction("ACTION_REFRESH_BIND_PROGRESS");
    listener.activity.sendBroadcast(intent);
  }

  @Override
  public void onLoadFailObserver(String errorCode, String errorMsg) {
    Toast.makeText(listener.activity, "解绑失败!!!", Toast.LENGTH_SHORT).show();
    Log.d("temp", "#############ErrorMsg##ErrorMsg##################" + errorMsg);
  }
}
