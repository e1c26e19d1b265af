/*
 * Hosts five pages in a TabHost and binds the bottom navigation view to it. onCreate adds one tab
 * per TAB_PAGES entry, swapping the gym page for DoGymActivity when the user has no club, opens
 * PAGE_TYPE_GYM_START and registers a receiver. A login-success broadcast recreates the whole
 * activity so the tabs are rebuilt for the new user. An upload-progress broadcast only refreshes
 * the navigation view. The receiver is unregistered in onDestroy.
 */
package com.jx.app.gym.user.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TabHost;

import com.jx.app.gym.action.ActionKeys;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseTabActivity;
import com.jx.app.gym.user.ui.dogym.DoGymActivity;
import com.jx.app.gym.user.ui.gymhouse.GymHouseActivity;
import com.jx.app.gym.user.ui.gymknowledge.GymKnowledgeActivity;
import com.jx.app.gym.user.ui.gymstar.GymStarActivity;
import com.jx.app.gym.user.ui.homepage.HomePageActivity;
import com.jx.app.gym.user.ui.myself.MyselfActivity;
import com.jx.app.gym.user.ui.widgets.NavigationControlsView;
import com.jx.gym.co.account.GetUserDetailResponse;
import com.jx.gym.entity.club.Club;

/**
 * 主界面：TabHost 装五个页面，页面下标即 NavigationControlsView 的 PAGE_TYPE_* 常量，底部导航栏切换
 */
public class GymMainActivity extends MyBaseTabActivity {

	/**
	 * Reordering this array changes which page each navigation button opens.
	 */
	private static final Class<?>[] TAB_PAGES = { MyselfActivity.class,
			GymHouseActivity.class, GymStarActivity.class,
			GymKnowledgeActivity.class, HomePageActivity.class };

	private NavigationControlsView navigationView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gym_main);
		// 导航栏先建好，页面里的 NavigationControlsView.setVisible 才有对象可用
		navigationView = (NavigationControlsView) findViewById(R.id.navigation_controls);
		TabHost tabHost = getTabHost();
		// 健身房页作为主页：返回键走退出对话框，显示登录用户所在的健身房，没有健身房时是找健身房页
		GetUserDetailResponse detail = AppManager.getInstance().getUserDetailInfo();
		// Before the user detail is loaded, detail is null, so club is null and the fallback page
		// is used.
		Club club = detail == null ? null : detail.getUser().getClub();
		for (int i = 0; i < TAB_PAGES.length; i++) {
			// Example: with club null, entry 1 opens DoGymActivity, while its indicator still
			// reads GymHouseActivity. Every tab's intent carries the same two extras.
			Class<?> page = TAB_PAGES[i] == GymHouseActivity.class && club == null ? DoGymActivity.class : TAB_PAGES[i];
			tabHost.addTab(tabHost.newTabSpec(page.getSimpleName())
					.setIndicator(TAB_PAGES[i].getSimpleName())
					.setContent(new Intent(this, page)
							.putExtra(GymHouseActivity.EXTRA_AS_MAIN_PAGE, true).putExtra("KEY_CLUB", club)));
		}
		// The navigation view gets the same start index, so its selected button matches the tab
		// shown.
		tabHost.setCurrentTab(NavigationControlsView.PAGE_TYPE_GYM_START);
		navigationView.setTabHost(tabHost, NavigationControlsView.PAGE_TYPE_GYM_START);
		IntentFilter filter = new IntentFilter(ActionKeys.LOGIN_USER_SUCCESS);
		filter.addAction(ActionKeys.REFRESH_UPLOAD_PROGRESS);
		registerReceiver(loginReceiver, filter);
	}

	/**
	 * 登录成功后主界面按登录用户重建（健身房页换成用户所在的健身房），和其他页面一样跟着登录走。
	 * 页面标签是实际打开的页面类名，找健身房页保存的状态不会交给健身房页。发布动态后导航栏显示上传进度
	 */
	private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (ActionKeys.REFRESH_UPLOAD_PROGRESS.equals(intent.getAction())) {
				navigationView.sendRefreshProgress();
			} else {
				// recreate runs onCreate again, which reads the user detail anew and chooses the
				// gym page again.
				recreate();
			}
		}
	};

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		// TabActivity 恢复了原来的页面，导航栏跟着它
		navigationView.setTabHost(getTabHost(), getTabHost().getCurrentTab());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(loginReceiver);
	}
}
