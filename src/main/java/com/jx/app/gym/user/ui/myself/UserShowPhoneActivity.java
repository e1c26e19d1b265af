/*
 * Shows the mobile number of the User passed in the "mUser" extra and offers a link to
 * UserSetPhoneActivity to change it.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.entity.account.User;

/**
 * 个人中心中显示手机号的界面
 */
public class UserShowPhoneActivity extends MyBaseActivity {
	private AppTitleBar app_title_bar;
	private User mUser;
	private TextView tx_user_phone;

	@Override
	public void initData() {
		super.initData();
		initView();
		app_title_bar.setTitleText("手机");
		// Callers must put a User under "mUser", because initUserData dereferences it without a
		// null check.
		mUser = (User) getIntent().getSerializableExtra("mUser");
		initUserData();
	}

	private void initUserData() {
		// With no number, the text view keeps whatever the layout set.
		if (mUser.getMoblileNo() != null) {
			tx_user_phone.setText(mUser.getMoblileNo());
		} else {
		}

	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_user_show_phone);
	}

	private void initView() {
		tx_user_phone = (TextView) findViewById(R.id.tx_user_phone);
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		findViewById(R.id.tx_change_phone).setOnClickListener(this);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.tx_change_phone:
			// Opened with startActivity, so no result comes back to this screen and the shown
			// number is not refreshed here.
			Intent intent = new Intent(this, UserSetPhoneActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
