/*
 * Binds a mobile number to the signed-in account after SMS verification. Tapping the code button
 * checks for an 11-character number, asks SMSSDK to send a code, and disables the button for a
 * countdown driven by repeated rHandler messages. An SMS receiver registered in onStart can fill
 * in the code automatically. Tapping bind submits the code; when SMSSDK reports success, rHandler
 * runs checkAccountExist, and only when no user already has the number does startBindPhone send
 * the bind request. The SMS receiver and the SMSSDK event handler are both released in onDestroy.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.BindWithMobileNoTask;
import com.jx.app.gym.request.SearchUserTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.start.SMSBroadcastReceiver;
import com.jx.gym.co.account.BindWithMobileNoRequest;
import com.jx.gym.co.account.BindWithMobileNoResponse;
import com.jx.gym.co.account.SearchUserRequest;
import com.jx.gym.co.account.SearchUserResponse;
import com.jx.gym.entity.account.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kymjs.kjframe.ui.ViewInject;

/**
 * 个人中心中绑定手机号的界面
 */
public class UserSetPhoneActivity extends MyBaseActivity {
	private AppTitleBar app_title_bar;
	private EditText edit_user_phone;
	EditText edit_user_veeify;
	private Button btn_bind_phone;
	TextView btn_get_veeify_code;

