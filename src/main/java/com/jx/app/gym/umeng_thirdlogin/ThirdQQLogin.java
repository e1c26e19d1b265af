/*
 * Logs a user in with a QQ account in two asynchronous steps through the Umeng social SDK. The
 * auth callback saves the access token, openid and expiry into static fields and, if an openid
 * came back, requests the QQ profile. The inner data listener reads the nickname, avatar and
 * gender and passes a LoginWith3rdPartyAccountRequest to the login task from the constructor.
 * Because the activity and token fields are static, every instance shares them, and the latest
 * constructor sets the activity used for toasts. Cancel, error, an empty openid, a non-200 status
 * or a missing profile field each show a toast and no request.
 */
package com.jx.app.gym.umeng_thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.account.LoginWith3rdPartyAccountRequest;
import com.elmelix.jianxiaoxi.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;
import java.util.Set;

public class ThirdQQLogin {
    public static class UMQQAuthListener implements SocializeListeners.UMAuthListener {
        /**
         * Static, so it is shared by all instances and replaced on each construction.
         */
        private static Activity activity = null;

        /**
         * Created once when the class loads, and used for the profile lookup after auth.
         */
        public static UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

        /**
         * Receives one login request from loginAccount, and is set to null right after.
         */
        private LoginActivity.ThirdPartyLoginTask loginCallback;

        public UMQQAuthListener(Activity context, LoginActivity.ThirdPartyLoginTask callback) {
            activity = context;
            loginCallback = callback;

        }

        /**
         * Filled from the auth bundle and read by the inner listener's loginAccount. Each new auth
         * overwrites them for all instances.
         */
        private static String accessToken;
        private static String openId;
        private static String expiresIn;

        @Override
        public void onCancel(SHARE_MEDIA arg0) {
            ToastUtils.show(activity, com.jx.app.gym.user.R.string.cancel);
        }

        @Override
        public void onComplete(Bundle value, SHARE_MEDIA arg1) {
            // These reads run before the null check on value below, so each one guards against a null bundle.
            accessToken = value != null ? value.getString("access_token") : null;
            openId = value != null ? value.getString("openid") : null;
            expiresIn = value != null ? value.getString("expires_in") : null;

            // The openid is read from the bundle again here. An empty or missing openid takes the
            // failure branch, even though the ternaries above have already stored whatever was
            // present.
            if (value != null && !TextUtils.isEmpty(value.getString("openid"))) {
                fetchUserInfo();
            } else {
                Toast.makeText(activity, R.string.login_failed_third, Toast.LENGTH_LONG).show();
            }

        }


        @Override
        public void onError(SocializeException e, SHARE_MEDIA arg1) {
            Toast.makeText(activity, R.string.login_failed_third, Toast.LENGTH_LONG).show();

        }

        @Override
        public void onStart(SHARE_MEDIA arg0) {
            ToastUtils.show(activity, R.string.start_getusrinfo);
        }

        private void fetchUserInfo() {
            // The result is delivered asynchronously to a fresh UMQQDataListener, which relies on
            // the static fields set just before in onComplete.
            socialService.getPlatformInfo(activity, SHARE_MEDIA.QQ, new UMQQDataListener());
        }

        public class UMQQDataListener implements SocializeListeners.UMDataListener {
            private String nickName;
            private String avatarUrl;
            private String gender;

            @Override
            public void onComplete(int status, Map<String, Object> obj) {
                // A non-200 status or a null map skips straight to the failure toast.
                if (status == 200 && obj != null) {
                    StringBuilder sb = new StringBuilder();
                    Set<String> keys = obj.keySet();
                    for (String key : keys) {
                        sb.append(key + "=" + obj.get(key).toString() + "\r\n");
                    }
                    //判断是否可能空指针
                    if (obj.get("screen_name") != null && obj.get("profile_image_url") != null && obj.get("gender") != null) {
                        // These values are present because of the null checks just above. Gender
                        // is forwarded exactly as the QQ profile gives it.
                        nickName = obj.get("screen_name").toString();
                        avatarUrl = obj.get("profile_image_url").toString();
                        gender = obj.get("gender").toString();
                        loginAccount(activity);
                    } else {
                        ToastUtils.show(activity, R.string.login_failed_third);
                    }
                } else {
                    ToastUtils.show(activity, R.string.login_failed_third);
                }
            }

            @Override
            public void onStart() {
                Toast.makeText(activity, R.string.start_getusrinfo, Toast.LENGTH_SHORT).show();
            }

            private void loginAccount(Context acontext) {
                Log.d("DBG", "设备ID:\t\n" + "openId:\t" + openId + "\n" + "expiresIn:\t" + expiresIn + "\n" + "nickName:\t" + nickName + "\n" + "avatar:\t" + avatarUrl + "\n" + "gender:\t" + gender);
                // The openid and token come from the auth step, and the name, avatar and gender
                // from the profile. The account type is the fixed string QQ.
                LoginWith3rdPartyAccountRequest request = new LoginWith3rdPartyAccountRequest();
                request.setOpenId(openId);
                request.setAccountType("QQ");
                request.setAccountGender(gender);
                request.setAccountHeadPic(avatarUrl);
                request.setAccountName(nickName);
                request.setAccessToken(accessToken);
                loginCallback.execute(request);
                // After one execute the reference is cleared, so this listener issues at most one
                // login request.
                loginCallback = null;
            }
        }
    }
}
