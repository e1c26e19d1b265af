/*
 * Holds fixed strings for the share and login code: a flag key, the service name that
 * SharePopupWindow and ThirdWXLogin pass to UMServiceFactory, and hint and promotional texts.
 */
package com.jx.app.gym.umeng_thirdlogin;

/**
 * Constants for third-integration
 * 分享相关常量
 */
public class ShareConstants {
	public static final String GUIDE_FLAG_KEY = "issetguide";
	public static final String SERVICE_NAME = "com.umeng.share";
	public static final String SERVICE_KEY = "mservice";

	// QQ SDK相关提示
	public static final String QQ_SDK_HINT_MSG= "请移步官方网站 http://wiki.connect.qq.com/android_sdk使用说明, 查看相关说明.";
	public static final String QQ_OPENAPI_HINT = "请移步官方网站 http://wiki.connect.qq.com/openapi权限申请, 查看相关说明.";
	private static final String QQ_HINT_PREFIX = "请移步官方网站 ";
	private static final String QQ_HINT_SUFFIX = ", 查看相关说明.";
	public static final String UMENG_SOCIAL_URL = "http://www.umeng.com/social";
	public static final String SDK_DESCRIPTION = "友盟社会化组件帮助应用快速整合分享功能";
	public static final String BANNER_IMAGE_URL = "http://www.umeng.com/images/pic/banner_module_social.png";
	/**
	 * Joined once when the class loads; UMENG_SOCIAL_URL is appended right after the last sentence
	 * with no separator.
	 */
	public static final String SDK_INTRO = "友盟社会化组件（SDK）让移动应用快速整合社交分享功能，我们简化了社交平台的接入，为开发者提供坚实的基础服务："
			+ "（一）支持各大主流社交平台，"
			+ "（二）支持图片、文字、gif动图、音频、视频；"
			+ "@好友，关注官方微博等功能"
			+ "（三）提供详尽的后台用户社交行为分析。"
			+ UMENG_SOCIAL_URL;
}
