/*
 * Wraps one shared social service for WeChat, QQ and Sina Weibo, to register platform handlers,
 * start OAuth for login or binding, and start unbinding. Login and bind methods pass a
 * platform-specific auth listener, built with the caller's task, to doOauthVerify. Unbind methods
 * call initEntity with a listener that asks the backend to cancel the binding. The WeChat and QQ
 * steps run only when AppManager holds both the key and the secret for that platform; otherwise
 * they do nothing and report nothing.
 */
package com.jx.app.gym.umeng_thirdlogin;

import android.app.Activity;
import android.util.Log;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.ui.myself.UserSafeActivity.ThirdBindRequestTask;
import com.jx.app.gym.user.ui.start.LoginActivity.ThirdPartyLoginTask;
import com.jx.app.gym.utils.ToastUtils;
import com.elmelix.jianxiaoxi.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

/**
 * 第三方账号统一管理类
 */
public class ThirdPartyAccountManager {

	/**
	 * A single static service is shared by every method here, so a handler registered or an SSO
	 * handler set by one call stays in place for later calls.
	 */
	public static UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

	// 集中注册各平台的Handler，并设定可用平台
	public static void addCustomPlatforms(Activity activity){

		Log.d("temp", "##############addCustomPlatforms#############");
		// 添加微信平台
		addWxPlatform(activity);
		// 添加QQ与QZone平台
		addQqPlatforms(activity);

		Log.d("temp", "##############addCustomPlatforms#############");
		// The full platform list is set even when a missing key or secret kept the WeChat or QQ
		// handler from being registered above.
		socialService.getConfig().setPlatforms(
										SHARE_MEDIA.WEIXIN,
										SHARE_MEDIA.WEIXIN_CIRCLE,
										SHARE_MEDIA.QQ,
										SHARE_MEDIA.QZONE,
										SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT);
	}

	/**
	 * @功能描述 : 添加微信平台
	 */
	@SuppressWarnings("deprecation")
	private static void addWxPlatform(Activity activity) {
		if(AppManager.getInstance().getWxappkey() !=null && AppManager.getInstance().getWxappSec() != null ){
			UMWXHandler wxHandler = new UMWXHandler(activity,AppManager.getInstance().getWxappkey(),AppManager.getInstance().getWxappSec());
			wxHandler.addToSocialSDK();
		}
	}

	/**
	 * @功能描述 : 添加QQ与QZone平台
	 */
	private static void addQqPlatforms(Activity activity) {
		// QQ and QZone are built from the same key and secret, so either both are registered or
		// neither is.
		if(AppManager.getInstance().getQqappsec() !=null && AppManager.getInstance().getQqappkey() != null ) {
			UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, AppManager.getInstance().getQqappkey(), AppManager.getInstance().getQqappsec());
			qqSsoHandler.addToSocialSDK();

			QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, AppManager.getInstance().getQqappkey(), AppManager.getInstance().getQqappsec());
			qZoneSsoHandler.addToSocialSDK();
		}
	}

	/**
	 * 功能描述 : 三方登录-微博
	 * @param activity
	 * @param task
	 */
	@SuppressWarnings("deprecation")
	public static void loginWithSina(Activity activity,ThirdPartyLoginTask task){
		// Replaces the service's SSO handler with a new Sina handler on every call; Sina is not
		// checked for keys.
		socialService.getConfig().setSsoHandler(new SinaSsoHandler());
		socialService.doOauthVerify(activity, SHARE_MEDIA.SINA, new ThirdSinaLogin.UMSinaAuthListener(activity,task));
	}
	
	public static void bindSina(Activity activity,ThirdBindRequestTask task){
		socialService.getConfig().setSsoHandler(new SinaSsoHandler());
		socialService.doOauthVerify(activity, SHARE_MEDIA.SINA, new ThirdSinaBind.UMSinaAuthListener(activity,task));
	}

	public static void loginWithQq(Activity activity,ThirdPartyLoginTask task){
		// Registers a fresh QQ handler on each call rather than relying on addCustomPlatforms.
		// With no key or secret, nothing happens and the task gets no callback.
		if(AppManager.getInstance().getQqappsec() !=null && AppManager.getInstance().getQqappkey() != null ) {
			UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, AppManager.getInstance().getQqappkey(), AppManager.getInstance().getQqappsec());
			qqSsoHandler.addToSocialSDK();
			socialService.doOauthVerify(activity, SHARE_MEDIA.QQ, new ThirdQQLogin.UMQQAuthListener(activity,task));
		}
	}
	
	public static void bindQq(Activity activity,ThirdBindRequestTask task){
		if(AppManager.getInstance().getQqappsec() !=null && AppManager.getInstance().getQqappkey() != null ) {
			UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, AppManager.getInstance().getQqappkey(), AppManager.getInstance().getQqappsec());
			qqSsoHandler.addToSocialSDK();
			socialService.doOauthVerify(activity, SHARE_MEDIA.QQ, new ThirdQQBind.UMQQAuthListener(activity,task));
		}
	}
	
	public static void loginWithWechat(Activity activity,ThirdPartyLoginTask task){

		Log.d("temp","####################mController#####################"+socialService);
		Log.d("temp","######################mController.getConfig()###################"+socialService.getConfig());
		Log.d("temp","######################mController.getConfig().getSsoHandler(HandlerRequestCode.WX_REQUEST_CODE)###################"+ socialService.getConfig().getSsoHandler(10086));
		Log.d("temp","#####################mController.getConfig().getSsoHandler(HandlerRequestCode.WX_REQUEST_CODE).isClientInstalled()####################"+ socialService.getConfig().getSsoHandler(10086).isClientInstalled());
		// Both key and secret must be present. After that, the handler stored under request code
		// 10086 decides: if its client is not installed, only a toast is shown and no OAuth
		// starts. This method registers no handler itself, so it uses whatever the shared service
		// already holds, such as the one added by addWxPlatform.
		if(AppManager.getInstance().getWxappkey() !=null && AppManager.getInstance().getWxappSec() != null ){
			if (! socialService.getConfig().getSsoHandler(10086).isClientInstalled()){
				ToastUtils.show(activity,R.string.install_wx);
			}else {
				socialService.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, new ThirdWXLogin.UMWXAuthListener(activity,task));
			}
		}
	}
	
	public static void bindWechat(Activity activity,ThirdBindRequestTask task){
		if(AppManager.getInstance().getWxappkey() !=null && AppManager.getInstance().getWxappSec() != null ){
			if (! socialService.getConfig().getSsoHandler(10086).isClientInstalled()){
				ToastUtils.show(activity,R.string.install_wx);
			}else {
				socialService.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, new ThirdWXBind.UMWXAuthListener(activity,task));
			}
		}
	}
	
    /**
     * @功能描述 : 根据给出的openid，请求后台解除对应平台的绑定
     */
	public static void unbindSina(Activity activity,String openId){
		// Unbinding takes two steps: first initEntity, then the listener's onComplete sends the
		// backend request. The result therefore arrives later, through the matching observer's
		// toast and broadcast.
		socialService.initEntity(activity, new WeiboUnbindListener(openId, activity));
    }
	
	public static void unbindQq(Activity activity,String openId){
		socialService.initEntity(activity, new QqUnbindListener(openId, activity));
    }
	
	public static void unbindWechat(Activity activity,String openId){
		socialService.initEntity(activity, new WechatUnbindListener(openId, activity));
    }

}
