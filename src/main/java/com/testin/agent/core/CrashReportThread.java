/*
 * Runs one crash report off the calling thread. It builds a CrashRecord from the owner's context
 * and the given error details, then either uploads it through the owner's reportCrash or only
 * saves it, depending on the stored send policy.
 */
package com.testin.agent.core;

import com.testin.agent.data.CrashRecord;
import com.testin.agent.util.ReportBuilder;
import com.testin.agent.util.SettingsStore;

class CrashReportThread extends Thread {
	final CrashHandler owner;
	final int errorType;
	final String stackTrace;
	final String detail;

	CrashReportThread(CrashHandler owner, int errorType, String stackTrace,
			String detail) {
		super();
		this.owner = owner;
		this.errorType = errorType;
		this.stackTrace = stackTrace;
		this.detail = detail;
	}

	@Override
	public void run() {
		CrashRecord crash = ReportBuilder.createRecord(owner.context,
				errorType, 10, "", stackTrace,
				detail);
		// Policy 0 uploads now and policy 1 only stores the record; both paths set owner.reported,
		// which reportSync waits for.
		switch (SettingsStore.getSendPolicy(owner.context)) {
		case 0:
			owner.reportCrash(crash);
			break;
		case 1:
			try {
				ReportBuilder.saveRecord(owner.context, crash);
			} catch (Exception e) {
				CrashHandler.reportException(e);
			} finally {
				owner.reported = true;
			}
			break;
		}
		super.run();
	}
}
