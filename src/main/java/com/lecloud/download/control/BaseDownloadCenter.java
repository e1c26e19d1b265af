/*
 * Front end for video downloads. It validates a request, looks up an existing task through
 * LeDownloadManager by vu, and, depending on the task's stored state, reports it to observers,
 * resumes it, retries it or sends it to dispatch. Observers registered with the manager receive
 * init, start, success and failure events through the response helpers. getDownloadUrl resolves a
 * dispatch address on an AsyncTask through requestDownloadUrl. mDownloadMgr and mContext are not
 * assigned in this class, so a subclass must set them before any method that uses them.
 */
package com.lecloud.download.control;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lecloud.common.plugin.DonwloadPlugin;
import com.lecloud.dispatcher.cde.CDEHelper;
import com.lecloud.download.info.LeDownloadInfo;
import com.lecloud.download.observer.LeDownloadObserver;
import com.lecloud.js.webview.JavaJsProxy;
import com.lecloud.leutils.LeLog;

import java.io.File;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseDownloadCenter implements DonwloadPlugin {

	private final String TAG = "DownloadControl";
	/**
	 * Holds the last task that downloadVideo looked up or created. It is volatile so that other
	 * threads see the latest reference.
	 */
	private volatile LeDownloadInfo info;
	protected BaseDownloadCenter.DownloadListener mDownloadListener;

	protected String videoRateText;
	/**
	 * The field is static, so setDownloadSavePath changes the path for every instance.
	 */
	public static String mDownloadSavePath = "/sdcard/LeCloud/downloadVedio/";
	protected LeDownloadManager mDownloadMgr;
	protected Context mContext;
	protected boolean isShowMsg;
	protected JavaJsProxy jsProxy;

	public static void destoryDownloadService(Context context){
		Intent intent = new Intent("Ledownload.service.action");
		context.stopService(intent);
	}
	
	/**
	 * 设置保存位置
	 * 
	 * @param mDownloadSavePath
	 */
	public void setDownloadSavePath(String mDownloadSavePath) {
		BaseDownloadCenter.mDownloadSavePath = mDownloadSavePath;
	}
	
	final String getDownloadRateText() {
		// This never returns null; with no rate text set, it gives an empty string.
		return videoRateText == null ? "" : videoRateText;
	}

	@Override
	public void setDownloadRateText(String videoRateText) {
		// Null or empty input is ignored, and the previous rate text is kept.
		if (!TextUtils.isEmpty(videoRateText)) {
			this.videoRateText = videoRateText;
		}
	}

	/**
	 * 设置是否显示提示
	 * 
	 * @param isShowMsg
	 */
	public void allowShowMsg(boolean isShowMsg) {
		this.isShowMsg = isShowMsg;
		// DownloadToastUtil is obtained from mContext, so the context must be set before this
		// call.
		DownloadToastUtil.getInstances(mContext).allowShowMsg(isShowMsg);
	}

	/**
	 * 下载视频
	 * 
	 * @param userKey
	 *            客户的userkey
	 * @param uu
	 *            客户的uu
	 * @param vu
	 *            视频的vu
	 */
	@Override
	public void downloadVideo(String userKey, String uu, String vu) {
		// A null rate text leaves the current rate text unchanged, because
		// downloadVideo(LeDownloadInfo) applies only a non-null one.
		downloadVideo(userKey, uu, vu, null);
	}

	@Deprecated
	public void downloadVideo(String userkey, String uu, String vu,
			String rateText) {
		LeDownloadInfo info = new LeDownloadInfo();
		info.setUserKey(userkey);
		info.setUu(uu);
		info.setVu(vu);
		info.setRateText(rateText);
		downloadVideo(info);
	}

	/**
	 * 下载视频,参数需要先设置LeDownloadInfo 对象
	 * 
	 * @param info
	 */
	public void downloadVideo(LeDownloadInfo info) {

		if (info == null) {
			responseError(null, "参数不正确 infoT = null");
			return;
		}
		// uu and vu are both required. The task is marked with state 6 before the failure is
		// reported, so observers already see that state.
		if (info.getUu() == null || info.getVu() == null) {
			LeLog.ePrint(TAG, "传入的参数错误。当前传入的UU：" + info.getUu() + ",vu："
					+ info.getVu());
			info.setDownloadState(6);
			responseError(info, "参数不正确.UU=" + info.getUu() + ";VU=" + info.getVu());
			return;
		}
		if (info.getRateText() != null) {
			setDownloadRateText(info.getRateText());
		}

		// Tasks are keyed by vu, so a second request for the same vu works on the stored task
		// rather than on the argument.
		this.info = mDownloadMgr.findDownloadInfo(info.getVu());

		if (this.info == null) {
			// A new task falls through the if/else to dispatchWorker. A known task reaches
			// dispatchWorker only when its state matches no case below.
			this.info = mDownloadMgr.createDownloadInfo(info);
			responseInit(this.info, "已经加入下载队列,等待调度");
		} else {
			if (this.info != null) {
				String msg = this.info.getFileName();
				// For example, a stored task in state 2 is resumed and the method returns. A task
				// in state 4, 6 or 7 goes to retryDownload, which dispatches it again.
				switch (this.info.getDownloadState()) {
				case 0:
				case 1:
					DownloadToastUtil.getInstances(mContext).showToast(
							msg + " 已经在下载任务中");
					LeLog.d(TAG,
							"This task is exsited in downloading queue.");
					responseStart(this.info);
					return;
				case 2:
					mDownloadMgr.resumeDownload(this.info);
					LeLog.dPrint(TAG,
							"downloadVideo resume last download task");
					return;
				case 3:
					DownloadToastUtil.getInstances(mContext).showToast(
							msg + " 已经下载完成");
					responseSuccess(this.info);
					return;
				case 4:
				case 6:
				case 7:
					retryDownload(this.info);
					return;
				case 5:
				case 8:
					responseInit(this.info, "以前加入过下载队列，还在等待调度");
					return;
				}
			}
		}
		dispatchWorker(this.info);
	}

	/**
	 * Being synchronized, together with the state 8 check, keeps two threads on this instance from
	 * both marking and dispatching the same task.
	 */
	protected synchronized void dispatchWorker(LeDownloadInfo info) {
		// 状态 8 表示正在调度中
		if (info.getDownloadState() == 8) {
			LeLog.ePrint(TAG,
					"上次请求还在调度中，这次不在进行调度。VU:" + info.getVu());
			DownloadToastUtil.getInstances(mContext).showToast(
					"上次调度还没有结束，这次不再进行调度");
			return;
		}
		// The state is set to 8 before any further work, so a repeated call meets the guard above.
		info.setDownloadState(8);
		if (jsProxy == null) {
			jsProxy = new JavaJsProxy(null, mContext);
		}
	}

	public List<LeDownloadInfo> getDownloadInfoList() {
		return mDownloadMgr.getDownloadInfoList();
	}

	public int getDownloadInfoSize() {
		return mDownloadMgr.getDownloadInfoSize();
	}

	public void setMaxDownloadThread(int maxDownloadCount) {
		mDownloadMgr.setMaxDownloadThread(maxDownloadCount);
	}

	public void resumeDownload(LeDownloadInfo info) {

		mDownloadMgr.resumeDownload(info);
	}

	public void stopDownload(LeDownloadInfo info) {
		mDownloadMgr.stopDownload(info);
	}

	public void retryDownload(LeDownloadInfo info) {

		// The task the manager returns, not the argument, is the one that is checked and
		// dispatched.
		LeDownloadInfo mLeDownloadInfo = mDownloadMgr.retryDownload(info);
		if (mLeDownloadInfo == null || mLeDownloadInfo.getUu() == null
				|| mLeDownloadInfo.getVu() == null) {
			// Reports with the task passed in, as the retry may have returned null.
			responseError(info, "重试方法参数不正确。。");
		} else {
			responseInit(mLeDownloadInfo, "链接失效，重新请求调度下载");
			DownloadToastUtil.getInstances(mContext).showToast("链接失效，重新调度下载视频");
			dispatchWorker(mLeDownloadInfo);
		}
	}

	public void stopAllDownload() {
		mDownloadMgr.stopAllDownload();
	}

	/**
	 * 取消下载
	 * 
	 * @param info
	 *            下载任务对象
	 * @param deleteFile
	 *            是否删除文件
	 */
	public void cancelDownload(LeDownloadInfo info, boolean deleteFile) {
		mDownloadMgr.cancelDownload(info, deleteFile);
	}

	public LeDownloadInfo findDownloadInfo(String vu) {
		return mDownloadMgr.findDownloadInfo(vu);
	}

	@Override
	public String getDownloadFilePath(String vu) {
		LeDownloadInfo info = findDownloadInfo(vu);
		// Returns null when no task exists for the given vu.
		return info != null ? info.getFileSavePath() : null;
	}

	@Override
	public boolean isDownloadCompleted(String vu) {
		return mDownloadMgr.isDownloadCompleted(vu);
	}

	public void backupDownloadInfoList() {
		mDownloadMgr.backupDownloadInfoList();
	}

	/**
	 * 增加状态回调
	 * 
	 * @param observer
	 */
	public void registerDownloadObserver(LeDownloadObserver observer) {
		mDownloadMgr.registerDownloadObserver(observer);
	}

	/**
	 * 移除状态回调的监听
	 * 
	 * @param observer
	 */
	public void unregisterDownloadObserver(LeDownloadObserver observer) {
		mDownloadMgr.unregisterDownloadObserver(observer);
	}

	/**
	 * 异步获取下载地址，结果通过 downloadCallback 返回
	 * 
	 * @param startUrl
	 * @return 始终为 null
	 */
	protected String getDownloadUrl(String startUrl,final DownloadCallback downloadCallback,final LeDownloadInfo info) {
		CDEHelper dceHelper = CDEHelper.newInstance(mContext);
		// CDEHelper first turns the start URL into a link-shell URL, and that URL is what the
		// background task requests.
		final String linkShellUrl = dceHelper.getLinkShellUrl(startUrl);
		LeLog.dPrint(TAG, "download linkshellUrl:" + linkShellUrl);
		new AsyncTask<String, Integer, String>() {
			// The HTTP request runs off the main thread. onPostExecute then delivers the location,
			// or null on failure, back on the main thread.
			protected String doInBackground(String... params) {
				return requestDownloadUrl(linkShellUrl);
			}

			@Override
			protected void onPostExecute(String result) {
				downloadCallback.setDownloadUrl(result, info);
			}
		}.execute(null,null,null);
		return null;
	}

	/**
	 * 通知观察者下载失败
	 * 
	 * @param info
	 * @param errMsg
	 */
	final void responseError(LeDownloadInfo info, String errMsg) {
		// Observers are notified synchronously in list order, and a null list is skipped.
		// responseStart, responseInit and responseSuccess below follow the same pattern.
		List<LeDownloadObserver> observers = mDownloadMgr
				.getDownloadObserver();
		if (observers != null) {
			for (LeDownloadObserver observer : observers) {
				observer.onDownloadFailed(info, errMsg);
			}
		}
	}

	private void responseStart(LeDownloadInfo info) {
		List<LeDownloadObserver> observers = mDownloadMgr
				.getDownloadObserver();
		if (observers != null) {
			for (LeDownloadObserver observer : observers) {
				observer.onDownloadStart(info);
			}
		}
	}

	private void responseInit(LeDownloadInfo info, String errMsg) {
		List<LeDownloadObserver> observers = mDownloadMgr
				.getDownloadObserver();
		if (observers != null) {
			for (LeDownloadObserver observer : observers) {
				observer.onDownloadInit(info, errMsg);
			}
		}
	}

	private void responseSuccess(LeDownloadInfo info) {
		List<LeDownloadObserver> observers = mDownloadMgr
				.getDownloadObserver();
		if (observers != null) {
			for (LeDownloadObserver observer : observers) {
				observer.onDownloadSuccess(info);
			}
		}
	}

	/**
	 * 访问调度地址，取第一个节点的下载地址
	 * 
	 * @param params
	 *            调度地址
	 * @return 下载地址，失败时为 null
	 */
	final String requestDownloadUrl(String params) {
		String location = null;
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet request = new HttpGet(params);
			HttpResponse response = httpClient.execute(request);
			// Only a 200 response is parsed. Any other status, a body that is not JSON, or an
			// exception leaves location null.
			if (response.getStatusLine().getStatusCode() == 200) {
				String result = EntityUtils.toString(response.getEntity());
				LeLog.dPrint(TAG, "requestDownloadUrl 返回值:" + result);

				JSONObject jsonObject = new JSONObject(result);
				JSONArray jsonArray = jsonObject.optJSONArray("nodelist");
				if (jsonArray != null) {
					// Only the first node is read. An empty nodelist makes opt(0) return null, the
					// resulting exception is caught below, and location stays null.
					JSONObject obj = (JSONObject) jsonArray.opt(0);
					location = obj.optString("location");
				}
			}else{
				LeLog.ePrint(TAG, "requestDownloadUrl failed.调度地址:" + params);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return location;
	}
	protected long isExsitDownloadFile(StringBuilder filePath){
		File mFile = new File(filePath.toString());
		// Returns the length in bytes of an existing regular file, or 0 when the path is missing
		// or is a directory. An empty file also gives 0.
		if (mFile.isFile() && mFile.exists())
			return mFile.length();
		return 0;
	}
	/**
	 * 设置下载监听器
	 * 
	 * @param mDownloadListener
	 *            DownloadListener
	 */
	public void setOnDownloadListener(DownloadListener mDownloadListener) {
		this.mDownloadListener = mDownloadListener;
	}

	/**
	 * 下载进度的监听
	 */
	public interface DownloadListener {

		/**
		 * 失败回调
		 * 
		 * @param errCode
		 *            错误码
		 * @param errMsg
		 *            错误信息
		 */
		void onDownloadFailed(int errCode, String errMsg);

		/**
		 * 获取文件大小时回调
		 * 
		 * @param fileSize
		 */
		void onFileLength(long fileSize);

		/**
		 * 回调当前已下载的大小和速度
		 * 
		 * @param curSize
		 * @param speed
		 */
		void onCurrentSize(long curSize, double speed);

		/**
		 * 下载成功时回调
		 * 
		 * @param filePath
		 */
		void onDownloadSuccess(String filePath);
	}
}
