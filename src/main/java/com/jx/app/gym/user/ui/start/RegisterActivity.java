/*
 * Registration screen. The code button checks for 11 characters, asks the SMS SDK for a code and
 * starts a countdown through handler message 1. The next-step button submits the code. After that,
 * searchUser checks whether the number is already registered and submitRegistration creates the
 * user. A broadcast receiver, registered from onStart to onStop, listens for incoming SMS through
 * RegisterSmsListener, and the agreement link opens webUrl once it has been filled.
 */
package com.jx.app.gym.user.ui.start;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.jx.app.gym.request.CreateUserTask;
import com.jx.app.gym.request.GetBackendConfigurationTask;
import com.jx.app.gym.request.SearchUserTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.user.ui.common.WebViewActivity;
import com.jx.gym.co.account.CreateUserRequest;
import com.jx.gym.co.account.SearchUserRequest;
import com.jx.gym.co.config.GetBackendConfigurationRequest;
import com.jx.gym.entity.account.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 注册界面：手机号 + 短信验证码 + 密码，号码未被注册时创建用户，然后回到登录界面
 */
public class RegisterActivity extends NoLoginBaseActivity {

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar titleBar;
	@BindView(id = R.id.edt_register_phone_number)
	EditText phoneEditText;
	@BindView(id = R.id.edt_register_verification_code)
	EditText verifyCodeEditText;
	@BindView(id = R.id.edt_password)
	EditText passwordEditText;
	@BindView(id = R.id.btn_get_veeify_code, click = true)
	TextView getCodeButton;
	@BindView(id = R.id.btn_register_next_step, click = true)
	private View nextStepButton;
	@BindView(id = R.id.tx_agreement, click = true)
	private View agreementText;

	// 倒计时、验证通过后查号码
	Handler handler = new RegisterHandler(this);
	/**
	 * Kept so onDestroy can unregister the same instance that initData registered.
	 */
	private EventHandler smsEventHandler;
	/**
	 * retryCount, user and codeSent are package-visible and start at 0, null and false; no method
	 * in this class changes them.
	 */
	int retryCount = 0;
	User user;
	boolean codeSent = false;
	// 用户协议地址，来自后台配置
	String webUrl;
	/**
	 * Maps a country code to its number rule. It is created only when the first valid pair
	 * arrives, so it stays null if none does.
	 */
	private HashMap<String, String> zoneRules;
	private SMSBroadcastReceiver smsReceiver;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_register);
	}

	@Override
	public void initData() {
		super.initData();
		titleBar.setTitleText("注册");
		SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
		smsEventHandler = new RegisterSmsEventHandler(this);
		SMSSDK.registerEventHandler(smsEventHandler);
		// Until webUrl is set, tapping the agreement link does nothing.
		new GetBackendConfigurationTask(aty, new GetBackendConfigurationRequest(),
				new BackendConfigCallback(this)).startRequest();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A new receiver is created on each onStart and unregistered in onStop, so registrations
		// stay paired across stop and start cycles.
		smsReceiver = new SMSBroadcastReceiver();
		IntentFilter filter = new IntentFilter(SMSBroadcastReceiver.ACTION_SMS_RECEIVED);
		// The highest priority puts this receiver ahead of lower-priority receivers of ordered SMS
		// broadcasts.
		filter.setPriority(Integer.MAX_VALUE);
		registerReceiver(smsReceiver, filter);
		smsReceiver.setListener(new RegisterSmsListener(this));
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(smsReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SMSSDK.unregisterEventHandler(smsEventHandler);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.btn_get_veeify_code:
			// Only the length is checked, so any 11 characters pass. The number is always sent
			// with country code 86.
			if (phoneEditText.getText().toString().length() != 11) {
				ViewInject.longToast(aty, "请输入正确的手机号");
			} else {
				// The button is disabled and dimmed to block repeat requests, and the delayed
				// message 1 after one second starts the countdown in RegisterHandler.
				getCodeButton.setEnabled(false);
				getCodeButton.setAlpha(0.3f);
				SMSSDK.getVerificationCode("86", phoneEditText.getText().toString());
				handler.sendEmptyMessageDelayed(1, 1000);
			}
			break;
		case R.id.btn_register_next_step:
			// Only emptiness is checked here; whether the code is correct is decided after it is
			// submitted to the SDK.
			if (TextUtils.isEmpty(verifyCodeEditText.getText())) {
				ViewInject.longToast(aty, "亲，验证码不能为空哦");
			} else if (TextUtils.isEmpty(passwordEditText.getText())) {
				ViewInject.longToast(aty, "注意密码不能为空");
			} else {
				// 验证通过后 RegisterSmsEventHandler 让 handler 查号码
				SMSSDK.submitVerificationCode("86", phoneEditText.getText().toString(),
						verifyCodeEditText.getText().toString());
			}
			break;
		case R.id.tx_agreement:
			if (webUrl != null) {
				Intent intent = new Intent(aty, WebViewActivity.class);
				intent.putExtra(WebViewActivity.URL_KEY, webUrl);
				intent.putExtra(WebViewActivity.TITLE_KEY, "用户协议");
				startActivity(intent);
			}
			break;
		}
	}

	// 填充国家编号规则
	final void loadZoneRules(ArrayList<HashMap<String, Object>> zoneArray) {
		// Entries with a missing or empty zone or rule are skipped, and a later entry for the same
		// zone overwrites the earlier rule.
		for (HashMap<String, Object> zone : zoneArray) {
			String zoneKey = (String) zone.get("zone");
			String ruleKey = (String) zone.get("rule");
			if (!TextUtils.isEmpty(zoneKey) && !TextUtils.isEmpty(ruleKey)) {
				if (zoneRules == null) {
					zoneRules = new HashMap<String, String>();
				}
				zoneRules.put(zoneKey, ruleKey);
			}
		}
	}

	// 验证电话号码是否已经注册
	final void searchUser() {
		// Progress is shown before the asynchronous search, whose result goes to
		// RegisterSearchUserCallback.
		showProgressDialog();
		SearchUserRequest request = new SearchUserRequest();
		request.setMoblileNo(phoneEditText.getText().toString());
		request.setIsIncludeMySelfYN("Y");
		new SearchUserTask(aty, request, new RegisterSearchUserCallback(this)).startRequest();
	}

	final void submitRegistration() {
		// Only the phone number and password are set on the new user, and the password is sent
		// exactly as typed, untrimmed.
		User newUser = new User();
		newUser.setMoblileNo(phoneEditText.getText().toString());
		newUser.setPassword(passwordEditText.getText().toString());
		CreateUserRequest request = new CreateUserRequest();
		request.setUser(newUser);
		new CreateUserTask(aty, request, new CreateUserCallback(this)).startRequest();
	}
}
