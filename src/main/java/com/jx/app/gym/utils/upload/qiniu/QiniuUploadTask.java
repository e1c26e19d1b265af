/*
 * Uploads a list of files to Qiniu storage one after another, then lets a waiting request go
 * ahead. startUpload records each item under its file name and uploads the first file. Each
 * successful completion callback advances currentIndex and uploads the next file, so only one file
 * is in flight at a time. After the last file succeeds, progress becomes "100%", finished is set
 * and the listener's startRequest runs; a failed file stops the chain and reports to the listener
 * instead. Items, token and listener must be set before startUpload is called.
 */
package com.jx.app.gym.utils.upload.qiniu;

import android.util.Log;

import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.Proxy;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.utils.upload.UploadItem;
import com.elmelix.jianxiaoxi.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as both the completion handler and the progress handler for every put it issues.
 */
public class QiniuUploadTask implements UpCompletionHandler, UpProgressHandler {
	private BaseRequestTask listener;
	
	private String prefix;
	private String progress;
	private String token;
	
	/**
	 * Keyed by the item's file name, and the stored remote key is that same name; a later item
	 * with an equal name replaces the earlier entry.
	 */
	private Map<String,FileInfo> fileInfos=new HashMap<String,FileInfo>();

	private UploadOptions options;

	private Map<String,Boolean> keyStatus;
	private int totalSize;
	/**
	 * Index into items of the file being uploaded; complete moves it forward only after a success.
	 */
	private int currentIndex = 0;
	private boolean finished = false;
	private List<UploadItem> items;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setItems(List<UploadItem> items) {
		this.items = items;
	}

	private class FileInfo {
		private String path;
		private String key;
		private long size;
		private boolean uploaded;
	}

	public BaseRequestTask getListener() {
		return listener;
	}

	public void setListener(BaseRequestTask listener) {
		this.listener = listener;
	}

	@Override
	public void complete(String k, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
		// handle complete event here.
		if (info.isOK()) {
		    Log.d("progress", "#################上传文件成功#info.toString()##############");
			// With three items, the successes at index 0 and 1 each start the next file, and the
			// success at index 2 equals size - 1 and finishes the batch.
			if (currentIndex < items.size() - 1) {
				Log.d("upload", "upload the file " + currentIndex + "  "
						+ fileInfos.get(items.get(currentIndex).getFileName()).key);
				currentIndex++;
				// A fresh manager is built for each file, so the upload address property is read
				// again every time.
				UploadManager uploadManager = uploadManager();
				uploadManager.put(items.get(currentIndex).getPath(),
						fileInfos.get(items.get(currentIndex).getFileName()).key, token, this,
						options);
				Log.d("progress", "#########complete(String key, ResponseInfo info, JSONObject response)###########");
			} else if (currentIndex == items.size() - 1) {
				Log.d("upload", "upload the file finished!");
				finishUpload();
			}
		} else {
			// On failure the remaining files are not uploaded and finished stays false.
			org.kymjs.kjframe.ui.ViewInject.toast("上传文件失败");
            Log.d("progress", "#############上传文件失败####info.toString()##############"+info.toString());
			// 上传失败: the request that waits for the files is told, and is not sent
			listener.doOnLoadFailAction("", "上传文件失败");
		}
	}

	/**
	 * Reached only after the last item succeeds; startRequest hands control back to the listener.
	 */
	private void finishUpload() {
		progress = "100%";
		finished = true;
		listener.startRequest();
	}

	@Override
	public void progress(String k, double percent) {
		// handle progress event here.
		/**
		 * k-->>key->remoteKey percent-->>上传进度
		 */
		Log.d("upload", "key----" + k + ": percent---" + percent);
		Log.d("progress", "key----" + k + ": percent---" + percent);
		Log.d("percent", "######key###percent##########"+k+"##"+percent);
			// Only keys containing ".mp4" get a numeric percentage, e.g. 0.456 gives (int)45.6 =
			// 45 and "45%"; other files show a fixed uploading text from the string resources.
			if(k.indexOf(".mp4")!=-1)
				progress=String.valueOf((int)(percent*100))+"%";
			else{
				progress = AppManager.getInstance().getResources()
						.getString(R.string.progress_uploading);
			}
	}

	// 上传服务器: -Dqiniu.upload.url (如 http://127.0.0.1:8080/qiniu/), 未设置时用七牛默认服务器; dns(null): 不用SDK默认的DNS解析(含固定IP);
	// SDK的分块上传 mkfile 地址不带端口, 所以每个请求经代理发到设置的主机和端口
	static UploadManager uploadManager() {
		String url = System.getProperty("qiniu.upload.url");
		if (url == null)
			return new UploadManager();
		// The same address serves as both the main and the backup upload host of the zone.
		ServiceAddress up = new ServiceAddress(url);
		return new UploadManager(new Configuration.Builder().zone(new Zone(up, up)).dns(null)
				.proxy(new Proxy(up.address.getHost(), up.address.getPort(), "", "")).build());
	}

	public void startUpload() {
		// Reset so that a repeated call does not add to the previous total.
		totalSize = 0;
		for (int i = 0; i < items.size(); i++) {
			String key;
			String filePath = items.get(i).getPath();
			FileInfo fileInfo = new FileInfo();
			File file=new File(filePath);
			long size= file.length();
			fileInfo.path = filePath;
			fileInfo.size = file.length();
			key = items.get(i).getFileName();
			fileInfo.key = key;
			fileInfo.uploaded = false;
			totalSize+=size;
			fileInfos.put(items.get(i).getFileName(), fileInfo);
		}
		// items.get(0) throws if the list is empty, so at least one item is required.
		UploadItem item0=items.get(0);
		String path0=item0.getPath();
		// Registering this object as the progress handler makes progress receive the percent
		// callbacks of each put.
		options = new UploadOptions(null, null, false, this, null);
		UploadManager uploadManager = uploadManager();
		Log.d("progress", "#########uploadManager.putstartUploadstartUploadstartUploadstartUploadstartUploadstartUpload###########");
		uploadManager.put(path0,
				fileInfos.get(items.get(currentIndex).getFileName()).key, token, this,
				options);
	}

}
