/*
 * Collects an event sign-up form for the service passed in the launching intent and submits it.
 * initData reads the service under "mservice", titles the screen with its name, and prefills name,
 * mobile and email from the logged-in user held by AppManager. A click on the sign button copies
 * the fields and the checkbox into a ServiceApplicationForm, wraps it in a request and starts the
 * task. On success it toasts, broadcasts ACTION_REFRESH_SIGN_DONE_PROGRESS and closes the screen;
 * on failure it toasts the server message and keeps the form open, so the user can edit and submit
 * again.
 */
package com.jx.app.gym.user.ui.gymknowledge;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.CreateServiceApplicationFormTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.service.CreateServiceApplicationFormRequest;
import com.jx.gym.co.service.CreateServiceApplicationFormResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.service.ServiceApplicationForm;

import org.kymjs.kjframe.ui.BindView;

/**
 * 赛事在线报名：姓名、手机、邮箱，是否代表参赛单位
 */
public class UserSignOnLineActivity extends MyBaseActivity {

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar titleBar;
	@BindView(id = R.id.edt_user_name)
	private EditText nameEdit;
	@BindView(id = R.id.edt_mobile_no)
	private EditText mobileEdit;
	@BindView(id = R.id.edt_email)
	private EditText emailEdit;
	@BindView(id = R.id.cb_belong_unit)
	private CheckBox belongUnitBox;
	@BindView(id = R.id.edt_unit_name)
	private EditText unitNameEdit;
	@BindView(id = R.id.btn_sign, click = true)
	private View signButton;

	private Service mService;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_user_sign_on_line);
	}

	@Override
	public void initData() {
		super.initData();
		mService = (Service) getIntent().getSerializableExtra("mservice");
		// Falls back to a fixed title when the intent carries no service.
		titleBar.setTitleText(mService != null ? mService.getName() : "在线报名");
		// Assumes the user detail has already been loaded. The prefilled values stay editable, and
		// what is submitted is whatever the fields hold at click time.
		User user = AppManager.getInstance().getUserDetailInfo().getUser();
		nameEdit.setText(user.getName());
		mobileEdit.setText(user.getMoblileNo());
		emailEdit.setText(user.getEmail());
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// Clicks on other views only reach the base class.
		if (v.getId() != R.id.btn_sign) {
			return;
		}
		ServiceApplicationForm form = new ServiceApplicationForm();
		form.setServiceId(mService.getId());
		form.setUserId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
		form.setUserName(nameEdit.getText().toString());
		form.setMobileNo(mobileEdit.getText().toString());
		form.setEmail(emailEdit.getText().toString());
		// The checkbox is sent as "Y" or "N". The unit name is sent as typed even when the box is
		// unchecked.
		form.setIsBelongPlayerUnitYN(belongUnitBox.isChecked() ? "Y" : "N");
		form.setUnitName(unitNameEdit.getText().toString());
		CreateServiceApplicationFormRequest request = new CreateServiceApplicationFormRequest();
		request.setApplicationForm(form);
		new CreateServiceApplicationFormTask(aty, request, new DataObserver<CreateServiceApplicationFormResponse>() {
			@Override
			public void onLoadFinishObserver(CreateServiceApplicationFormResponse response) {
				ToastUtils.show(aty, "报名成功");
				// The broadcast carries no extras; receivers can only tell from the action string
				// that a sign-up succeeded.
				sendBroadcast(new Intent("ACTION_REFRESH_SIGN_DONE_PROGRESS"));
				finish();
			}

			@Override
			public void onLoadFailObserver(String errorCode, String errorMsg) {
				ToastUtils.show(aty, "报名失败：" + errorMsg);
			}
		}).startRequest();
	}
}
