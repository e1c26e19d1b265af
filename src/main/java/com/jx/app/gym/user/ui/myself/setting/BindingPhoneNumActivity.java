/*
 * Binds a phone number to the account passed in the "user" intent extra. Tapping the bind button
 * shows a progress dialog and first searches for accounts that already use the number. If the
 * first match is this same account, or a new bind succeeds, resetPassword opens
 * ForgotPasswordActivity and closes this screen. If the number belongs to another account, the
 * user is told it is taken. If there is no match, the handler relays GET_USER_DETAIL into
 * BINDING_PHONE_NUM, and that message runs bindingPhoneNum.
 */
package com.jx.app.gym.user.ui.myself.setting;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.BindWithMobileNoTask;
import com.jx.app.gym.request.SearchUserTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.start.ForgotPasswordActivity;
import com.jx.gym.co.account.BindWithMobileNoRequest;
import com.jx.gym.co.account.BindWithMobileNoResponse;
import com.jx.gym.co.account.SearchUserRequest;
import com.jx.gym.co.account.SearchUserResponse;
import com.jx.gym.entity.account.User;

import java.util.List;

import org.kymjs.kjframe.utils.StringUtils;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 绑定电话号码
 */
public class BindingPhoneNumActivity extends MyBaseActivity {

	public static final String USER_ID = "user_id";

	/**
	 * click = true makes the framework route taps on this button to widgetClick.
	 */
	@BindView(click = true, id = R.id.btn_binding)
	private Button btn_binding;
	@BindView(id = R.id.edt_input_phone_num)
	private EditText edt_input_phone_num;
	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;

	/**
	 * The account the number is bound to. It is read in initData, and bindingPhoneNum sends
	 * nothing while it is null.
	 */
	User mUser;
	/**
	 * GET_USER_DETAIL only re-posts BINDING_PHONE_NUM, so binding always runs one message later on
	 * the handler's thread.
	 */
	private final int GET_USER_DETAIL = 0;
	private final int BINDING_PHONE_NUM = 1;

	/**
	 * Created without a Looper argument, so it is tied to the thread that builds the activity, and
	 * bindingPhoneNum runs there.
	 */
	Handler rHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case GET_USER_DETAIL:
				rHandler.sendEmptyMessage(BINDING_PHONE_NUM);
				return;
			case BINDING_PHONE_NUM:
				bindingPhoneNum();
				return;
			}
		}
	};

	@Override
	public void initData() {
		super.initData();
		app_title_bar.setTitleText(R.string.str_phone);
		// The cast yields null if the starting intent carries no "user" extra.
		mUser = (User) this.getIntent().getSerializableExtra("user");
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.btn_binding:
			// The dialog stays up through the search; each callback dismisses it, but the no-match
			// path leaves it for the bind request's callbacks to close.
			showProgressDialog();
			checkAccountExist();
			break;
		}
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_binding_phone_num);
	}

	/**
	 * 检查输入的手机号码在网站上是否已经有注册
	 */
	private void checkAccountExist() {
		// The emptiness test runs on the raw text, so input made only of spaces passes here and is
		// sent as an empty string once spaces are stripped.
		if (TextUtils.isEmpty(edt_input_phone_num.getText())) {
			disMissProgressDialog();
			ViewInject.toast("请输入正确的号码");
			return;
		}

		// Removes every space, so "123 4567" is searched as "1234567".
		final String phoneNum = edt_input_phone_num.getText().toString()
				.replaceAll(" ", "");

		SearchUserRequest request = new SearchUserRequest();
		request.setMoblileNo(phoneNum);
		SearchUserTask task = new SearchUserTask(aty, request,
				new BaseRequestTask.DataObserver<SearchUserResponse>() {

					@Override
					public void onLoadFinishObserver(SearchUserResponse response) {
						List<User> list = response.getList();

						if (list != null && list.size() > 0) {
							Log.d("temp", "##### list.size() > 0#############");
							disMissProgressDialog();
							// Only the first returned user is compared; any match with a different
							// ID counts as the number being taken.
							if (list.get(0).getUserID()
									.equals(mUser.getUserID())) {
								ViewInject.toast(getString(R.string.str_number_had_bound));
								// 重设密码
								resetPassword();
							} else {
								ViewInject.toast("亲，该号码已经被使用");
							}
						} else {
							Log.d("temp",
									"##### GET_USER_DETAI.GET_USER_DETAI() > 0#############");
							// No account uses the number, so the flow hands over to the handler to
							// perform the bind.
							rHandler.sendEmptyMessage(GET_USER_DETAIL);
						}
					}

					@Override
					public void onLoadFailObserver(String errorCode,
							String errorMsg) {
						Log.d("temp", "#######ErrorMsg#########" + errorMsg);
						// A failed search only closes the dialog; nothing is shown to the user.
						disMissProgressDialog();
					}
				});
		task.startRequest();
	}

	/**
	 * 绑定手机号码
	 */

	final void bindingPhoneNum() {
		// With no account or an empty field, no request is built.
		if (mUser == null
				|| TextUtils.isEmpty(edt_input_phone_num.getText())) {
			return;
		}
		 String phoneNum = edt_input_phone_num.getText().toString()
				.replaceAll(" ", "");
		 
		 Log.d("temp", "###phoneNum####"+phoneNum+"#############");
		 
		BindWithMobileNoRequest request = new BindWithMobileNoRequest();
		// The account is identified by user ID, and the number is stripped of spaces the same way
		// as in the search.
		request.setAccount(mUser.getUserID());
		Log.d("temp", "###phoneNum####"+mUser.getUserID()+"#############");
		request.setMobileNo(phoneNum);
		BindWithMobileNoTask task = new BindWithMobileNoTask(aty, request,
				new BaseRequestTask.DataObserver<BindWithMobileNoResponse>() {
					@Override
					public void onLoadFailObserver(String errorCode,
							String errorMsg) {
						Log.d("temp", "#######ErrorMsg#########" + errorMsg);
						disMissProgressDialog();
						ViewInject.toast("绑定失败，请稍后再试");
					}

					@Override
					public void onLoadFinishObserver(
							BindWithMobileNoResponse response) {
						Log.d("temp", "###phoneNum23423####"+response+"#############");
						 disMissProgressDialog();
						ViewInject.toast("绑定成功,可以用该号码登陆啦！");
						// After a successful bind, the flow moves straight on to setting a
						// password for logging in with the number.
						resetPassword();
					}
				});

		task.startRequest();
	}

	/**
	 * 重设密码
	 */
	final void resetPassword() {
		Intent intent = new Intent(aty, ForgotPasswordActivity.class);
		// Reads the field text without removing spaces, so the extra is added only when the raw
		// text passes StringUtils.isPhone.
		String phoneNum = edt_input_phone_num.getText().toString();
		if (StringUtils.isPhone((CharSequence) phoneNum)) {
			intent.putExtra("from_phoneNumber", phoneNum);
		}
		startActivity(intent);
		// Finishing keeps Back from returning to this screen after the password page opens.
		finish();
	}

}
