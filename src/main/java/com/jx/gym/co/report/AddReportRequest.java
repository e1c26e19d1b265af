/*
 * Request that files a report: a reason, the id of the reported item and its type. All three are
 * free strings set through setters, and check accepts any of them, null included.
 */
package com.jx.gym.co.report;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.gym.enums.ApiMethod;

public class AddReportRequest extends ClientRequest<AddReportResponse> {

	private String reason;

	/**
	 * Paired with reportType, which says what kind of item this id belongs to.
	 */
	private String reportId;

	private String reportType;

	@Override
	public ApiMethod getApiMethod() {
		return ApiMethod.ADDREPORT;
	}

	@Override
	public Class<AddReportResponse> getResponseClass() {
		return AddReportResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}
}
