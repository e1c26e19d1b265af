/*
 * Login screen with two paths. Account-and-password login checks the fields, shows progress and
 * sends a LoginTask, whose result goes to LoginCallback. Third-party login is authorised through
 * ThirdPartyAccountManager, which passes a request to ThirdPartyLoginTask; on success that task
 * stores the token and sends message 1 to handler. The intent extras read in initData record where
 * an interrupted login came from and where to go next. When user is non-null, it changes what
 * openForgotPassword sends.
 */
package com.jx.app.gym.user.ui.start;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.GetLightUserInfoTask;
import com.jx.app.gym.request.LoginTask;
import com.jx.app.gym.umeng_thirdlogin.ThirdPartyAccountManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.common.exception.ApiException;
import com.jx.gym.co.account.GetLightUserInfoRequest;
import com.jx.gym.co.account.LoginRequest;
import com.jx.gym.co.account.LoginWith3rdPartyAccountRequest;
import com.jx.gym.co.account.LoginWith3rdPartyAccountResponse;
import com.jx.gym.entity.account.User;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 登录界面：账号/手机号+密码登录，或微信/QQ/微博登录；登录中断时由 UserDetailCallback 回到原目标
 */
public class LoginActivity extends NoLoginBaseActivity {

	@BindView(id = R.id.edt_account)
	EditText accountEditText;
	@BindView(id = R.id.edt_password)
	EditText passwordEditText;
	@BindView(id = R.id.btn_login, click = true)
	View loginButton;
	@BindView(id = R.id.tx_forget_pwd, click = true)
	private View forgetPwdText;
	@BindView(id = R.id.tx_register, click = true)
	private View registerText;
	@BindView(id = R.id.btn_login_wx, click = true)
	private View wxLoginButton;
	@BindView(id = R.id.btn_login_qq, click = true)
	private View qqLoginButton;
	@BindView(id = R.id.btn_login_wb, click = true)
	private View wbLoginButton;

	/**
	 * Shared with ThirdPartyLoginTask, which posts message 1 here after a successful third-party
	 * login.
	 */
	Handler handler = new LoginHandler(this);
	/**
	 * Package-visible and never assigned in this class. When it is non-null, openForgotPassword
	 * forwards it and its mobile number.
	 */
	User user;
	// 被登录拦截时带来的信息
	boolean fromClickAction;
	boolean fromActivityJump;
	String nextClassName;
	Intent nextIntent;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_login);
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		// A flag that is missing defaults to false, and a missing class name or intent is null, as
		// for a normal login.
		fromClickAction = intent.getBooleanExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", false);
		fromActivityJump = intent.getBooleanExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_ACTIVITY_JUMP_ACTION", false);
		nextClassName = intent.getStringExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_NEXT_CLASS");
		nextIntent = intent.getParcelableExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_NEXT_INTENT");
		// 注册成功后带回账号和密码
		String account = intent.getStringExtra(ForgotPasswordActivity.KEY_ACCOUNT);
		// An account passed back in the intent takes priority; otherwise the last account used to
		// log in is prefilled. The password is filled only when passed, and a missing one leaves
		// the field empty.
		accountEditText.setText(account != null ? account : AppManager.getInstance().getLastLoginUserName());
		passwordEditText.setText(intent.getStringExtra(ForgotPasswordActivity.KEY_PWD));
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.btn_login:
			login();
			break;
		case R.id.tx_forget_pwd:
			openForgotPassword(ForgotPasswordActivity.FORGET_PWD);
			break;
		case R.id.tx_register:
			startActivity(new Intent(aty, RegisterActivity.class));
			break;
		case R.id.btn_login_wx:
			// Custom platforms are registered here, before this login, but not before the other
			// two third-party logins.
			ThirdPartyAccountManager.addCustomPlatforms(this);
			ThirdPartyAccountManager.loginWithWechat(this, new ThirdPartyLoginTask());
			break;
		case R.id.btn_login_qq:
			ThirdPartyAccountManager.loginWithQq(this, new ThirdPartyLoginTask());
			break;
		case R.id.btn_login_wb:
			ThirdPartyAccountManager.loginWithSina(this, new ThirdPartyLoginTask());
			break;
		}
	}

	private void login() {
		// The account is trimmed but the password is sent exactly as typed, so any spaces in it
		// count.
		String account = accountEditText.getText().toString().trim();
		String password = passwordEditText.getText().toString();
		if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
			ViewInject.toast("请输入账号和密码");
			return;
		}
		showProgressDialog();
		LoginRequest request = new LoginRequest();
		request.setAccount(account);
		request.setPassword(password);
		// The request is asynchronous, and its result arrives in LoginCallback, which holds this
		// activity.
		new LoginTask(aty, request, new LoginCallback(this)).startRequest();
	}

	// 账号被暂停时，取简要用户信息决定找回密码还是绑定手机
	final void fetchLightUserInfo() {
		// Reads the account from the field and trims it as login does, so both requests carry the
		// same account.
		GetLightUserInfoRequest request = new GetLightUserInfoRequest();
		request.setAccount(accountEditText.getText().toString().trim());
		new GetLightUserInfoTask(aty, request, new LightUserInfoCallback(this)).startRequest();
	}

	final void openForgotPassword(String key) {
		// key names the extra that user is stored under, for example FORGET_PWD from the
		// forgot-password link. Without a user, only the typed account is sent, as
		// FROM_PHONE_NUMBER.
		Intent intent = new Intent(aty, ForgotPasswordActivity.class);
		if (user != null) {
			intent.putExtra(key, user);
			intent.putExtra(ForgotPasswordActivity.FROM_PHONE_NUMBER, user.getMoblileNo());
		} else {
			intent.putExtra(ForgotPasswordActivity.FROM_PHONE_NUMBER, accountEditText.getText().toString().trim());
		}
		startActivity(intent);
	}

	/**
	 * 第三方登录：授权监听拿到第三方账号后 execute(request)，成功后与账号登录一样取用户详情
	 */
	public class ThirdPartyLoginTask extends AsyncTask<LoginWith3rdPartyAccountRequest, Void, LoginWith3rdPartyAccountResponse> {

		@Override
		protected LoginWith3rdPartyAccountResponse doInBackground(LoginWith3rdPartyAccountRequest... request) {
			try {
				return AppManager.getInstance().getHttpClient().excuteHttpRequest(request[0]);
			} catch (ApiException e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(LoginWith3rdPartyAccountResponse result) {
			if (result != null && result.isSuccess()) {
				try {
					// The exception is caught here, so cacheToken still runs even if setting the
					// token on the client fails.
					AppManager.getInstance().getHttpClient().setToken(result.getToken());
				} catch (ApiException e) {
					e.printStackTrace();
				}
				AppManager.getInstance().cacheToken(result.getToken());
				// The message is posted rather than handled directly, so the follow-up runs as a
				// later message on the UI thread.
				handler.sendEmptyMessage(1);
			} else {
				Toast.makeText(aty, R.string.login_failed_third, Toast.LENGTH_LONG).show();
			}
		}
	}
}
