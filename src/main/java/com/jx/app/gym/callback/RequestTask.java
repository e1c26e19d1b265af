/*
 * Each startRequest call runs one request on a new AsyncTask, and T carries the result from the
 * background step to the completion step.
 */
package com.jx.app.gym.callback;

import android.os.AsyncTask;

/**
 * 请求任务基类: preRequest() 在UI线程, doRequest() 在后台线程, doRequestComplete() 回到UI线程。
 * 每次 startRequest() 新建一个 AsyncTask, 所以同一个任务可以再次执行。
 */
public abstract class RequestTask<P, T> {

	protected abstract void preRequest();

	protected abstract T doRequest();

	protected abstract void doRequestComplete(T result);

	public void startRequest() {
		// A new AsyncTask is built on every call because a single AsyncTask instance can only be
		// executed once.
		new AsyncTask<Void, Void, T>() {
			@Override
			protected void onPreExecute() {
				preRequest();
			}

			@Override
			protected T doInBackground(Void... params) {
				// Runs off the UI thread, so doRequest must not touch views.
				return doRequest();
			}

			@Override
			protected void onPostExecute(T result) {
				doRequestComplete(result);
			}
		}.execute();
	}
}
