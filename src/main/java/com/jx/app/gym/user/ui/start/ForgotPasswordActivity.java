/*
 * Resets a password through SMS verification. initData wires the views and registers an SMSSDK
 * event handler. Tapping the code button checks for an 11-character phone number, asks SMSSDK for
 * a code and posts message 1 to countdownHandler after one second. The next-step button validates
 * both passwords and the code, then submits the code to SMSSDK, whose results reach
 * ForgotSmsEventHandler. Incoming SMS reach SMSBroadcastReceiver, registered in onStart; both
 * handlers are released in onDestroy. searchUserByPhone looks up accounts by the entered number
 * through SearchUserTask.
 */
package com.jx.app.gym.user.ui.start;

import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.jx.app.gym.request.SearchUserTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.co.account.SearchUserRequest;
import com.jx.gym.entity.account.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.kymjs.kjframe.ui.ViewInject;

/**
 * 找回密码界面
 */
public class ForgotPasswordActivity extends MyBaseActivity {

	/**
	 * These are public intent-extra keys; of them only FROM_PHONE_NUMBER is read here, to prefill
	 * the phone field.
	 */
	public static final String KEY_PWD = "key_pwd";
	public static final String KEY_ACCOUNT = "key_account";
	public static final String FORGET_PWD = "forget_pwd";
	public static final String ACTIVITY_USER = "activity_user";
	public static final String FROM_PHONE_NUMBER = "from_phoneNumber";

	// 动态注册监听短信是否接收成功的广播
	private static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
	private SMSBroadcastReceiver smsReceiver;
	private static final int STATE_IDLE = 0;
	private static final int STATE_SENDING = 1;
	private static final int STATE_DONE = 2;
	private boolean busy = false;

	private RelativeLayout handleLayout;
	private LinearLayout registerLayout;
	private View nickHandle;
	private TextView resetPwdText;
	private final String countryCode = "86";
	private String zoneCode = "";
	/**
	 * Maps zone code to rule; it stays null until loadZoneRules sees at least one entry with both
	 * values non-empty.
	 */
	private HashMap<String, String> zoneRules;

	User user;

	AppTitleBar titleBar;
	Button nextStepButton;
	EditText phoneNumberEdit;
	private EditText nickNameEdit;
	EditText verificationCodeEdit;
	EditText passwordEdit;
	private EditText confirmPasswordEdit;

	int retryCount = 0;
	TextView getCodeText;

	// 获取验证码后的倒计时处理
	Handler countdownHandler = new ForgotPasswordHandler(this);
	private EventHandler smsEventHandler;

