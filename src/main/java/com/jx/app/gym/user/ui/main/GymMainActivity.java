package com.jx.app.gym.user.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseTabActivity;
import com.jx.app.gym.user.ui.gymhouse.GymHouseActivity;
import com.jx.app.gym.user.ui.gymknowledge.GymKnowledgeActivity;
import com.jx.app.gym.user.ui.gymstar.GymStarActivity;
import com.jx.app.gym.user.ui.homepage.HomePageActivity;
import com.jx.app.gym.user.ui.myself.MyselfActivity;
import com.jx.app.gym.user.ui.widgets.NavigationControlsView;

/**
 * 主界面：TabHost 装五个页面，页面下标即 NavigationControlsView 的 PAGE_TYPE_* 常量，底部导航栏切换
 */
public class GymMainActivity extends MyBaseTabActivity {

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
		for (int i = 0; i < TAB_PAGES.length; i++) {
			tabHost.addTab(tabHost.newTabSpec(TAB_PAGES[i].getSimpleName())
					.setIndicator(TAB_PAGES[i].getSimpleName())
					.setContent(new Intent(this, TAB_PAGES[i])));
		}
		tabHost.setCurrentTab(NavigationControlsView.PAGE_TYPE_GYM_START);
		navigationView.setTabHost(tabHost, NavigationControlsView.PAGE_TYPE_GYM_START);
	}
}
