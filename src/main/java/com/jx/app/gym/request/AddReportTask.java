/*
 * Sends an AddReportRequest through BaseRequestTask. The constructor passes context and request to
 * the base class and registers the observer for the AddReportResponse.
 */
package com.jx.app.gym.request;

import android.content.Context;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.report.AddReportRequest;
import com.jx.gym.co.report.AddReportResponse;

public class AddReportTask extends BaseRequestTask<AddReportRequest, AddReportResponse> {

    public AddReportTask(Context context, AddReportRequest request, DataObserver<AddReportResponse> observer) {
        super(context, request);
        registerDataObserver(observer);
    }
}
