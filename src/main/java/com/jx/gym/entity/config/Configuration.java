/*
 * Serializable settings bundle that carries app-level configuration as independent string fields.
 * These cover picture and document URLs shown by the app, per-platform client keys, key and secret
 * pairs for third-party login, sharing, SMS, upload, crash-reporting and push services, and a chat
 * API host with client credentials. Every field starts null and is read and written only through
 * its own getter and setter, with no parsing, defaults or validation. Nothing enforces that the
 * two halves of a key and secret pair are set together.
 */
package com.jx.gym.entity.config;

import java.io.Serializable;

public class Configuration implements Serializable {

	/**
	 * All fields are non-transient, so the serialized form of this object includes every key and
	 * secret it holds. Keeping this value fixed lets older serialized forms load, with new fields
	 * left null.
	 */
	private static final long serialVersionUID = 4244090094346239182L;
	
	/**
	 * URL fields are stored as plain strings, and nothing here checks that they are well-formed.
	 */
	private String appVideoLogoURL;
	/**
	 * Platform keys come in separate Android and iOS fields that must each be set; setting one
	 * never fills the other.
	 */
	private String testinCrashSDKAndriodAppKey;
	private String testinCrashSDKIOSAppKey;
	private String baiduAndriodAppKey;
	private String baiduIOSAppKey;
	private String easemobUserPwdSubfix;
	/**
	 * Each service here has a key field and a secret field set through separate calls, so a partly
	 * filled pair is possible.
	 */
	private String weiboAppKey;
	private String weiboAppSecret;
	private String qqAppKey;
	private String qqAppSecret;
	private String wechatAppKey;
	private String wechatAppSecret;
	/**
	 * The upload group has three parts, an access key, a secret key and a namespace, and all three
	 * are independent strings.
	 */
	private String qiniuUploadAccessKey;
	private String qiniuUploadSecretKey;
	private String qiniuUploadNamespace;
	/**
	 * These four fields form two key and secret pairs, one for sharing and one for SMS. They are
	 * interleaved in declaration order but independent of each other.
	 */
	private String mobShareSDKAppKey;
	private String mobSmsSDKAppKey;
	private String mobShareSDKAppSecret;
	private String mobSmsSDKAppSecret;
	/**
	 * This is the first push key and master secret pair. A second pair further down is set
	 * separately, so code using both must read the right one.
	 */
	private String jpushAppKey;
	private String jpushMasterSecret;
	/**
	 * Picture and agreement URLs are null until set, so callers reading them must handle an absent
	 * value.
	 */
	private String appStartBackgroudPicURL;
	private String appLoginBackgroudPicURL;
	private String appEventEntryPicURL;
	private String appAgreementURL;
	
	/**
	 * Chat API settings come as a server host plus an app key, a client id and a client secret,
	 * each with its own unrelated setter.
	 */
	private String easemobAPIServerHost;
	private String easemobAppkey;
	private String easemobAPIPClientId;
	private String easemobAPIPClientSecret;
	