	@Override
	public void initData() {
		super.initData();
		initView();
		app_title_bar.setTitleText("手机");
		// The SDK is initialised before the event handler is registered and before any code is
		// requested.
		SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
		// The handler is kept in smsEventHandler so onDestroy can unregister this same instance.
		SMSSDK.registerEventHandler(smsEventHandler = new EventHandler() {
			@Override
			public void afterEvent(int event, int result, Object data) {
				if (result == SMSSDK.RESULT_COMPLETE) {
					// 回调完成
					if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
						// 提交验证码成功
						Log.d("temp", "########提交验证码成功#############");
						// Sends message 0, which is MSG_VERIFY_CODE_OK, so checkAccountExist runs
						// on the handler's thread. rHandler is created with the activity, so that
						// is the main thread.
						rHandler.sendEmptyMessage(0);
					} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
						// 获取验证码成功
						Log.d("temp", "########获取验证码成功###########");
					} else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
						// 返回支持发送验证码的国家列表
						onCountryListGot((ArrayList<HashMap<String, Object>>) data);
					}
				} else {
					((Throwable) data).printStackTrace();
					// Any failed event casts data to Throwable. A failed submit is reported as a
					// wrong code, and every other failure is reported as a failure to get a code.
					ViewInject.toast(event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE ? "验证码错误" : "获取验证码失败");
				}
			}
		});

	}

	/**
	 * Unregistered in onDestroy, so a closed screen no longer binds.
	 */
	private EventHandler smsEventHandler;

	/**
	 * Tells rHandler that the code was verified; it is sent from the SMSSDK callback.
	 */
	private static final int MSG_VERIFY_CODE_OK = 0;
	/**
	 * One countdown tick, posted once per second.
	 */
	private static final int MSG_GET_CODE = 1;
	/**
	 * The country code sent with both getVerificationCode and submitVerificationCode; both calls
	 * must use the same value.
	 */
	private final String CHAIN_CODE = "86";

	Handler rHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_VERIFY_CODE_OK:
				checkAccountExist();
				break;
			// Each tick increments seconds. Ticks 1 to 60 reschedule and show 59 down to 0. Tick
			// 61 passes the > 60 check, re-enables the button, resets seconds to 0 and stops
			// rescheduling, so the button is locked for about 61 seconds.
			case MSG_GET_CODE:
				seconds++;
				if (seconds > 60) {
					btn_get_veeify_code.setEnabled(true);
					btn_get_veeify_code.setAlpha(1.0f);
					seconds = 0;
					btn_get_veeify_code.setText("验证码 ");
				} else {
					rHandler.sendEmptyMessageDelayed(MSG_GET_CODE, 1000L);
					btn_get_veeify_code.setText("验证码 " + Integer.toString(60 - seconds));
				}
				break;

			default:
				break;
			}
		}

	};

	/**
	 * 国家区号及其号码规则
	 */
	private HashMap<String, String> countryRules;

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.btn_get_veeify_code:
			// 获取验证码
			if (checkPhoneNumVaild()) {
				// The button is disabled and dimmed before the request so repeated taps cannot
				// send more codes during the countdown.
				btn_get_veeify_code.setEnabled(false);
				btn_get_veeify_code.setAlpha(0.3f);
				SMSSDK.getVerificationCode(CHAIN_CODE, edit_user_phone.getText().toString());
				// The first tick is delayed by 1 s, matching the later ticks.
				rHandler.sendEmptyMessageDelayed(MSG_GET_CODE, 1000L);
			}
			break;
		case R.id.btn_bind_phone:
			// 整体开始提交
			if (checkComplete()) {
				if ((edit_user_phone != null) && (edit_user_veeify != null)) {
					Log.d("temp", "############ SMSSDK.submitVerificationCode############");
					SMSSDK.submitVerificationCode(CHAIN_CODE, edit_user_phone.getText().toString(),
							edit_user_veeify.getText().toString());
				}

			}
			break;
		default:
			break;
		}
	}

	public static final String KEY_ACCOUNT = "key_account";

	/**
	 * 绑定手机号
	 */
	final void startBindPhone() {
		// The account sent is the user ID from the cached details, and the mobile number comes
		// from the input field.
		if (AppManager.getInstance().getUserDetailInfo() != null
				&& !TextUtils.isEmpty(edit_user_phone.getText().toString())) {
			BindWithMobileNoRequest mBindBindRequest = new BindWithMobileNoRequest();
			mBindBindRequest.setAccount(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
			mBindBindRequest.setMobileNo(edit_user_phone.getText().toString());
			new BindWithMobileNoTask(this, mBindBindRequest, new BaseRequestTask.DataObserver<BindWithMobileNoResponse>() {

				@Override
				public void onLoadFinishObserver(BindWithMobileNoResponse beBindPhoneRequest) {
					ViewInject.toast("绑定号码成功");
					setResult(RESULT_OK);
					// Success opens UserSafeActivity after setting RESULT_OK.
					showActivity(aty, UserSafeActivity.class);
				}

				@Override
				public void onLoadFailObserver(String errorCode, String errorMsg) {
					ViewInject.toast("绑定号码失败" + errorMsg);
				}
			}).startRequest();
		}

	}

	/**
	 * 解析获取到的国家列表
	 * 
	 * @param countries
	 */
	final void onCountryListGot(ArrayList<HashMap<String, Object>> countries) {
		// 解析国家列表
		for (HashMap<String, Object> country : countries) {
			// countryRules is created lazily and keyed by zone. Entries missing a zone or rule are
			// skipped, a repeated zone overwrites the earlier rule, and the map stays null if no
			// entry is valid.
			String code = (String) country.get("zone");
			String rule = (String) country.get("rule");
			if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(rule)) {
				if (countryRules == null)
					countryRules = new HashMap<String, String>();
				countryRules.put(code, rule);
			}
		} // end for country : countries

	}

	/**
	 * 检查是否存在已经使用此手机号码的账号
	 */
	final void checkAccountExist() {
		SearchUserRequest request = new SearchUserRequest();
		// The search uses the number as currently typed, which may differ from the one the code
		// was sent to if the field was edited.
		request.setMoblileNo(edit_user_phone.getText().toString());
		new SearchUserTask(aty, request, new BaseRequestTask.DataObserver<SearchUserResponse>() {

			@Override
			public void onLoadFinishObserver(SearchUserResponse t) {
				List<User> list = t.getList();
				// A null or empty result means no account holds the number. The length is checked
				// again before binding.
				if ((list == null) || (list.size() <= 0)) {
					if (checkPhoneNumVaild()) {
						startBindPhone();
						return;
					}
				} else {
					Log.d("temp", "##### list.size() > 0#############");
					ViewInject.toast("该号码已经被绑定");
				}
			}

			@Override
			public void onLoadFailObserver(String errorCode, String errorMsg) {
				// A failed search is only logged, so the user sees no message.
				Log.d("temp", "#######ErrorMsg#########" + errorMsg);
			}
		}).startRequest();
	}

	final boolean checkPhoneNumVaild() {
		// Only the length is checked: exactly 11 characters passes, whatever they are, and a
		// 10-character entry is rejected with a toast.
		if ((edit_user_phone.getText() == null)
				|| (edit_user_phone.getText().toString().length() != 11)) {
			ViewInject.longToast(aty, "请输入正确的手机号");
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 核对用户是否输入完整
	 * 
	 * @return 输入完整, 返回true; 输入不完整, 返回false,并提示完整
	 */
	private boolean checkComplete() {
		// The phone number is checked before the code, so only the first missing field is
		// reported.
		if (TextUtils.isEmpty(edit_user_phone.getText().toString())) {
			ViewInject.longToast(aty, "亲，手机号码不能为空哦");
			return false;
		} else if (TextUtils.isEmpty(edit_user_veeify.getText().toString())) {
			ViewInject.longToast(aty, "亲，验证码不能为空哦");
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_user_set_phone);
	}

	/**
	 * 时间计数
	 */
	int seconds = 0;

	/**
	 * 广播拦截短信
	 */
	private SMSBroadcastReceiver mSMSBroadcastReceiver;
	private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

	@Override
	protected void onStart() {
		super.onStart();
		// 再次进入时先释放上一次注册的广播
		if (mSMSBroadcastReceiver != null) {
			unregisterReceiver(mSMSBroadcastReceiver);
		}
		mSMSBroadcastReceiver = new SMSBroadcastReceiver();
		// 设置接收广播的类型
		IntentFilter filter = new IntentFilter(ACTION);
		// The highest priority puts this receiver first in line for the ordered SMS broadcast.
		filter.setPriority(Integer.MAX_VALUE);
		// 调用Context的registerReceiver（BroadcastReceiver，IntentFilter）
		// 方法将广播广播接收者和IntentFilter注册
		this.registerReceiver(mSMSBroadcastReceiver, filter);
		// 设置监听
		mSMSBroadcastReceiver.setListener(new SMSBroadcastReceiver.SmsListener() {
			@Override
			public void onReceived(String message) {
				// The message is split on the full-width colon, and the first 4 characters after
				// the first colon are taken. For example, "code：5678 valid" gives "5678". The part
				// after the colon must be longer than 4 characters, so a message that ends exactly
				// at the code is ignored.
				String[] content1 = message.split("：");
				if ((content1.length >= 2) && (content1[1].length() > 4)) {
					String code = content1[1].substring(0, 4);
					edit_user_veeify.setText(code);
				} else {
				}
			}
		});
	}

	// 在activity销毁时释放广播
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both registrations made by this screen are released here.
		unregisterReceiver(mSMSBroadcastReceiver);
		SMSSDK.unregisterEventHandler(smsEventHandler);
	}

	/**
	 * Must run before anything uses these fields, which is why initData calls it first.
	 */
	private void initView() {
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		edit_user_phone = (EditText) findViewById(R.id.edit_user_phone);
		edit_user_veeify = (EditText) findViewById(R.id.edit_user_veeify);
		btn_get_veeify_code = (TextView) findViewById(R.id.btn_get_veeify_code);
		btn_bind_phone = (Button) findViewById(R.id.btn_bind_phone);
		// The activity is the listener, and widgetClick switches on these two ids.
		btn_bind_phone.setOnClickListener(this);
		btn_get_veeify_code.setOnClickListener(this);
	}
}
