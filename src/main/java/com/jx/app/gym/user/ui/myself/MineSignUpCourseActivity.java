/*
 * Lists the courses the signed-in user has signed up for. initData reads the user from the
 * app-wide cache once. Each onStart then builds a sign-up list request for that user ID and hands
 * it, with the list view, to a new MySignUpCourseAdapter, so the list is rebuilt every time the
 * page returns to the foreground.
 */
package com.jx.app.gym.user.ui.myself;

import android.util.Log;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.MySignUpCourseAdapter;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.co.service.GetMySignUpServiceListRequest;
import com.jx.gym.entity.account.User;

import org.kymjs.kjframe.ui.BindView;

/**
 * 我的课程页面
 *
 */
public class MineSignUpCourseActivity extends MyBaseActivity{
	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;
	@BindView(id = R.id.xlist_view)
	private XListView xlist_view;
	private User mUser;

	@Override
	public void initData() {
		super.initData();
		app_title_bar.setTitleText(getString(R.string.str_mine_course));
		// If no user details are cached at this point, mUser stays null and onStart never loads
		// the list.
		if (AppManager.getInstance().getUserDetailInfo() != null) {
			mUser =  AppManager.getInstance().getUserDetailInfo().getUser();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if(mUser!= null){
			GetMySignUpServiceListRequest request = new GetMySignUpServiceListRequest();
			request.setUserId(mUser.getUserID());
			Log.d("temp", "########GetMySignUpServiceListRequest############"+mUser.getUserID());
			Log.d("temp", "########GetMySignUpServiceListRequest############"+mUser.getUserNickName());
			// The adapter is not stored; it is built from the activity, the list view and the
			// request, and nothing else here touches it.
			new MySignUpCourseAdapter(aty, xlist_view, request);
		}
		
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_mine_sign_up_course);
	}
	
}
