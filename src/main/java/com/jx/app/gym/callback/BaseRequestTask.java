/*
 * Request task that sends a ClientRequest through the app's shared HTTP client and reports the
 * outcome to observers. preRequest notifies the single load-state observer, then either the
 * pre-load observers or the showProgressDialog hook. doRequest sets or clears the cached token and
 * runs the request. doRequestComplete notifies the load-state observer again, then passes success
 * or failure to every DataObserver.
 */
package com.jx.app.gym.callback;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jx.app.gym.app.AppManager;
import com.jx.common.co.ClientRequest;
import com.jx.common.co.ClientResponse;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRequestTask<R extends ClientRequest<T>, T extends ClientResponse>
		extends
		RequestTask<ClientRequest<T>, T> {

	/**
	 * Static, so all tasks share this cap. requestTime counts each task's own attempts and resets
	 * only on a successful response.
	 */
	private static int requst_max_time = 50; // 重复请求失败次数
	private List<DataObserver<T>> mObservers = new ArrayList<DataObserver<T>>();
	private List<PreLoadObserver> mPreObservers = new ArrayList<PreLoadObserver>();

	private R mRequest = null;
	private static Context mContext;
	private boolean showProgressDialog = true; // 默认显示加载dialog
	private int requestTime = 0;

	public interface DataObserver<T> {
		public void onLoadFinishObserver(T t);

		public void onLoadFailObserver(String errorCode, String errorMsg);
	}

	/****************** 加载数据之前调用 ****************/
	public interface PreLoadObserver {
		public void onPreLoad();
	}

	public void registerDataObserver(DataObserver<T> o) {
		if (null != o) {
			mObservers.add(o);
		}
	}

	/**
	 * Only one load-state observer is kept; registering another replaces it.
	 */
	private LoadStateObserver mPreFinishObserver;

	/** Load State Observer */
	public interface LoadStateObserver {
		public void onPreRequest();

		public void onLoadFinish();
	}

	public void registerLoadState(LoadStateObserver lis) {
		this.mPreFinishObserver = lis;
	}

	public void unRegisterDataObserver(DataObserver<T> o) {
		if (null != o) {
			mObservers.remove(o);
		}
	}

	public BaseRequestTask(Context context, R request) {
		this.mRequest = request;
		mContext = context;
	}

	protected void showProgressDialog() {
	}
	
	public void setShowProgressDialog(boolean showProgressDialog) {
		this.showProgressDialog = showProgressDialog;
	}

	@Override
	protected void preRequest() {
		if (null != mPreFinishObserver) {
			mPreFinishObserver.onPreRequest();
			Log.d("loadstate", "###### mPreFinishObserver.onPreRequest()######");
		}
		
		// When pre-load observers are present, the showProgressDialog hook is skipped.
		if ((null != mPreObservers) && (mPreObservers.size() > 0)) { // 存在
																		// 之前加载的监听器
			doPreLoadAction();
		} else { // 不存在之前加载的监听器
			showProgressDialog();
		}
	}

	@Override
	protected T doRequest() {
		T gymResponse = null;

		// Once 50 attempts are used, no call is made and null is returned, which doRequestComplete
		// treats as a network or server failure.
		if (requestTime < requst_max_time) {
			requestTime = requestTime + 1;

			try {
				String token = AppManager.getInstance().getCachedToken();

				// If the cached token is empty or no client exists, the session is cleared where a
				// client exists; otherwise the token is set on the client before the call.
				if (token.equals("")
						|| (AppManager.getInstance().getHttpClient() == null)) {

					if (AppManager.getInstance().getHttpClient() != null) {
						AppManager.getInstance().getHttpClient().clearSession();
					}

				} else {
					AppManager.getInstance().getHttpClient().setToken(token);
				}
				
				if (mRequest != null) {
					try {
						// A runtime exception here leaves the response null.
						gymResponse = (T) AppManager.getInstance()
								.getHttpClient().excuteHttpRequest(mRequest);
					} catch (RuntimeException e) {
					}
				}

			} catch (ApiException e) {

				// Only a token error wipes the session and cached info. Every ApiException is
				// broadcast as an error message for ActivityReceiver to show.
				if (ErrorContans.TOKEN_ERROR.equals(e.getErrorCode())) {
					AppManager.getInstance().getHttpClient().clearSession();
					AppManager.getInstance().clearCachedInfos();
				}

				e.printStackTrace();
				sendErrorMsgBroadCast(e.getMessage());
			}
		}

		return gymResponse;
	}

	/** 发送错误信息广播接收者 显示错误信息 */
	private void sendErrorMsgBroadCast(String msg) {
		Intent intent = new Intent(
				"KEYWORDS_REGISTED_RECEIVER_RRROR_MSG");
		intent.putExtra("KEYWORDS_REGISTED_RECEIVER_RRROR_MSG_VALUE",
				msg);
		AppManager.getInstance().sendBroadcast(intent);
	}

	@Override
	protected void doRequestComplete(T response) {

		// Fires before the response is checked, so the loading dialog closes on success and
		// failure alike.
		if (null != mPreFinishObserver) {
			mPreFinishObserver.onLoadFinish();
		}

		if (null != response) {
			Log.d("progress", "########response.getBody()########"
					+ response.getBody());
			if (response.isSuccess()) {
				requestTime = 0;
				doOnLoadFinishAction(response);
			} else {
				// A sign error clears the session and cached info and restarts the request without
				// telling data observers; each retry counts toward the cap.
				if ((response.getErrorCode().getErrorCode().toString()
						.equals(ErrorContans.LOGIN_ERROR_SIGN_ERROR
								.getErrorCode()))) {
					Log.d("progress",
							"########## ErrorContans.LOGIN_ERROR_SIGN_ERROR############");

					AppManager.getInstance().getHttpClient().clearSession();
					AppManager.getInstance().clearCachedInfos();

					startRequest();
				} else {
					doOnLoadFailAction(response.getErrorCode().getErrorCode(),
							response.getErrorCode().getErrorMessge());
				}
			}
		} else { // 服务器未返回消息
			// A null response, from a failed call or the cap, also wipes the session and cache,
			// and observers get an empty code with a fixed message.
			AppManager.getInstance().getHttpClient().clearSession();
			AppManager.getInstance().clearCachedInfos();
			doOnLoadFailAction("", "网络或服务器异常!");
		}
	}

	protected void doPreLoadAction() {
		for (PreLoadObserver preObserver : mPreObservers) {
			preObserver.onPreLoad();
		}
	}

	protected void doOnLoadFinishAction(T response) {
		for (DataObserver<T> o : mObservers) {
			o.onLoadFinishObserver(response);
		}
	}

	public void doOnLoadFailAction(String errorCode, String errorMsg) {
		for (DataObserver<T> o : mObservers) {
			o.onLoadFailObserver(errorCode, errorMsg);
		}
	}
}
