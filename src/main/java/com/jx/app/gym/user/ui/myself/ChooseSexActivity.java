/*
 * Gender picker for the logged-in user. Tapping the boy or girl image sets isMale, shows a
 * progress dialog and sends a profile update. On success it dismisses the dialog, returns
 * RESULT_OK to the caller and closes. On failure it dismisses the dialog and shows the server
 * message.
 */
package com.jx.app.gym.user.ui.myself;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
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

public class ChooseSexActivity extends MyBaseActivity {
	@BindView(id = R.id.app_title_bar)
	AppTitleBar app_title_bar;

	@BindView(id = R.id.btn_confirm, click = true)
	private TextView btn_confirm;
	@BindView(id = R.id.img_boy, click = true)
	private ImageView img_boy;
	@BindView(id = R.id.img_gril, click = true)
	private ImageView img_gril;
	/**
	 * Set by the click handler just before confrimSex reads it, so each request uses the most
	 * recent tap.
	 */
	boolean isMale;

	@Override
	public void initData() {
		super.initData();

		app_title_bar.setTitleText("选择性别");
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// Clicks on btn_confirm reach this method but match no case, so only the two images start
		// an update.
		switch (v.getId()) {
		case R.id.img_gril:
			isMale = false;
			showProgressDialog();
			confrimSex();
			break;
		case R.id.img_boy:
			isMale = true;
			showProgressDialog();
			confrimSex();
			break;

		}
	}

	private void confrimSex() {
		// The request is sent only when user info is loaded in AppManager.
		if (AppManager.getInstance().getUserDetailInfo() != null) {
			User muser = AppManager.getInstance().getUserDetailInfo().getUser();

			UpdateUserProfileRequest request = new UpdateUserProfileRequest();
			if (isMale) {
				// Gender codes: male is 1 and female is 0.
				muser.setGenderCode(1);
			} else {
				muser.setGenderCode(0);
			}
			request.setUser(muser);
			new UpdateUserProfileTask(aty, request,
					new BaseRequestTask.DataObserver<UpdateUserProfileResponse>() {

						@Override
						public void onLoadFinishObserver(
								UpdateUserProfileResponse result) {
							ViewInject.toast("修改性别成功");
							disMissProgressDialog();
							// Lets a caller that used startActivityForResult tell that the change
							// succeeded.
							setResult(Activity.RESULT_OK);
							finish();
						}

						@Override
						public void onLoadFailObserver(String ErrorCode,
								String ErrorMsg) {
							disMissProgressDialog();
							ViewInject.toast("修改性别失败" + ErrorMsg);
						}
					}).startRequest();
		}
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_choose_sex);
	}

}
