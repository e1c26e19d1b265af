/*
 * Shows a join page whose single clickable entry places a phone call to a fixed number straight
 * away; the title comes from a string resource.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;

import org.kymjs.kjframe.ui.BindView;

/**
 * 加入我们
 */
public class JoinActivity extends MyBaseActivity {

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;
	@BindView(id = R.id.textViewJoin, click = true)
	private View btn_Join;
	
	@Override
	public void initData() {
		super.initData();
		app_title_bar.setTitleText(R.string.str_join);
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_join);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.textViewJoin:
			// 权限：Call phone
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ "12345678900"));
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	
}
