/*
 * Groups upload items under one ID and runs them through its own QiniuUploadTask, passing on the
 * listener, the items and the token. setToken stores its value in dir, which startUpload hands
 * over as the token. Items and token must be set before startUpload, since it passes them on at
 * that moment.
 */
package com.jx.app.gym.utils.upload;

import android.util.Log;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.utils.upload.qiniu.QiniuUploadTask;

import java.util.ArrayList;
import java.util.List;

public class UploadTask {
	private String dir;
	private String taskId;
	private QiniuUploadTask qiniuTask = new QiniuUploadTask();
	List<UploadItem> items = new ArrayList<UploadItem>();

	public void setRequestTask(BaseRequestTask requestTask) {
		qiniuTask.setListener(requestTask);
	}
	
	public void setUploadItems(List<UploadItem> items) {
		this.items = items;
	}

	public String getDir() {
		return dir;
	}

	public void setToken(String dir) {
		this.dir = dir;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void startUpload() {
	    Log.d("progress", "#########uploadProcessor.setTaskFile(fileNames)###########");
		qiniuTask.setItems(items);
		qiniuTask.setToken(dir);
		qiniuTask.startUpload();
	}

	public String getProgress() {
		return qiniuTask.getProgress();
	}

	public boolean isFinished() {
		return qiniuTask.isFinished();
	}

}
