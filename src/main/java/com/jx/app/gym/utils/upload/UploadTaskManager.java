/*
 * Eagerly created singleton registry of upload tasks, keyed by start time in milliseconds and kept
 * in insertion order.
 */
package com.jx.app.gym.utils.upload;

import java.util.LinkedHashMap;
import java.util.Map;

public class UploadTaskManager {
	private static UploadTaskManager instance = new UploadTaskManager();
	private Map<Long, UploadTask> tasks = new LinkedHashMap<Long, UploadTask>();
	int counter = 0;

	private UploadTaskManager() {

	}

	public static UploadTaskManager getInstance() {
		return instance;
	}

	public Map<Long, UploadTask> getTasks() {
		return tasks;
	}

	public void setTasks(Map<Long, UploadTask> tasks) {
		this.tasks = tasks;
	}

	public void addTask(UploadTask task) {
		// Two tasks added in the same millisecond share a key, so the later one replaces the
		// earlier one in the map.
		String taskId = String.valueOf(System.currentTimeMillis());
		task.setTaskId(taskId);
		task.startUpload();
		tasks.put(Long.valueOf(taskId), task);
	}

	public String getPendingProgress() {
		// Because of insertion order, the earliest-added unfinished task reports progress; an
		// empty string means none is pending.
		for (UploadTask task : tasks.values()) {
			if (task.isFinished() == false) {
				return task.getProgress();
			}
		}
		return "";
	}

}
