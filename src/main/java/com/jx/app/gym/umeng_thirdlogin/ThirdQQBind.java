/*
 * Binds a QQ account in two asynchronous steps through the Umeng social SDK. The auth listener's
 * onComplete stores the token, openid and expiry from the auth bundle, then asks socialService for
 * the QQ profile. The inner data listener checks the profile fields and sends one
 * BindWith3rdPartyAccountRequest through the bind task given to the constructor. The activity and
 * token fields are static, so all instances share them and the latest constructor call decides
 * where toasts appear. A failed auth, an empty openid, a non-200 status or a missing profile field
 * each end with a failure toast and no request.
 */
package com.jx.app.gym.umeng_thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jx.app.gym.user.ui.myself.UserSafeActivity;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.account.BindWith3rdPartyAccountRequest;
import com.elmelix.jianxiaoxi.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;
import java.util.Set;

public class ThirdQQBind {
    public static class UMQQAuthListener implements SocializeListeners.UMAuthListener {
        /**
         * Static, so it holds whichever activity was passed to the most recent constructor, for
         * every instance.
         */
        private static Activity activity = null;

        /**
         * Created once when the class loads, and used to fetch the QQ profile after auth succeeds.
         */
        public static UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

        /**
         * Runs the single request built in bindAccount, and is cleared right after it.
         */
        private UserSafeActivity.ThirdBindRequestTask bindTask;

        public UMQQAuthListener(Activity context, UserSafeActivity.ThirdBindRequestTask callback) {
            activity = context;
            bindTask = callback;

        }

        /**
         * Written by onComplete and read later by the inner listener's bindAccount. Because they
         * are static, a later auth overwrites them for every instance.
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
            // These reads are skipped for a null bundle, which then reaches the failure toast
            // below.
            if (value != null) {
                accessToken = value.getString("access_token");
                openId = value.getString("openid");
                expiresIn = value.getString("expires_in");
            }

            // A bundle without an openid counts as a failed auth, even if a token was stored
            // above.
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

        /**
         * The profile arrives later in a new UMQQDataListener, which reads the static openId and
         * accessToken saved by onComplete.
         */
        private void fetchUserInfo() {
            socialService.getPlatformInfo(activity, SHARE_MEDIA.QQ, new UMQQDataListener());
        }

        public class UMQQDataListener implements SocializeListeners.UMDataListener {
            private String nickName;
            private String avatarUrl;
            private String gender;

            @Override
            public void onComplete(int status, Map<String, Object> obj) {
                // Only status 200 with a non-null map goes on to read profile fields; any other
                // result shows the failure toast.
                if (status == 200 && obj != null) {
                    StringBuilder sb = new StringBuilder();
                    Set<String> keys = obj.keySet();
                    for (String key : keys) {
                        sb.append(key + "=" + obj.get(key).toString() + "\r\n");
                    }
                    //判断是否可能空指针
                    if (obj.get("screen_name") != null && obj.get("profile_image_url") != null && obj.get("gender") != null) {
                        // All three fields were checked as non-null just above. The QQ gender
                        // value is passed on as given, without mapping it to a string resource.
                        nickName = obj.get("screen_name").toString();
                        avatarUrl = obj.get("profile_image_url").toString();
                        gender = obj.get("gender").toString();
                        bindAccount(activity);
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

            private void bindAccount(Context acontext) {
                Log.d("DBG", "设备ID:\t\n" + "openId:\t" + openId + "\n" + "expiresIn:\t" + expiresIn + "\n" + "nickName:\t" + nickName + "\n" + "avatar:\t" + avatarUrl + "\n" + "gender:\t" + gender);
                // The request combines the openid and token saved at auth time with the profile
                // just read, and uses the fixed account type QQ.
                BindWith3rdPartyAccountRequest request = new BindWith3rdPartyAccountRequest();
                request.setOpenId(openId);
                request.setAccountType("QQ");
                request.setAccountGender(gender);
                request.setAccountHeadPic(avatarUrl);
                request.setAccountName(nickName);
                request.setAccessToken(accessToken);
                bindTask.execute(request);
                // Dropping the reference after execute means this listener sends at most one bind
                // request.
                bindTask = null;
            }
        }
    }
}
