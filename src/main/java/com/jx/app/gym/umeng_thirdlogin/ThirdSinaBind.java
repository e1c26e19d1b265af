/*
 * Binds a Weibo account through the Umeng social SDK. A successful auth with a uid only triggers a
 * profile fetch. Everything the request needs — uid, access token, name, avatar and gender — is
 * read from the profile map in the inner data listener. That listener builds a
 * BindWith3rdPartyAccountRequest with account type WEIBO and runs it on the bind task from the
 * constructor. The activity is a static field, so the latest constructor call sets it for every
 * instance. A failed auth, a missing uid or a non-200 status shows a failure toast.
 */
package com.jx.app.gym.umeng_thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.jx.app.gym.user.ui.myself.UserSafeActivity;
import com.jx.gym.co.account.BindWith3rdPartyAccountRequest;
import com.elmelix.jianxiaoxi.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;
import java.util.Set;

public class ThirdSinaBind {
    public static class UMSinaAuthListener implements SocializeListeners.UMAuthListener {
        /**
         * Static, so all instances share the activity passed to the most recent constructor.
         */
        private static Activity activity = null;
        public static UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

        /**
         * Runs the one bind request built in bindAccount, then is cleared.
         */
        private UserSafeActivity.ThirdBindRequestTask bindTask;

        public UMSinaAuthListener(Activity context, UserSafeActivity.ThirdBindRequestTask callback) {
            activity = context;
            bindTask = callback;

        }


        @Override
        public void onCancel(SHARE_MEDIA arg0) {
            Toast.makeText(activity, com.jx.app.gym.user.R.string.cancel, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete(Bundle value, SHARE_MEDIA arg1) {

            // Only the presence of a non-empty uid is checked here; no token is saved from the
            // bundle, unlike the QQ and WeChat listeners.
            if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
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
            Toast.makeText(activity, R.string.start_getusrinfo, Toast.LENGTH_SHORT).show();
        }

        private void fetchUserInfo() {
            // The profile map returned for SINA supplies every value the request needs, including
            // the access token.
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
                // A status other than 200, or a null map, leads to the failure toast instead of a
                // request.
                if (status == 200 && obj != null) {
                    StringBuilder sb = new StringBuilder();
                    Set<String> keys = obj.keySet();
                    for (String key : keys) {
                        sb.append(key + "=" + obj.get(key).toString() + "\r\n");
                    }

                    userId = obj.get("uid").toString();
                    nickName = obj.get("screen_name").toString();
                    accessToken = obj.get("access_token").toString();
                    avatarUrl = obj.get("profile_image_url").toString();
                    // The gender code is mapped to localized text; for example, "1" yields the
                    // male string, while "0" or any other value yields the female string.
                    if (obj.get("gender").toString().equals("1")) {
                        gender = activity.getString(R.string.male);
                    } else {
                        gender = activity.getString(R.string.female);
                    }
                    // All five fields are set above before bindAccount reads them.
                    bindAccount(activity);

                } else {
                    Toast.makeText(activity, R.string.login_failed_third, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onStart() {
                Toast.makeText(activity, R.string.start_getusrinfo, Toast.LENGTH_SHORT).show();
            }

            private void bindAccount(Context acontext) {
                BindWith3rdPartyAccountRequest request = new BindWith3rdPartyAccountRequest();
                // The Weibo uid is sent as the openid, together with the account type WEIBO.
                request.setOpenId(userId);
                request.setAccountType("WEIBO");
                request.setAccountGender(gender);
                request.setAccountHeadPic(avatarUrl);
                request.setAccountName(nickName);
                request.setAccessToken(accessToken);
                bindTask.execute(request);
                // Clearing the task after execute limits this listener to one bind request.
                bindTask = null;
            }
        }
    }
}
