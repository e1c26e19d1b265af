/*
 * Hosts a message center with four tabs (comments, @ mentions, likes, system messages) in a
 * ViewPager. Pages come from NewsFragmentFactory by position, and the tab strip is bound to the
 * pager. After the first layout pass the page-change listener is fired once for page 0, and then
 * the layout listener removes itself. initView looks the views up by id and must run before
 * initData uses them.
 */
package com.jx.app.gym.user.ui.myself;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewTreeObserver;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.widgets.PagerSlidingTabStripExtends;

public class NewsCenterActivity extends MyBaseActivity {
	private AppTitleBar app_title_bar;
	private PagerSlidingTabStripExtends psts_main_tabs;
	ViewPager view_pager;
	private NewsCenterAdapter mNewsCenterAdapter;

	/**
	 * The array length sets the page count and its entries are the tab titles, so it must match
	 * the positions NewsFragmentFactory handles.
	 */
	private String[] titleData = { "评论", "@", "赞", "系统消息" };
	MyPageChangeListener myPageChangeListener = new MyPageChangeListener();

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_news_center);
	}

	@Override
	public void initData() {
		super.initData();
		// Must come before the title and adapter calls below, which use the fields it fills.
		initView();
		app_title_bar.setTitleText("消息中心");

		mNewsCenterAdapter = new NewsCenterAdapter(getSupportFragmentManager());
		view_pager.setAdapter(mNewsCenterAdapter);
		psts_main_tabs.setViewPager(view_pager);

		// 设置起始页
		view_pager.setCurrentItem(0);
		// 开启监听事件
		initListener();
	}

	private void initListener() {
		// The listener is given to the tab strip rather than directly to the pager.
		psts_main_tabs.setOnPageChangeListener(myPageChangeListener);
		view_pager.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
					@Override
					public void onGlobalLayout() {
						// The starting page is selected by hand here because it was never swiped
						// to.
						myPageChangeListener.onPageSelected(0);
						// Removing the listener makes this a one-shot call. The removal method
						// needs API 16, which the TargetApi annotation marks.
						view_pager.getViewTreeObserver()
								.removeOnGlobalLayoutListener(this);
					}
				});
	}

	private void initView() {
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		psts_main_tabs = (PagerSlidingTabStripExtends) findViewById(R.id.psts_main_tabs);
		view_pager = (ViewPager) findViewById(R.id.view_pager);
	}

	class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			// The returned fragment is discarded; selecting a page only calls the factory.
			NewsFragmentFactory.getFragment(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	/**
	 * As a state pager adapter it may destroy off-screen fragments and call getItem again when
	 * they come back.
	 */
	class NewsCenterAdapter extends FragmentStatePagerAdapter {

		public NewsCenterAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return NewsFragmentFactory.getFragment(position);
		}

		@Override
		public int getCount() {
			return titleData.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titleData[position];
		}
	}
}