	@Override
	public void initData() {
		super.initData();
		// This must come before the title bar calls below, since titleBar is assigned inside
		// initViews.
		initViews();
		titleBar.setTitleText(R.string.str_modify_pwd);
		titleBar.setBackgroundResource(R.color.transparent);

		SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
		smsEventHandler = new ForgotSmsEventHandler(this);
		SMSSDK.registerEventHandler(smsEventHandler);

		// If the extra is absent, getStringExtra returns null.
		String number = this.getIntent().getStringExtra(FROM_PHONE_NUMBER);
		phoneNumberEdit.setText(number);
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_forget_password);
	}

	private void initViews() {
		handleLayout = (RelativeLayout)findViewById(R.id.register_bg_handle);
		registerLayout = (LinearLayout)findViewById(R.id.register_bg);
		titleBar = (AppTitleBar) findViewById(R.id.app_title_bar);
		nextStepButton = (Button) findViewById(R.id.btn_register_next_step);
		phoneNumberEdit = (EditText) findViewById(R.id.edt_register_phone_number);
		nickNameEdit = (EditText)findViewById(R.id.edt_nick_name);
		verificationCodeEdit = (EditText) findViewById(R.id.edt_register_verification_code);
		passwordEdit = (EditText) findViewById(R.id.edt_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.edt_confrim_password);
		getCodeText = (TextView) findViewById(R.id.btn_get_veeify_code);
		nickHandle = findViewById(R.id.nick_handle);
		resetPwdText = (TextView)findViewById(R.id.tx_reset_pwd);

		nextStepButton.setOnClickListener(this);
		getCodeText.setOnClickListener(this);
	}

	// 填充国家编号规则
	final void loadZoneRules(ArrayList<HashMap<String, Object>> zoneArray) {
		// Entries missing either "zone" or "rule" are skipped, and a repeated zone overwrites the
		// earlier rule, so zone "86" with rule "a" and then rule "b" leaves "86" mapped to "b".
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

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.btn_register_next_step: {
			if (checkRegisterInput()) {
				// The progress dialog is shown before submitting, and nothing in this method hides
				// it again.
				showProgressDialog();
				if (phoneNumberEdit != null && verificationCodeEdit != null) {
					// 提交短信验证码
					Log.d("temp",
							"############ SMSSDK.submitVerificationCode############");
					// The country code is passed as the literal "86", the same value the
					// countryCode field holds.
					SMSSDK.submitVerificationCode("86", phoneNumberEdit
							.getText().toString(), verificationCodeEdit
							.getText().toString());
				}
			}

		}
			break;
		case R.id.btn_get_veeify_code: {
			if(checkPhoneNumber()){
				// The button is disabled and dimmed to 30% opacity so a second tap cannot request
				// another code right away.
				getCodeText.setEnabled(false);
				getCodeText.setAlpha(0.3f);
				SMSSDK.getVerificationCode("86", phoneNumberEdit.getText().toString());
				// This is the first countdown tick: message 1, delivered after 1000 ms.
				countdownHandler.sendEmptyMessageDelayed(1, 1000);
			}
		}
			break;
		default:
			break;
		}

	}

	// 验证电话号码对应的用户是否已经存在
	final void searchUserByPhone() {
		SearchUserRequest request = new SearchUserRequest();
		Log.d("temp",
				"####edt_register_phone_number.getText().toString()##########"
						+ phoneNumberEdit.getText().toString() + "#############");
		request.setMoblileNo(phoneNumberEdit.getText().toString());
		request.setIsIncludeMySelfYN("Y");
		// The task runs with aty as context and reports to a SearchUserCallback that holds this
		// activity.
		SearchUserTask getVerifyCodeTask = new SearchUserTask(aty, request,
				new SearchUserCallback(this));
		getVerifyCodeTask.startRequest();
	}

	@Override
	protected void onStart() {
		// 动态注册SMSReceiver用于监听短信是否接收成功
		super.onStart();
		// Registered in onStart; a receiver from an earlier onStart is unregistered before each
		// onStart after a stop registers a fresh receiver.
		if (smsReceiver != null) {
			this.unregisterReceiver(smsReceiver);
		}
		smsReceiver = new SMSBroadcastReceiver();
		IntentFilter filter = new IntentFilter(SMS_RECEIVED_ACTION);
		// With the highest possible priority, this receiver is delivered first among
		// ordered-broadcast receivers for this action.
		filter.setPriority(Integer.MAX_VALUE);
		this.registerReceiver(smsReceiver, filter);
		smsReceiver.setListener(new ForgotSmsListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This releases the receiver from the last onStart and the SMSSDK handler from initData,
		// so neither outlives the activity.
		this.unregisterReceiver(smsReceiver);
		SMSSDK.unregisterEventHandler(smsEventHandler);
	}

	
	// 验证电话号码合法性
	private boolean checkPhoneNumber() {
		// Only the length is tested and it must be exactly 11; for example "1380013800" (10
		// characters) shows the toast and returns false.
		if (phoneNumberEdit.getText() == null
				|| phoneNumberEdit.getText().toString().length() != 11) {
			ViewInject.longToast(aty, "请输入正确的手机号");
			return false;
		} else {
			return true;
		}
	}

	// 检测用户调用注册时的输入内容
	private boolean checkRegisterInput() {
		Log.d("temp", "############checkRegisterComplete############");
		// Checks run in order and the first failure wins: empty password fields, then a mismatch,
		// then an empty code. For example, "abc" and "abd" stop at the mismatch toast without the
		// code being looked at. The nickname field is not checked.
		if (TextUtils.isEmpty(confirmPasswordEdit.getText())
				|| TextUtils.isEmpty(passwordEdit.getText())) {
			ViewInject.longToast(aty, "注意密码不能为空");
			return false;
		} else {
			if (!confirmPasswordEdit.getText().toString()
					.equals(passwordEdit.getText().toString())) {
				ViewInject.longToast(aty, "两次密码不一致！");
				return false;
			} else {
				if (TextUtils.isEmpty(verificationCodeEdit.getText())) {
					ViewInject.longToast(aty, "亲，验证码不能为空哦");
					return false;
				} else {
					return true;
				}
			}
		}
	}

}
