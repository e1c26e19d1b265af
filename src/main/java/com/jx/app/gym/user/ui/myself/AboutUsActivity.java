/*
 * Sets a fixed title and shows the app name followed by the installed version name, which it reads
 * from the package manager.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;

import org.kymjs.kjframe.ui.BindView;

/**
 * 关于我们：应用名称与版本
 */
public class AboutUsActivity extends MyBaseActivity {

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar titleBar;
	@BindView(id = R.id.tx_app_version)
	private TextView versionText;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_about_us);
	}

	@Override
	public void initData() {
		super.initData();
		titleBar.setTitleText("关于我们");
		// Looking up the app's own package can throw NameNotFoundException; in that case the text
		// falls back to the app name alone, without the version.
		try {
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			versionText.setText(getString(R.string.app_name) + " " + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			versionText.setText(R.string.app_name);
		}
	}
}
