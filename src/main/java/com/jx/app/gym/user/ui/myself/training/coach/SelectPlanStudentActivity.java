/*
 * Lists the signed-in user's trainees and acts on the one tapped, in a way chosen by the
 * KEY_WORD_FROM_TYPE extra. setRootView supplies the layout, and the initData hook looks up the
 * views, reads the extra, configures the search box, builds the list through updateDate and
 * installs the item-click handler. With TYPE_STAGE_PLAN_SELECT a tap opens
 * CoachAddTrainingActivity for that user and this screen stays open; with any other non-null value
 * the user is returned to the caller with RESULT_OK and the screen finishes.
 */
package com.jx.app.gym.user.ui.myself.training.coach;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.SelectStudentListAdapter;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.item.ItemSelectStudent;
import com.jx.app.gym.user.ui.widgets.KeyWordsSearchView;
import com.jx.gym.co.account.GetTraineeListRequest;
import com.jx.gym.entity.account.User;

public class SelectPlanStudentActivity extends MyBaseActivity{
	
	private XListView xlist_view;
	private KeyWordsSearchView key_words_search_view;
	private AppTitleBar app_title_bar;
	
	/**
	 * The initializer is replaced in initData by the intent extra, which is null when the extra is
	 * absent; in that case item taps do nothing.
	 */
	String mSelectType = TYPE_STAGE_PLAN_SELECT; // 教练选择增加阶段还是课程阶段

	public static final String KEY_WORD_FROM_TYPE = "KEY_WORD_FROM_TYPE";
	public static final String TYPE_COURSE_PLAN_TIME_FILTER = "TYPE_COURSE_PLAN_TIME_FILTER";
	public static final String TYPE_STAGE_PLAN_SELECT = "TYPE_STAGE_PLAN_SELECT";

	@Override
	public void initData() {
		super.initData();
		// Views must be looked up before the title, search box and list below are configured.
		initView();

		mSelectType = getIntent().getStringExtra(SelectPlanStudentActivity.KEY_WORD_FROM_TYPE);
		app_title_bar.setTitleText(R.string.str_select_student);
		key_words_search_view.setKeyChangeSearchEnable(true);
		key_words_search_view.setHintText("搜索学员");
		key_words_search_view.setOnStartSearchListener(new KeyWordsSearchView.OnStartSearchListener() {
			@Override
			public void startSearch(String keyWords) {
				// Searches are only logged here; the list shown is the one built once by
				// updateDate("") below.
				Log.d("temp", "######keyWords#######" + keyWords);
			}

		});
		updateDate("");
		xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The cast requires the adapter's row views to be ItemSelectStudent.
				User user = ((ItemSelectStudent) view).getUser();
				if (null != mSelectType) {
					if (mSelectType.equals(TYPE_STAGE_PLAN_SELECT)) {
						// The user travels under the key "user" together with plan_type "OT_USER".
						startActivity(new Intent(aty, CoachAddTrainingActivity.class).putExtra("user", user).putExtra("plan_type", "OT_USER"));
					} else {
						setResult(RESULT_OK, new Intent().putExtra("user", user));
						finish();
					}
				}
			}
		});

	}

	private void initView() {
		key_words_search_view = (KeyWordsSearchView) findViewById(R.id.key_words_search_view);
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		xlist_view = (XListView) findViewById(R.id.xlist_view);
	}

	private void updateDate(String keyWords) {
		GetTraineeListRequest mGetTraineeListRequest = new GetTraineeListRequest();
		// The trainee request is scoped to the signed-in user's ID from AppManager's cached user
		// details.
		mGetTraineeListRequest.setUserId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
		// 适配器创建后自行绑定到列表并加载学员数据
		new SelectStudentListAdapter(aty, xlist_view, mGetTraineeListRequest);
	}

	@Override
	public void setRootView() {
		// Supplies the layout whose view IDs initView looks up.
		setContentView(R.layout.activity_select_plan_student);
	}

}
