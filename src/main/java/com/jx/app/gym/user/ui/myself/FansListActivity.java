/*
 * Lists the fans of the user whose ID arrives in the intent extra "KEY_WORDS_SORT_LIST_USERID".
 * The title bar's back action calls onBackPressed, and its next action does nothing.
 */
package com.jx.app.gym.user.ui.myself;

import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.FansList;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.co.account.GetUserFansListRequest;

import org.kymjs.kjframe.ui.BindView;

public class FansListActivity extends MyBaseActivity {
	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;

	@BindView(id = R.id.xlist_view)
	private XListView xlist_view;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_fans_list);

	}

	@Override
	public void initData() {
		super.initData();
		app_title_bar.setTitleText("粉丝");

		app_title_bar.setOnClickListener(new TitleBarClickListener() {

			@Override
			public void onNextClicked() {

			}

			@Override
			public void onBackClicked() {
				onBackPressed();
			}
		});
		String userId = getIntent().getStringExtra("KEY_WORDS_SORT_LIST_USERID");
		// Without the extra, no request is built and the list stays empty.
		if (userId != null) {
			GetUserFansListRequest request = new GetUserFansListRequest();
			request.setUserId(userId);
			// The FansList instance is not stored; it is given this activity, the list view and
			// the request.
			new FansList(FansListActivity.this, xlist_view, request);
		}
	}

}
