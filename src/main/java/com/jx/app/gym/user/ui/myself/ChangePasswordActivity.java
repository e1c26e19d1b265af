/*
 * Password-change form for the logged-in user. A click on confirm checks that the old, new and
 * confirm fields are all filled in and that the new and confirm values match. It then puts the old
 * and new passwords on the User from AppManager and sends them with UpdateUserProfileTask. Success
 * shows a toast and closes the screen; failure shows the server message and logs the error code
 * and message.
 */
package com.jx.app.gym.user.ui.myself;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.UpdateUserProfileTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.co.account.UpdateUserProfileRequest;
import com.jx.gym.co.account.UpdateUserProfileResponse;
import com.jx.gym.entity.account.User;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

public class ChangePasswordActivity  extends MyBaseActivity  {
	
	@BindView(id=R.id.app_title_bar)
	AppTitleBar app_title_bar;
	@BindView(id=R.id.edt_old_password)
	EditText edt_old_password;
	@BindView(id=R.id.edt_new_password)
	EditText edt_new_password;
	@BindView(id=R.id.edt_confrim_password)
	EditText edt_confrim_password;
	
	@BindView(id = R.id.btn_confirm, click = true)
	TextView btn_confirm;
	@Override
	public void initData() {
		super.initData();
		app_title_bar.setTitleText("修改密码");
	}
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.btn_confirm:
			// TextUtils.isEmpty rejects only empty text, so a field holding just spaces passes
			// this check.
			if (TextUtils.isEmpty(edt_old_password.getText())||TextUtils.isEmpty(edt_new_password.getText())||TextUtils.isEmpty(edt_confrim_password.getText())) {
				ViewInject.toast("原密码，新密码，确认密码都不能为空");
				return;
			}
			// An exact, case-sensitive string comparison; "abc" and "abc " count as different.
			if (!edt_new_password.getText().toString().equals(edt_confrim_password.getText().toString())) {
				ViewInject.toast("两次密码不一致");
				return;
			}
			// When no user info is loaded, the click sends nothing and shows no message.
			if (AppManager.getInstance().getUserDetailInfo()!=null) {
				User muser=AppManager.getInstance().getUserDetailInfo().getUser();
				
				UpdateUserProfileRequest  request=new UpdateUserProfileRequest();
				
				muser.setOldPassword(edt_old_password.getText().toString());
				muser.setNewPassword(edt_new_password.getText().toString());
				request.setUser(muser);
				new UpdateUserProfileTask(aty, request, new BaseRequestTask.DataObserver<UpdateUserProfileResponse>() {
					
					@Override
					public void onLoadFinishObserver(UpdateUserProfileResponse result) {
						ViewInject.toast("修改密码成功");
						// The activity closes only on success; after a failure it stays open so
						// the user can try again.
						finish();
					}
					
					@Override
					public void onLoadFailObserver(String ErrorCode, String ErrorMsg) {
						ViewInject.toast("修改密码失败:"+ErrorMsg);
						Log.d("temp", "#########ErrorMsg######"+ErrorMsg);
						Log.d("temp", "#########errorCode######"+ErrorCode);
					}
				}).startRequest();
			}
			break;

		default:
			break;
		}
	}
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_change_password);
	}

}
