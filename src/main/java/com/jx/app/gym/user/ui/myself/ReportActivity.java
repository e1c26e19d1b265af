/*
 * Lets the logged-in user file a report against a user, a comment or a moment. initData reads the
 * report type from the launching Intent and binds the views. Tapping the confirm button takes the
 * typed reason and sends it in an AddReportRequest. The server reply decides the outcome: on
 * success a thank-you toast shows and the screen closes, and on failure an error toast shows and
 * the screen stays open.
 */
package com.jx.app.gym.user.ui.myself;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.AddReportTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.report.AddReportRequest;
import com.jx.gym.co.report.AddReportResponse;
import com.jx.gym.entity.account.User;

import org.kymjs.kjframe.ui.BindView;

public class ReportActivity extends MyBaseActivity
{
	// 举报对象类型：个人/评论/动态
	public static final String REPORT_TYPE = "report_type";
	// 举报对象的id
	public static final String REPORT_ID = "report_id";
	/**
	 * Values a caller puts under REPORT_TYPE; widgetClick maps 0, 1 and 2 to the server strings
	 * USER, COMMENT and MOMENT.
	 */
	public static final int GET_USER = 0;
	public static final int GET_COMMENT = 1;
	public static final int GET_MOMENT = 2;
	
	private User mUser;
	
	private EditText edit_report;
	private String report;
	
	@BindView(id = R.id.btn_confirm, click = true)
	TextView btn_confirm;
	private int mReportType = 0;
	private AppTitleBar app_title_bar;
	@Override
	public void setRootView()
	{
		setContentView(R.layout.activity_report);
	}
	@Override
	public void initData()
	{
		super.initData();
		// The logged-in user's details must be loaded before this screen opens.
		mUser = AppManager.getInstance().getUserDetailInfo().getUser();
		// A missing extra reads as 0, so the report defaults to a user report.
		mReportType = getIntent().getIntExtra(REPORT_TYPE, 0);
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		edit_report = (EditText) findViewById(R.id.edit_report);
		app_title_bar.setTitleText("举报");
	}

	@Override
	public void widgetClick(View v)
	{
		super.widgetClick(v);
		switch (v.getId())
		{
			case R.id.btn_confirm:
			{
				// Stays USER when mReportType is none of the three known codes, e.g. 5.
				String reportType = "USER";

				// 字数限制为1000字
				if (TextUtils.isEmpty(edit_report.getText().toString().trim())
						|| edit_report.getText().toString().trim().length() > 1000)
				{
					
				} else {
					// Only a trimmed reason of 1 to 1000 characters reaches this branch, and that
					// same trimmed text is what gets sent as the reason.
					switch (mReportType)
					{
						case GET_USER:
							reportType = "USER";
							break;
						case GET_COMMENT:
							reportType = "COMMENT";
							break;
						case GET_MOMENT:
							reportType = "MOMENT";
							break;
					}

					AddReportRequest request = new AddReportRequest();
					request.setReason(edit_report.getText().toString().trim());
					// The id of the user, comment or moment reported, as the caller passed it.
					request.setReportId(getIntent().getStringExtra(REPORT_ID));
					Log.d("temp", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$" + mUser.getUserID());
					request.setReportType(reportType);
					new AddReportTask(ReportActivity.this,
							request,
							new DataObserver<AddReportResponse>()
							{

								@Override
								public void onLoadFinishObserver(
										AddReportResponse data)
								{
									ToastUtils.show(ReportActivity.this,
											"感谢您的举报");
									ReportActivity.this.finish();
								}

								@Override
								public void onLoadFailObserver(
										String messageCode, String defalutErrorMsg)
								{
									// The screen stays open with the typed text, so the user can
									// tap confirm again.
									ToastUtils.show(ReportActivity.this,
											"举报失败，请稍后再试！");
								}

							}).startRequest();
				}
			}
				break;
			default:
				break;
		}
	}
}
