/*
 * Shows a course from the Service and optional coach passed in the intent, then asks the server
 * for the full detail and redraws when it arrives. showService fills every field from mService and
 * copes with absent dates, price, unit, counts and detail. The sign-up button sends a user who
 * isn't logged in to the login screen; otherwise it posts a sign-up request and disables itself on
 * success. The comment button opens the comment list for the same service. Views are bound through
 * BindView annotations, and those marked click = true are routed to widgetClick.
 */
package com.jx.app.gym.user.ui.course;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.ServiceDetailLoader;
import com.jx.app.gym.request.SignUpServiceTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.service.GetServiceDetailRequest;
import com.jx.gym.co.service.GetServiceDetailResponse;
import com.jx.gym.co.service.SignUpServiceRequest;
import com.jx.gym.co.service.SignUpServiceResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.service.Service;

import org.kymjs.kjframe.ui.BindView;

/**
 * 课程详情：课程信息、教练，报名，查看点评
 */
public class CourseDetailActivity extends NoLoginBaseActivity {

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar titleBar;
	@BindView(id = R.id.tx_course_time)
	private TextView timeText;
	@BindView(id = R.id.tx_course_address)
	private TextView addressText;
	@BindView(id = R.id.tx_course_price)
	private TextView priceText;
	@BindView(id = R.id.tx_course_coach)
	private TextView coachText;
	@BindView(id = R.id.tx_course_sign_count)
	private TextView signCountText;
	@BindView(id = R.id.tx_course_detail)
	private TextView detailText;
	@BindView(id = R.id.btn_sign_up, click = true)
	private Button signUpButton;
	@BindView(id = R.id.btn_course_comment, click = true)
	private View commentButton;

	private Service mService;
	private User mCoach;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_course_detail);
	}

	@Override
	public void initData() {
		super.initData();
		// The intent must carry a Service under "service", because its id is used at once for the
		// detail request.
		mService = (Service) getIntent().getSerializableExtra("service");
		mCoach = (User) getIntent().getSerializableExtra("coach");
		// Draws the intent's copy first, so the screen isn't empty while the detail loads.
		showService();
		GetServiceDetailRequest request = new GetServiceDetailRequest();
		request.setServiceId(mService.getId());
		new ServiceDetailLoader(aty, request, new DataObserver<GetServiceDetailResponse>() {
			@Override
			public void onLoadFinishObserver(GetServiceDetailResponse response) {
				// A response without a service keeps the intent's copy; a failed load leaves the
				// screen as it is.
				if (response.getService() != null) {
					mService = response.getService();
					showService();
				}
			}

			@Override
			public void onLoadFailObserver(String errorCode, String errorMsg) {
			}
		}).startRequest();
	}

	private void showService() {
		titleBar.setTitleText(mService.getName());
		// The time row is set only when both ends are present; otherwise it keeps its text from
		// the layout.
		if (mService.getStartDate() != null && mService.getEndDate() != null) {
			timeText.setText(DateUtils.formatWithPattern(mService.getStartDate(), "yyyy/MM/dd HH:mm")
					+ " - " + DateUtils.formatWithPattern(mService.getEndDate(), "yyyy/MM/dd HH:mm"));
		}
		addressText.setText(mService.getAddress());
		if (mService.getPrice() != null) {
			priceText.setText(mService.getPrice() + (mService.getUnit() != null ? mService.getUnit() : ""));
		}
		// A coach passed in the intent takes priority over the service's manager.
		User coach = mCoach != null ? mCoach : mService.getManager();
		if (coach != null) {
			coachText.setText(coach.getUserNickName());
		}
		// A missing signed-up count shows as 0, and the limit is added only when known: 12 of 20
		// gives "12/20", and with no limit just "12".
		signCountText.setText((mService.getSignedUpCount() != null ? mService.getSignedUpCount() : 0)
				+ (mService.getMaxNo() != null ? "/" + mService.getMaxNo() : ""));
		// Falls back to the summary when there is no detail.
		detailText.setText(mService.getDetail() != null ? mService.getDetail() : mService.getSummary());
		// Any non-null application status counts as already signed up; showService never enables
		// the button again.
		if (mService.getMyApplicationStatus() != null) {
			signUpButton.setEnabled(false);
			signUpButton.setText("已报名");
		}
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.btn_sign_up:
			if (!AppManager.getInstance().isLogedIn()) {
				Intent intent = new Intent(aty, LoginActivity.class);
				// Only the login screen is opened in this case; no sign-up request is sent.
				intent.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", true);
				startActivity(intent);
				break;
			}
			SignUpServiceRequest request = new SignUpServiceRequest();
			request.setServiceId(mService.getId());
			new SignUpServiceTask(aty, request, new DataObserver<SignUpServiceResponse>() {
				@Override
				public void onLoadFinishObserver(SignUpServiceResponse response) {
					ToastUtils.show(aty, "报名成功");
					// The button is disabled only after the server confirms, so a failed sign-up
					// leaves it clickable.
					signUpButton.setEnabled(false);
					signUpButton.setText("已报名");
				}

				@Override
				public void onLoadFailObserver(String errorCode, String errorMsg) {
					ToastUtils.show(aty, "报名失败：" + errorMsg);
				}
			}).startRequest();
			break;
		case R.id.btn_course_comment:
			Intent intent = new Intent(aty, CourseCommentListActivity.class);
			// Passes mService, which may have been replaced by the loaded detail, rather than the
			// intent's original.
			intent.putExtra("service", mService);
			showActivity(aty, intent);
			break;
		}
	}
}
