/*
 * Binds a WeChat account through the Umeng social SDK. The auth callback saves the openid and
 * tokens from the bundle into static fields and, when an openid is present, asks the outer class's
 * static socialService for the WeChat profile. The inner data listener writes the nickname, avatar
 * and mapped gender into the same static fields, then builds a BindWith3rdPartyAccountRequest of
 * type WECHAT for the bind task. Cancel and start events do nothing, and a non-200 profile result
 * also ends silently. A missing openid, an auth error or a missing profile field each shows a
 * toast.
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

public class ThirdWXBind {
    /**
     * Lives on the outer class, created once when it loads, and used by the auth listener to fetch
     * the WeChat profile.
     */
    public static UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

    public static class UMWXAuthListener implements SocializeListeners.UMAuthListener {
        /**
         * Static, so all instances share the activity from the latest constructor call.
         */
        private static Activity activity = null;

        /**
         * Static and shared: the auth step fills the token, and the inner data listener later
         * writes the name, gender and avatar. A later auth overwrites them for every instance.
         */
        private static String accessToken;
        private static String nickName;
        private static String gender;
        private static String avatarUrl;
        /**
         * The bind task that receives the one request built in bindAccount.
         */
        private UserSafeActivity.ThirdBindRequestTask bindTask;

        public UMWXAuthListener(Activity context, UserSafeActivity.ThirdBindRequestTask callback) {
            activity = context;
            bindTask = callback;

        }

        @Override
        public void onError(SocializeException socializeException, SHARE_MEDIA share_media) {
            Toast.makeText(activity, R.string.login_failed_third, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * Filled from the auth bundle in onComplete, below.
         */
        private static String openId;
        private static String expiresIn;
        private static String refreshToken;

        @Override
        public void onComplete(Bundle value, SHARE_MEDIA arg1) {
            // These reads run only when value is non-null.
            if (value != null) {
                accessToken = value.getString("access_token");
                openId = value.getString("openid");
                expiresIn = value.getString("expires_in");
                refreshToken = value.getString("refresh_token");
            }

            // A missing or empty openid takes the failure path. The log there shows the openid and
            // expiry just stored, or the values from an earlier auth when the bundle was null.
            if (value != null && !TextUtils.isEmpty(value.getString("openid"))) {
                fetchUserInfo();
            } else {
                Log.d("DBG", "WXLOGIN:\t" + openId + "," + expiresIn);
                Toast.makeText(activity, R.string.login_failed_third, Toast.LENGTH_LONG).show();
            }

        }


        private void fetchUserInfo() {
            // The profile arrives later in a new UMWXDataListener, which also reads the static
            // openId and accessToken saved above.
            socialService.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMWXDataListener());
        }


        public class UMWXDataListener implements SocializeListeners.UMDataListener {


            @Override
            public void onStart() {
                Toast.makeText(activity, R.string.start_getusrinfo, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(int status, Map<String, Object> obj) {
                // A non-200 status or a null map falls through with no toast.
                if (status == 200 && obj != null) {
                    StringBuilder sb = new StringBuilder();
                    Set<String> keys = obj.keySet();
                    for (String key : keys) {
                        sb.append(key + "=" + obj.get(key).toString() + "\r\n");
                    }
                    //判断是否可能空指针
                    if (obj.get("nickname") != null && obj.get("headimgurl") != null && obj.get("sex") != null) {
                        nickName = obj.get("nickname").toString();
                        avatarUrl = obj.get("headimgurl").toString();
                        // The sex code "1" becomes the male string; "2", "0" or any other value
                        // becomes the female string.
                        if (obj.get("sex").toString().equals("1")) {
                            gender = activity.getString(R.string.male);
                        } else {
                            gender = activity.getString(R.string.female);
                        }
                        bindAccount(activity);
                    } else {
                        Log.d("DBG", "QQSTR:\t" + sb.toString() + ", " + obj.size());
                        ToastUtils.show(activity, R.string.login_failed_third);
                    }
                }
            }

            private void bindAccount(Context acontext) {
                // A NullPointerException anywhere in building or executing the request is caught
                // and shown as a toast. This includes a second call after bindTask has been
                // cleared.
                try {
                    BindWith3rdPartyAccountRequest request = new BindWith3rdPartyAccountRequest();
                    request.setOpenId(openId);
                    // The openid and token come from the auth step, and the name, avatar and
                    // gender from the profile. The account type is the fixed string WECHAT.
                    request.setAccountType("WECHAT");
                    request.setAccountGender(gender);
                    request.setAccountHeadPic(avatarUrl);
                    request.setAccountName(nickName);
                    request.setAccessToken(accessToken);
                    bindTask.execute(request);
                    // Clearing the task after execute means a repeated call reaches the catch
                    // branch instead of sending another request.
                    bindTask = null;
                }
                catch (NullPointerException e){
                    Toast.makeText(activity, activity.getString(R.string.str_dream_chicken), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
