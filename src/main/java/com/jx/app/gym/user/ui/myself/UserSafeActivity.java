/*
 * Account and security screen: shows the user's ID, phone, email and whether QQ, WeChat and Weibo
 * accounts are bound, and routes taps to the screens or third-party flows that change them. The
 * user is seeded from the detail cached in AppManager and refreshed from the server in initData
 * and in each onResume, and every refresh writes the new detail back to AppManager. The three
 * isBind flags decide whether a tap binds or unbinds. Binding runs through
 * ThirdPartyAccountManager with a ThirdBindRequestTask that reads the shared type field to pick
 * the row to mark. A broadcast with action ACTION_REFRESH_BIND_PROGRESS clears the row named by
 * its bind_type extra.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.UserDetailLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.umeng_thirdlogin.ThirdPartyAccountManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.common.exception.ApiException;
import com.jx.gym.co.account.BindWith3rdPartyAccountRequest;
import com.jx.gym.co.account.BindWith3rdPartyAccountResponse;
import com.jx.gym.co.account.GetUserDetailRequest;
import com.jx.gym.co.account.GetUserDetailResponse;
import com.jx.gym.entity.account.ThirdPartyAccount;
import com.jx.gym.entity.account.User;

import java.util.List;

public class UserSafeActivity extends MyBaseActivity{
	private AppTitleBar app_title_bar;
	TextView tx_account_id,tx_user_phone,tx_user_mail,tx_user_qq,tx_user_wb,tx_user_wx;
	User mUser;
	List<ThirdPartyAccount>	thirdPartyAccountList;
	/**
	 * Open IDs captured during a refresh; each is passed to the matching unbind call.
	 */
	String openIdQQ,openIdWX,openIdWB;
	/**
	 * 第三方绑定类型
	 */
	public static final int QQ = 0;
	/**
	 * These values are used both for the type field and for the bind_type broadcast extra.
	 */
	public static final int WX = 1;
	public static final int WB = 2;
	/**
	 * Platform of the bind in progress: set just before a bind starts, overwritten by each
	 * received broadcast, and read when a bind task finishes.
	 */
	int type = QQ;
	boolean isBindQQ = false;
	boolean isBindWB = false;
	boolean isBindWX = false;
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_user_safe);
	}

	@Override
	public void initData() {
		super.initData();
		initView();
    	app_title_bar.setTitleText("账号与安全");
		// Seeds mUser from the cache so initUserData knows which account ID to request.
		mUser = AppManager.getInstance().getUserDetailInfo().getUser();
		initUserData();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_REFRESH_BIND_PROGRESS");
		// Registered here and unregistered in onDestroy.
		registerReceiver(mBroadcastReceiver,intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mBroadcastReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		initUserData();
	}

	/**
	 * Fetches the detail for mUser's ID and repaints every row. Third-party rows are only ever set
	 * to the bound text and their flags only to true here, so a platform missing from the list
	 * keeps whatever state it already had.
	 */
	final void initUserData(){
		if(mUser != null ){
			GetUserDetailRequest userDetailRequest = new GetUserDetailRequest();
			userDetailRequest.setAccount(mUser.getUserID());
			UserDetailLoader loader = new UserDetailLoader(aty, userDetailRequest, new BaseRequestTask.DataObserver<GetUserDetailResponse>() {

				@Override
				public void onLoadFinishObserver(GetUserDetailResponse data) {
					AppManager.getInstance().setUserDetailInfo(data);
					mUser = data.getUser();
					tx_account_id.setText(mUser.getUserID());
					// A null phone or email is shown as a placeholder label instead of the value.
					tx_user_phone.setText(mUser.getMoblileNo() != null ? mUser.getMoblileNo() : "未绑定");
					Log.d("temp33", "mUser.getEmail() ++"+mUser.getEmail());
					tx_user_mail.setText(mUser.getEmail() == null ? "未设置" : mUser.getEmail());
					thirdPartyAccountList = mUser.getThirdPartyAccountList();
					if(thirdPartyAccountList != null && thirdPartyAccountList.size() > 0){
						// Each account is compared against all three type strings, so an account
						// of any other type changes nothing.
						for (ThirdPartyAccount thirdPartyAccount : thirdPartyAccountList) {
							if("WEIBO".equals(thirdPartyAccount.getAccountType())){
								openIdWB = thirdPartyAccount.getOpenId();
								tx_user_wb.setText("已绑定");
								isBindWB = true;
							}
							if("WECHAT".equals(thirdPartyAccount.getAccountType())){
								openIdWX = thirdPartyAccount.getOpenId();
								tx_user_wx.setText("已绑定");
								isBindWX = true;
							}
							if("QQ".equals(thirdPartyAccount.getAccountType())){
								openIdQQ = thirdPartyAccount.getOpenId();
								tx_user_qq.setText("已绑定");
								isBindQQ = true;
							}
						}
					}
				}

				@Override
				public void onLoadFailObserver(String errorCode, String errorMessage) {
				}
			});
			loader.startRequest();
		}
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.ll_user_phone:
			Intent intent;
			// Without a phone number the user goes to set one; with a number, the user object is
			// passed to the display screen. Request code 11 is not among the codes
			// onActivityResult refreshes on, but onResume refreshes anyway.
			if(mUser.getMoblileNo() == null){
				 intent = new Intent(this, UserSetPhoneActivity.class);
			}else{
				 intent = new Intent(this, UserShowPhoneActivity.class);
				intent.putExtra("mUser", mUser);
			}
			startActivityForResult(intent, 11);
			break;
		case R.id.ll_user_mail:
			Intent nickNameIntent = new Intent(this, NickNameActivity.class);
			// The change_type extra of 2 is sent for the mail row, and request code 3008 is one of
			// the codes that onActivityResult refreshes on.
			nickNameIntent.putExtra("change_type", 2);
			startActivityForResult(nickNameIntent, 3008);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;
		case R.id.ll_user_qq:
			if(!isBindQQ){
				// The type is set before the bind starts so that onPostExecute marks the matching
				// row; the same pattern is used for WX and WB.
				type = QQ;
				ThirdPartyAccountManager.bindQq(this, new ThirdBindRequestTask());
			}else{
				ThirdPartyAccountManager.unbindQq(this,openIdQQ);
			}
			break;
		case R.id.ll_user_wx:
			if(!isBindWX){
				type = WX;
				// Custom platforms are added before the WeChat bind only, not before QQ or Weibo.
				ThirdPartyAccountManager.addCustomPlatforms(this);
				ThirdPartyAccountManager.bindWechat(this, new ThirdBindRequestTask());
			}else{
				ThirdPartyAccountManager.unbindWechat(this,openIdWX);
			}
			break;
		case R.id.ll_user_wb:
			if(!isBindWB){
				type = WB;
				ThirdPartyAccountManager.bindSina(this, new ThirdBindRequestTask());
			}else{
				ThirdPartyAccountManager.unbindSina(this,openIdWB);
			}
			break;
		case R.id.ll_user_password:
			startActivityForResult(new Intent(this, ChangePasswordActivity.class), 12);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with no Intent is dropped even when it is RESULT_OK, so no refresh follows it.
		if(data==null)
			return;
		switch (resultCode) {
		case RESULT_OK:
			// 这些请求返回后需要重新获取用户信息
			if(3006 == requestCode
					||3005 == requestCode
					||3007 == requestCode
					||3008 == requestCode
					||3011 == requestCode ){
				// The refresh fetches the detail twice, because getUserInfo ends by calling
				// initUserData.
				getUserInfo();
			}
			break;
		}
	}
	/**
	 * Stores the fetched detail and mUser, then calls initUserData, which issues a second detail
	 * request and does the repainting.
	 */
	private void getUserInfo() {
		if(mUser != null){
			GetUserDetailRequest request = new GetUserDetailRequest();
			request.setAccount(mUser.getUserID());
			UserDetailLoader loader = new UserDetailLoader(aty, request, new BaseRequestTask.DataObserver<GetUserDetailResponse>() {

				@Override
				public void onLoadFinishObserver(GetUserDetailResponse data) {
					AppManager.getInstance().setUserDetailInfo(data);
					mUser = data.getUser();
					initUserData();
				}

				@Override
				public void onLoadFailObserver(String errorCode, String errorMessage) {
				}
			});
			loader.startRequest();
		}
	}
	private void initView() {
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		tx_account_id	= (TextView) findViewById(R.id.tx_account_id);
		tx_user_phone	= (TextView) findViewById(R.id.tx_user_phone);
		tx_user_mail = (TextView) findViewById(R.id.tx_user_mail);
		tx_user_qq	= (TextView) findViewById(R.id.tx_user_qq);
		tx_user_wb	= (TextView) findViewById(R.id.tx_user_wb);
		tx_user_wx	= (TextView) findViewById(R.id.tx_user_wx);
		findViewById(R.id.ll_user_phone).setOnClickListener(this);
		findViewById(R.id.ll_user_mail).setOnClickListener(this);
		findViewById(R.id.ll_user_qq).setOnClickListener(this);
		findViewById(R.id.ll_user_wb).setOnClickListener(this);
		findViewById(R.id.ll_user_wx).setOnClickListener(this);
		findViewById(R.id.ll_user_password).setOnClickListener(this);
	
	}
	/**
	 * Sends the bind request off the main thread and updates the screen on completion. Only
	 * request[0] is used, and an ApiException leaves the response null, which is reported as a
	 * generic failure.
	 */
	public class ThirdBindRequestTask extends AsyncTask<BindWith3rdPartyAccountRequest, Void, BindWith3rdPartyAccountResponse> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected BindWith3rdPartyAccountResponse doInBackground(BindWith3rdPartyAccountRequest... request) {
			BindWith3rdPartyAccountResponse response = null;
			try {
				BindWith3rdPartyAccountRequest loginRequest = request[0];
				Log.d("temp", "############LoginWith3rdPartyAccountRequest#############"+request[0]);
				response = AppManager.getInstance().getHttpClient().excuteHttpRequest(loginRequest);
			} catch (ApiException e) {
				e.printStackTrace();
			}
			return response;
		}

		@Override
		protected void onPostExecute(BindWith3rdPartyAccountResponse result) {
			super.onPostExecute(result);
			if (result != null) {
				Log.d("temp","%%%%%%%%%getErrorCode%%%%%%%%"+result.getErrorCode());
			}
			// The row that gets marked depends on the value of type at the moment the task
			// finishes.
			if (result != null && result.isSuccess()) {
				switch (type) {
				case QQ:
					tx_user_qq.setText("已绑定");
					isBindQQ = true;
					break;
				case WB:
					tx_user_wb.setText("已绑定");
					isBindWB = true;
					break;
				case WX:
					tx_user_wx.setText("已绑定");
					isBindWX = true;
					break;
				default:
					break;
				}
				Toast.makeText(aty, "绑定成功!", Toast.LENGTH_SHORT).show();
				
			} else if(result != null && "USER_DUPLICATE_BINDING_3RDPARTT_ACCOUNT".equals(result.getErrorCode().toString())){
				Toast.makeText(aty, "该账号已经被绑定了，请换其他账号试试！", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(aty, "绑定失败，请重试！", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null)	return;
			// bind_type defaults to QQ when the extra is absent; type is overwritten before the
			// action is checked.
			type = intent.getIntExtra("bind_type", QQ);
			String action = intent.getAction();
			// Clearing the text and the flag makes the next tap on that row start a bind again.
			if (action.equals("ACTION_REFRESH_BIND_PROGRESS")) {
				switch (type) {
				case QQ:
					tx_user_qq.setText("");
					isBindQQ = false;
					break;
				case WB:
					tx_user_wb.setText("");
					isBindWB = false;
					break;
				case WX:
					tx_user_wx.setText("");
					isBindWX = false;
					break;
				default:
					break;
				}
			}
		}
	};
}
