/*
 * Logs a user in through WEIXIN in two steps. UMWXAuthListener gets the authorization bundle,
 * copies the tokens into static fields and, when an openid is present, asks the service for the
 * user's profile. UMWXDataListener then needs nickname, headimgurl and sex, turns sex into a
 * gender string, and builds a WECHAT LoginWith3rdPartyAccountRequest that it hands to the
 * LoginActivity task. Context and user data live in static fields, so they are shared by every
 * listener instance.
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

/**
 * WX login implementation 微信登录
 */
public class ThirdWXLogin {
	
	/**
	 * The service that requestUserInfo asks for the WEIXIN profile.
	 */
	public static UMSocialService socialService = UMServiceFactory.getUMSocialService(ShareConstants.SERVICE_NAME);
	
	public static class UMWXAuthListener implements SocializeListeners.UMAuthListener {

		/**
		 * Static, so each new listener overwrites it, and every toast and string lookup uses the
		 * activity passed most recently.
		 */
		private static Activity context = null;
		/**
		 * Cleared after its first execute; a later loginWithServer call on the same listener
		 * throws NullPointerException, which the catch turns into a toast.
		 */
		private LoginActivity.ThirdPartyLoginTask loginCallback = null;

		public UMWXAuthListener(Activity context, LoginActivity.ThirdPartyLoginTask loginCallback) {
			UMWXAuthListener.context = context;
			this.loginCallback = loginCallback;
		}

		@Override
		public void onStart(SHARE_MEDIA arg0) {
		}

		@Override
		public void onComplete(Bundle arg0, SHARE_MEDIA arg1) {
			// Bundle fields are read only when a bundle is delivered; a null bundle reaches the
			// else branch below.
			if (arg0 != null) {
				accessToken = arg0.getString("access_token");
				openId = arg0.getString("openid");
				expiresIn = arg0.getString("expires_in");
				refreshToken = arg0.getString("refresh_token");
			}

			// Reads openid from the bundle again; a missing or empty value goes to the failure
			// toast even though the token fields were already overwritten.
			if (arg0 != null && !TextUtils.isEmpty(arg0.getString("openid"))) {
				requestUserInfo();
			} else {
				Log.d("DBG", "WXLOGIN:\t" + openId + "," + expiresIn);
				Toast.makeText(context, R.string.login_failed_third, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onError(SocializeException arg0, SHARE_MEDIA arg1) {
			Toast.makeText(context, R.string.login_failed_third, Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA arg0) {
		}

		// 获取微信用户信息
		private void requestUserInfo() {
			socialService.getPlatformInfo(context, SHARE_MEDIA.WEIXIN, new UMWXDataListener());
		}

		public class UMWXDataListener implements SocializeListeners.UMDataListener {
			@Override
			public void onComplete(int status, Map<String, Object> info) {
				// Any status other than 200, or a null map, ends the flow with no toast.
				if (status == 200 && info != null) {
					StringBuilder sb = new StringBuilder();
					Set<String> keys = info.keySet();
					for (String key : keys) {
						// The key=value dump is used only by the debug log in the failure branch
						// below.
						sb.append(key + "=" + info.get(key).toString() + "\r\n");
					}
					if (info.get("nickname") != null &&
						info.get("headimgurl") != null &&
						info.get("sex") != null) {
						nickname = info.get("nickname").toString();
						headImgUrl = info.get("headimgurl").toString();
						// Compares the value as text: "1" gives the male string, and any other
						// value, such as "2" or "0", gives the female string.
						if (info.get("sex").toString().equals("1")) {
							gender = context.getString(R.string.male);
						} else {
							gender = context.getString(R.string.female);
						}

						loginWithServer(context);
					} else {
						Log.d("DBG", "QQSTR:\t" + sb.toString() + ", " + info.size());
						ToastUtils.show(context, R.string.login_failed_third);
					}
				}
			}

			@Override
			public void onStart() {
				Toast.makeText(context, R.string.start_getusrinfo, Toast.LENGTH_SHORT).show();
			}

			private void loginWithServer(Context context) {
				try {
					Log.d("temp", "WX Requtest:\t" + openId + ", " + nickname + ", " + headImgUrl + ", " + expiresIn);
					LoginWith3rdPartyAccountRequest request = new LoginWith3rdPartyAccountRequest();
					request.setOpenId(openId);
					// The account type is fixed to "WECHAT"; the other fields come from the static
					// values filled by the two onComplete methods.
					request.setAccountType("WECHAT");
					request.setAccountGender(gender);
					request.setAccountHeadPic(headImgUrl);
					request.setAccountName(nickname);
					request.setAccessToken(accessToken);

					// Runs the login task with the request, then drops the reference so this
					// listener cannot start it again.
					loginCallback.execute(request);
					loginCallback = null;

				} catch (NullPointerException e) {
					Toast.makeText(context, context.getString(R.string.str_dream_chicken), Toast.LENGTH_LONG).show();
				}
			}
		}

		/**
		 * 微信登录返回信息
		 */
		private static String accessToken, openId, nickname, headImgUrl, gender, expiresIn, refreshToken;
	}
	
}
