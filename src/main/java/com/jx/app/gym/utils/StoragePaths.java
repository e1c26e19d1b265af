package com.jx.app.gym.utils;

import android.os.Environment;

import java.io.File;

/**
 * 应用在外部存储上的目录, 每个 getter 返回的目录都已创建。
 */
public class StoragePaths {

	private static StoragePaths instance;
	private final String root = Environment.getExternalStorageDirectory() + File.separator + "jianxiaoxi";

	public static synchronized StoragePaths getInstance() {
		if (instance == null) {
			instance = new StoragePaths();
		}
		return instance;
	}

	private String dir(String name) {
		File file = new File(root, name);
		file.mkdirs();
		return file.getPath();
	}

	public String getAssetsDir() { return dir("assets"); }
	public String getTempDir() { return dir("temp"); }
	public String getMusicDir() { return dir("music"); }
	public String getCreationDir() { return dir("creation"); }
	public String getVideoDir() { return dir("creation/video"); }
	public String getVideoTmpDir() { return dir("video/tmp"); }
	public String getVideoReleaseDir() { return dir("video/release"); }
	public String getVideoPreviewDir() { return dir("video/preview"); }
	public String getImageTmpDir() { return dir("image/tmp"); }
	public String getImageReleaseDir() { return dir("image/release"); }
	public String getAudioTmpDir() { return dir("audio/tmp"); }
	public String getAudioReleaseDir() { return dir("audio/release"); }
}
