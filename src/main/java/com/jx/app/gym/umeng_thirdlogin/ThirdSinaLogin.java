/*
 * Logs a user in with a Weibo account through the Umeng social SDK, writing debug lines to the log
 * along the way. The auth callback only checks for a uid in the bundle and then requests the Weibo
 * profile. The inner data listener takes the uid, token, name, avatar and gender from that profile
 * and passes a LoginWith3rdPartyAccountRequest to the login task from the constructor. The
 * activity field is static, so the most recent constructor call sets the activity that toasts and
 * string lookups use for every instance. Cancel, error, a missing uid and a non-200 result each
 * show a toast and no request.
 */
package com.jx.app.gym.umeng_thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.gym.co.account.LoginWith3rdPartyAccountRequest;
import com.elmelix.jianxiaoxi.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;
import java.util.Set;

public class ThirdSinaLogin {
    public static class UMSinaAuthListener implements SocializeListeners.UMAuthListener {
        /**
         * Shared by all instances and overwritten by each constructor call.
         */
        private static Activity activity = null;
        public static UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

        /**
         * Executed once by loginAccount and nulled right afterwards.
         */
        private LoginActivity.ThirdPartyLoginTask loginCallback;

        public UMSinaAuthListener(Activity context, LoginActivity.ThirdPartyLoginTask callback) {
            activity = context;
            Log.d("temp", "$$$$$$$$$$UMSinaAuthListener$$$$$$$$$$$$$$$$$$$$$$$$uid$$");
            loginCallback = callback;

        }


        @Override
        public void onCancel(SHARE_MEDIA arg0) {
            Toast.makeText(activity, com.jx.app.gym.user.R.string.cancel, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete(Bundle value, SHARE_MEDIA arg1) {

            // A bundle without a uid is treated as a failed login. Nothing from the bundle itself
            // is kept.
            if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
                Log.d("temp", "@@@@@@@@@@@@@@@@@@@@@@@@onComplete@@@@@@");
                fetchUserInfo();
            } else {
                Toast.makeText(activity, R.string.login_failed_third, Toast.LENGTH_LONG).show();
            }

        }


        @Override
        public void onError(SocializeException e, SHARE_MEDIA arg1) {
            Log.d("temp", "@@@@@@@@@@@@@@@@@@@@@@@@onError@@@@@@");
            Toast.makeText(activity, R.string.login_failed_third, Toast.LENGTH_LONG).show();

        }

        @Override
        public void onStart(SHARE_MEDIA arg0) {
            Toast.makeText(activity, R.string.start_getusrinfo, Toast.LENGTH_SHORT).show();
        }

        private void fetchUserInfo() {
            Log.d("temp", "@@@@@@@@@@@@@@@@@@@@@@@@getUserInfo@@@@@@");
            // The profile comes back asynchronously to a new UMSinaDataListener, whose onComplete
            // carries the flow on.
            socialService.getPlatformInfo(activity, SHARE_MEDIA.SINA, new UMSinaDataListener());
        }

        public class UMSinaDataListener implements SocializeListeners.UMDataListener {
            private String userId;
            private String nickName;
            private String avatarUrl;
            private String accessToken;
            private String gender;

            @Override
            public void onComplete(int status, Map<String, Object> obj) {
                // Only status 200 with a non-null map continues; otherwise the failure toast is
                // shown.
                if (status == 200 && obj != null) {
                    StringBuilder sb = new StringBuilder();
                    Set<String> keys = obj.keySet();
                    for (String key : keys) {
                        sb.append(key + "=" + obj.get(key).toString() + "\r\n");
                    }

                    // The uid, token, name and avatar are all read from this profile map rather
                    // than from the auth bundle.
                    userId = obj.get("uid").toString();
                    nickName = obj.get("screen_name").toString();
                    accessToken = obj.get("access_token").toString();
                    avatarUrl = obj.get("profile_image_url").toString();
                    // Maps the numeric gender code to a localized label, for example "1" to the
                    // male string and "0" to the female string. Any value other than "1" counts as
                    // female.
                    if (obj.get("gender").toString().equals("1")) {
                        gender = activity.getString(R.string.male);
                    } else {
                        gender = activity.getString(R.string.female);
                    }
                    // By this point all five fields are set, so loginAccount can copy them into
                    // the request.
                    loginAccount(activity);

                } else {
                    Toast.makeText(activity, R.string.login_failed_third, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onStart() {
                Toast.makeText(activity, R.string.start_getusrinfo, Toast.LENGTH_SHORT).show();
            }

            private void loginAccount(Context acontext) {
                LoginWith3rdPartyAccountRequest request = new LoginWith3rdPartyAccountRequest();
                // The Weibo uid fills the openid slot of the request.
                request.setOpenId(userId);
                Log.d("temp", "$$$$$$$$$$LoginWith3rdPartyAccountRequest$$$$$$$$$$$$$$$$$$$$$$$$uid$$" + userId);
                Log.d("temp", "$$$$$$$$$$LoginWith3rdPartyAccountRequest$$$$$$$$$$$$$$$$avatar$$$$$$$$uid$$" + avatarUrl);
                Log.d("temp", "$$$$$$$$$$LoginWith3rdPartyAccountRequest$$$$$$$$$$$$$$$nickNamenickName$$$$$$$$$uid$$" + nickName);

                request.setAccountType("WEIBO");
                request.setAccountGender(gender);
                request.setAccountHeadPic(avatarUrl);
                request.setAccountName(nickName);
                request.setAccessToken(accessToken);
                loginCallback.execute(request);
                // The reference is dropped after execute, so one listener produces at most one
                // login request.
                loginCallback = null;
            }
        }
    }
}
