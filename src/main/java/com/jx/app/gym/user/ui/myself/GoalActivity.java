/*
 * Lets the signed-in user enter a goal and saves it as the signature field of their profile. On
 * confirm it takes the cached user from AppManager, sets the signature only when the field is
 * non-empty, and sends an update-profile request. On success it shows a toast and closes the page;
 * on failure it shows the server message.
 */
package com.jx.app.gym.user.ui.myself;

import android.text.TextUtils;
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

public class GoalActivity extends MyBaseActivity {

	
	@BindView(id = R.id.app_title_bar)
	AppTitleBar app_title_bar;
	@BindView(id = R.id.user_goal)
	EditText user_goal;
	@BindView(id = R.id.btn_confirm,click=true)
	TextView btn_confirm;
	@Override
	public void initData() {
		super.initData();
		app_title_bar.setTitleText("设置目标");
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.btn_confirm:
			// Without cached user details the click does nothing and shows no message.
			if (AppManager.getInstance().getUserDetailInfo() != null) {
				User user = AppManager.getInstance().getUserDetailInfo()
						.getUser();
				UpdateUserProfileRequest request = new UpdateUserProfileRequest();
				// When the input is empty the signature is left as it was, but the request is
				// still sent with that user.
				if (!TextUtils.isEmpty(user_goal.getText())) {
					user.setSignature(user_goal.getText().toString());
				}
				request.setUser(user);
				new UpdateUserProfileTask(aty, request,
						new BaseRequestTask.DataObserver<UpdateUserProfileResponse>() {

							@Override
							public void onLoadFinishObserver(
									UpdateUserProfileResponse t) {
								ViewInject.toast("修改目标成功");
								finish();
							}

							@Override
							public void onLoadFailObserver(String failCode,
									String message) {
								// The failure code is ignored; only the message is appended to the
								// toast text.
								ViewInject.toast("修改目标失败" + message);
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
		setContentView(R.layout.activity_goal);
	}
}