	/**
	 * This second push pair is never copied from or checked against the first.
	 */
	private String jpushMatchAppKey;
	private String jpushMatchMasterSecret;
	
	
	/**
	 * Getters return the stored reference directly; because String is immutable, callers cannot
	 * alter configuration through them.
	 */
	public String getAppVideoLogoURL() {
		return appVideoLogoURL;
	}
	public void setAppVideoLogoURL(String appVideoLogoURL) {
		this.appVideoLogoURL = appVideoLogoURL;
	}
	public String getEasemobUserPwdSubfix() {
		return easemobUserPwdSubfix;
	}
	public void setEasemobUserPwdSubfix(String easemobUserPwdSubfix) {
		this.easemobUserPwdSubfix = easemobUserPwdSubfix;
	}
	public String getBaiduIOSAppKey() {
		return baiduIOSAppKey;
	}
	public void setBaiduIOSAppKey(String baiduIOSAppKey) {
		this.baiduIOSAppKey = baiduIOSAppKey;
	}
	public String getBaiduAndriodAppKey() {
		return baiduAndriodAppKey;
	}
	public void setBaiduAndriodAppKey(String baiduAndriodAppKey) {
		this.baiduAndriodAppKey = baiduAndriodAppKey;
	}
	public String getTestinCrashSDKIOSAppKey() {
		return testinCrashSDKIOSAppKey;
	}
	public void setTestinCrashSDKIOSAppKey(String testinCrashSDKIOSAppKey) {
		this.testinCrashSDKIOSAppKey = testinCrashSDKIOSAppKey;
	}
	public String getTestinCrashSDKAndriodAppKey() {
		return testinCrashSDKAndriodAppKey;
	}
	public void setTestinCrashSDKAndriodAppKey(String testinCrashSDKAndriodAppKey) {
		this.testinCrashSDKAndriodAppKey = testinCrashSDKAndriodAppKey;
	}
	public String getWeiboAppKey() {
		return weiboAppKey;
	}
	public void setWeiboAppKey(String weiboAppKey) {
		this.weiboAppKey = weiboAppKey;
	}
	public String getWeiboAppSecret() {
		return weiboAppSecret;
	}
	public void setWeiboAppSecret(String weiboAppSecret) {
		this.weiboAppSecret = weiboAppSecret;
	}
	public String getQqAppKey() {
		return qqAppKey;
	}
	public void setQqAppKey(String qqAppKey) {
		this.qqAppKey = qqAppKey;
	}
	public String getQqAppSecret() {
		return qqAppSecret;
	}
	public void setQqAppSecret(String qqAppSecret) {
		this.qqAppSecret = qqAppSecret;
	}
	public String getWechatAppKey() {
		return wechatAppKey;
	}
	public void setWechatAppKey(String wechatAppKey) {
		this.wechatAppKey = wechatAppKey;
	}
	public String getWechatAppSecret() {
		return wechatAppSecret;
	}
	public void setWechatAppSecret(String wechatAppSecret) {
		this.wechatAppSecret = wechatAppSecret;
	}
	public String getQiniuUploadAccessKey() {
		return qiniuUploadAccessKey;
	}
	public void setQiniuUploadAccessKey(String qiniuUploadAccessKey) {
		this.qiniuUploadAccessKey = qiniuUploadAccessKey;
	}
	public String getQiniuUploadSecretKey() {
		return qiniuUploadSecretKey;
	}
	public void setQiniuUploadSecretKey(String qiniuUploadSecretKey) {
		this.qiniuUploadSecretKey = qiniuUploadSecretKey;
	}
	public String getQiniuUploadNamespace() {
		return qiniuUploadNamespace;
	}
	public void setQiniuUploadNamespace(String qiniuUploadNamespace) {
		this.qiniuUploadNamespace = qiniuUploadNamespace;
	}
	public String getJpushAppKey() {
		return jpushAppKey;
	}
	public void setJpushAppKey(String jpushAppKey) {
		this.jpushAppKey = jpushAppKey;
	}
	public String getJpushMasterSecret() {
		return jpushMasterSecret;
	}
	public void setJpushMasterSecret(String jpushMasterSecret) {
		this.jpushMasterSecret = jpushMasterSecret;
	}
	public String getMobShareSDKAppKey() {
		return mobShareSDKAppKey;
	}
	public void setMobShareSDKAppKey(String mobShareSDKAppKey) {
		this.mobShareSDKAppKey = mobShareSDKAppKey;
	}
	public String getMobSmsSDKAppKey() {
		return mobSmsSDKAppKey;
	}
	public void setMobSmsSDKAppKey(String mobSmsSDKAppKey) {
		this.mobSmsSDKAppKey = mobSmsSDKAppKey;
	}
	public String getMobShareSDKAppSecret() {
		return mobShareSDKAppSecret;
	}
	public void setMobShareSDKAppSecret(String mobShareSDKAppSecret) {
		this.mobShareSDKAppSecret = mobShareSDKAppSecret;
	}
	public String getMobSmsSDKAppSecret() {
		return mobSmsSDKAppSecret;
	}
	public void setMobSmsSDKAppSecret(String mobSmsSDKAppSecret) {
		this.mobSmsSDKAppSecret = mobSmsSDKAppSecret;
	}
	public String getAppStartBackgroudPicURL() {
		return appStartBackgroudPicURL;
	}
	public void setAppStartBackgroudPicURL(String appStartBackgroudPicURL) {
		this.appStartBackgroudPicURL = appStartBackgroudPicURL;
	}
	public String getAppLoginBackgroudPicURL() {
		return appLoginBackgroudPicURL;
	}
	public void setAppLoginBackgroudPicURL(String appLoginBackgroudPicURL) {
		this.appLoginBackgroudPicURL = appLoginBackgroudPicURL;
	}
	public String getAppEventEntryPicURL() {
		return appEventEntryPicURL;
	}
	public void setAppEventEntryPicURL(String appEventEntryPicURL) {
		this.appEventEntryPicURL = appEventEntryPicURL;
	}
	public String getAppAgreementURL() {
		return appAgreementURL;
	}
	public void setAppAgreementURL(String appAgreementURL) {
		this.appAgreementURL = appAgreementURL;
	}
	/**
	 * The host is stored as given, with no scheme or port handling here.
	 */
	public String getEasemobAPIServerHost() {
		return easemobAPIServerHost;
	}
	public void setEasemobAPIServerHost(String easemobAPIServerHost) {
		this.easemobAPIServerHost = easemobAPIServerHost;
	}
	public String getEasemobAppkey() {
		return easemobAppkey;
	}
	public void setEasemobAppkey(String easemobAppkey) {
		this.easemobAppkey = easemobAppkey;
	}
	public String getEasemobAPIPClientId() {
		return easemobAPIPClientId;
	}
	public void setEasemobAPIPClientId(String easemobAPIPClientId) {
		this.easemobAPIPClientId = easemobAPIPClientId;
	}
	public String getEasemobAPIPClientSecret() {
		return easemobAPIPClientSecret;
	}
	public void setEasemobAPIPClientSecret(String easemobAPIPClientSecret) {
		this.easemobAPIPClientSecret = easemobAPIPClientSecret;
	}
	public String getJpushMatchAppKey() {
		return jpushMatchAppKey;
	}
	public void setJpushMatchAppKey(String jpushMatchAppKey) {
		this.jpushMatchAppKey = jpushMatchAppKey;
	}
	public String getJpushMatchMasterSecret() {
		return jpushMatchMasterSecret;
	}
	public void setJpushMatchMasterSecret(String jpushMatchMasterSecret) {
		this.jpushMatchMasterSecret = jpushMatchMasterSecret;
	}
}
