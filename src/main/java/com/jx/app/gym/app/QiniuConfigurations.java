/*
 * Process-wide holder for the Qiniu upload keys and space name. The single instance is created
 * eagerly; callers fill it through the setters and read it through the getters.
 */
package com.jx.app.gym.app;

/**
 * 七牛上传的密钥和空间名, 由后台配置填入。
 */
public class QiniuConfigurations {

	/**
	 * Created when the class loads, so getInstance never returns null; its fields stay null until
	 * set.
	 */
	private static final QiniuConfigurations instance = new QiniuConfigurations();
	private String accessKey;
	private String secretKey;
	private String spaceName;

	public static QiniuConfigurations getInstance() {
		return instance;
	}

	public String getAccessKey() {
		return accessKey;
	}

	public void setAccessKey(String accessKey) {
		this.accessKey = accessKey;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	public String getSpaceName() {
		return spaceName;
	}

	/**
	 * Writes spaceName, the value that getSpaceName returns.
	 */
	public void setNamespace(String spaceName) {
		this.spaceName = spaceName;
	}
}
