/*
 * Catches uncaught exceptions, uploads a crash record for them, and then hands control to a
 * registered TestinUncaughtExceptionHandler or, failing that, to the handler installed before this
 * one. reportSync starts a CrashReportThread and polls the volatile reported flag until that
 * thread sets it through reportCrash or a local save. reportAsync starts a separate thread without
 * waiting. reportException is a static, best-effort channel for errors inside the agent itself.
 */
package com.testin.agent.core;

import android.content.Context;
import android.text.TextUtils;

import com.testin.agent.TestinUncaughtExceptionHandler;
import com.testin.agent.data.CrashRecord;
import com.testin.agent.data.ReportStore;
import com.testin.agent.model.ReportPayload;
import com.testin.agent.util.CommonUtils;
import com.testin.agent.util.NetworkUtils;
import com.testin.agent.util.ReportBuilder;
import com.testin.agent.util.SettingsStore;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance;
	/**
	 * When set, it is called after a crash instead of the previous default handler.
	 */
	public static TestinUncaughtExceptionHandler userHandler;

	// system default crash handler.
	private Thread.UncaughtExceptionHandler defaultHandler;
	// application context.
	Context context;
	/**
	 * Written by worker threads and polled by reportSync; volatile so the polling thread sees the
	 * write.
	 */
	volatile boolean reported = false;
	/**
	 * While true, reportAsync does nothing.
	 */
	boolean reportingStopped = false;

	private CrashHandler(Context context) {
		this.context = context;
		// Captured at construction, so it is whichever default handler was active when getInstance
		// first ran.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	/**
	 * The first call's context is kept; later calls return the same instance and ignore their
	 * argument.
	 */
	public static CrashHandler getInstance(Context context) {
		if (instance == null) {
			instance = new CrashHandler(context);
		}
		return instance;
	}

	void reportCrash(CrashRecord crash) {
		ReportPayload reportSubmit = new ReportPayload();
		ReportPayload reportException;
		ReportStore reportStore = new ReportStore(context);
		reportException = reportStore.getPendingPayload();
		
		// Uploads only when a network is available and either Wi-Fi is connected or the Wi-Fi-only
		// switch is off; otherwise the crash is saved locally.
		if(NetworkUtils.isNetworkAvailable(context) && (CommonUtils.isWifiConnected() || !TestinApplication.config.isReportOnlyWifi())) {
			// Error type 10 sends a "submit" payload and 11 an "exception" payload; any other
			// value leaves the payload's action and data unset.
			switch (Integer.valueOf(crash.getErrorType())) {
				case 10:
					reportSubmit.setAction("submit");
					reportSubmit.setData(ReportBuilder
							.buildSubmitData(crash));
					break;
				case 11:
					reportSubmit.setAction("exception");
					reportSubmit.setData(ReportBuilder.buildExceptionData(crash));
					break;
			}
			JSONArray submitArray = new JSONArray();
			submitArray.put(reportSubmit.toJson());
			// A pending payload from the store, if any, goes in the same batch, so its success or
			// failure is recorded together with this crash.
			if (null!= reportException)
				submitArray.put(reportException.toJson());
			try {
				CommonUtils.updateTimestamp(null);
				int reportTimeout = SettingsStore.getTimeout(context);
				String res = HttpRequester.post(NetworkUtils.buildUrl("/cpi/crash"),
						submitArray.toString(), "submore", reportTimeout);
				if (!TextUtils.isEmpty(res)) {
					JSONObject json = new JSONObject(res);
					// getInt throws when en is missing, and the catch then saves the crash
					// locally.
					switch (json.getInt("en")) {
					case 0:
						if (null!= reportException)
							reportStore.onUploadSuccess(-1);
						break;
					// A refused upload keeps the crash on disk and marks the pending payload as
					// failed.
					default:
						ReportBuilder.saveRecord(context, crash);
						if (null!= reportException)
							reportStore.onUploadFailure(-1);
						break;
					}
				} else {
					ReportBuilder.saveRecord(context, crash);
				}
			} catch (Exception e) {
				ReportBuilder.saveRecord(context, crash);
				reportException(e);
			} finally {
				// Set in every outcome, so reportSync stops waiting even when the upload fails.
				reported = true;
			}
		} else {
			ReportBuilder.saveRecord(context, crash);
			reported = true;
		}
	}

	/**
	 * Sends the stack trace under the key "et" with the action "sdkcatch"; any exception raised
	 * along the way is swallowed.
	 */
	public static void reportException(Exception e) {
		try {
			if (CommonUtils.isWifiConnected() || !TestinApplication.config.isReportOnlyWifi()) {
				JSONObject reportJson = new JSONObject();
				reportJson.put("et",CommonUtils.getStackTrace(e));
				String report = reportJson.toString();
				if (NetworkUtils.isNetworkAvailable(TestinApplication.appContext)) {
					HttpRequester.post(
							NetworkUtils.buildUrl("/cpi/crash"), report,
							"sdkcatch", 30000);
				}
			}
		}catch(Exception ex) {
			//do nothing
		}
	}

	public void reportSync(int errorType, String sVersion,
			String errorMessage) {
		if (context != null) {
			CommonUtils.updateTimestamp(null);
			CrashReportThread crashThread = new CrashReportThread(this, errorType,
					sVersion, errorMessage);
			crashThread.start();
			// Busy-waits in 1 ms sleeps; once reported is true, including when an earlier report
			// already set it, the loop exits at once.
			while (!reported) {
				try {
					Thread.sleep(1);// 线程堵塞，等待数据提交
				} catch (Exception e) {
					reportException(e);
				}
			}
		} else {
			reportException(new Exception("mContext is null"));
		}
	}

	public void reportAsync(int errorType, String sVersion,
			String errorMessage) {
		if (context != null && !reportingStopped) {
			CommonUtils.updateTimestamp(null);
			AsyncCrashReportThread crashThread = new AsyncCrashReportThread(this,
					errorType, sVersion, errorMessage);
			crashThread.start();
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// A crash that arrives after a report has completed kills the process at once instead of
		// reporting again.
		if (reported) {
			android.os.Process.killProcess(android.os.Process.myPid());
		} else {
			// The stack trace goes in the sVersion argument, and errorType is 0.
			reportSync(0, CommonUtils.getStackTrace(ex), "");
		}

		if (userHandler != null) {
			// The 2-second pause applies only before handing over to the user handler; the
			// previous default handler, when used instead, is called without delay.
			try {// wait 2 seconds to upload crash data
				Thread.sleep(2000);
			} catch (Exception e) {
				reportException(e);
			}
			userHandler.testinUncaughtException();
		} else if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
