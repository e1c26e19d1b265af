/*
 * Shows the profile of one user chosen on the search screen and lets the current user follow them.
 * initData reads a SearchUserBean from the intent. It then fills in the name and phone number, and
 * for users not from the address book it decides whether to show the follow button or a "self" or
 * "already followed" label. When the user has a city code, getCityDesc looks up the city name in a
 * static selection-data block. Pressing the button sends an AddUserConcernTask; on success,
 * mHandler shows a toast and closes every screen registered with SearchUserActivityManager.
 */
package com.jx.app.gym.user.ui.search;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.callback.BaseRequestTask.LoadStateObserver;
import com.jx.app.gym.request.AddUserConcernTask;
import com.jx.app.gym.request.SelectionDataBlockLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.utils.CollectionUtils;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.account.AddUserConcernRequest;
import com.jx.gym.co.account.AddUserConcernResponse;
import com.jx.gym.co.staticdata.GetSelectionDataBlockRequest;
import com.jx.gym.co.staticdata.GetSelectionDataBlockResponse;
import com.jx.gym.entity.staticdata.SelectionDataRow;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;

/**
 * 接收searchUserActivity的用户信息 添加新的用户
 */
public class AddUserActivity extends NoLoginBaseActivity implements
		LoadStateObserver {

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;
	@BindView(id = R.id.tx_tele_phone)
	private TextView tx_tele_phone;
	@BindView(id = R.id.userName)
	private TextView userName;
	@BindView(id = R.id.btn_add, click = true)
	private Button btn_add;

	@BindView(id = R.id.user_avatar_img)
	private AvatarRoundImageView user_avatar_img;

	@BindView(id = R.id.tx_added)
	private TextView tx_added;
	@BindView(id = R.id.userNotfoundLayout)
	private RelativeLayout userNotfoundLayout;
	@BindView(id=R.id.cityText)TextView cityText ;
    @BindView(id=R.id.locationLayout)LinearLayout locationLayout ;
	/**
	 * Read once in initData and used again when the follow request is built; the screen fills in
	 * nothing when it is null.
	 */
	SearchUserBean mSelectedSearchUserBean;
	private static final int FOUNDCITYNAME = 0 ;

	@Override
	public void initData() {
		super.initData();
		SearchUserActivityManager.getInstant().addActivity(this);

		app_title_bar.setTitleText(R.string.action_addFriend);

		app_title_bar.setOnClickListener(new TitleBarClickListener() {

			@Override
			public void onNextClicked() {
			}

			@Override
			public void onBackClicked() {
				onBackPressed();
			}
		});

		mSelectedSearchUserBean = (SearchUserBean) getIntent()
				.getSerializableExtra("SEARCH_USER_RESULT_BEAN");

		if (mSelectedSearchUserBean != null) {
			userName.setText(mSelectedSearchUserBean.getUserName());
			if(mSelectedSearchUserBean.getUser()!= null && mSelectedSearchUserBean.getUser().getCityCode()!= null)
				getCityDesc(mSelectedSearchUserBean.getUser().getCityCode());
			// Address-book contacts show their full number and the not-found layout; this branch
			// leaves the follow button and label as they are.
			if (mSelectedSearchUserBean.getSearchUserType() == SearchUserBean.SEARCH_USER_TYPE_ADDRESS_BOOK) { // 来自通讯录的用户

				tx_tele_phone.setText(mSelectedSearchUserBean.getPhoneNumber());
				userNotfoundLayout.setVisibility(View.VISIBLE);
			} else {
				if (mSelectedSearchUserBean.isExistBothLoacalContactAndServer()) { // 如果是双重身份标记了手机 那么会显示手机号
					tx_tele_phone.setText(mSelectedSearchUserBean
							.getPhoneNumber());
				} else {

					// Masks the middle digits of numbers longer than 10 characters; for example,
					// "13812345678" becomes "138****5678". A length of at least 11 keeps
					// substring(7, 11) in range.
					if (mSelectedSearchUserBean.getPhoneNumber() != null
							&& mSelectedSearchUserBean.getPhoneNumber()
									.length() > 10) {
						tx_tele_phone.setText(mSelectedSearchUserBean
								.getPhoneNumber().substring(0, 3)
								+ "****"
								+ mSelectedSearchUserBean.getPhoneNumber()
										.substring(7, 11));
					}
				}

				// Stays false when nobody is logged in, so the follow button is shown in that
				// case.
				boolean mutual = false;
				if (AppManager.getInstance().isLogedIn()) { // 已经登陆过 判断是否已关注
					mutual = CollectionUtils.containsUserId(AppManager.getInstance()
							.getConcernUserList(), mSelectedSearchUserBean
							.getUser().getUserID());
				}

				// The self check comes before the followed check, so your own profile always shows
				// "不能关注自己" even if you appear in the concern list.
				if (AppManager.getInstance().getUserDetailInfo() != null && AppManager.getInstance().getUserDetailInfo().getUser().getUserID().equals(mSelectedSearchUserBean.getUserId())) { // 如果是自己  不能加自己为好友
					tx_added.setText("不能关注自己");
					tx_added.setVisibility(View.VISIBLE);
					btn_add.setVisibility(View.GONE);
				}else if(mutual) {
					tx_added.setText("已关注");
					tx_added.setVisibility(View.VISIBLE);
					btn_add.setVisibility(View.GONE);
				} else {
					tx_added.setVisibility(View.GONE);
					btn_add.setVisibility(View.VISIBLE);
				}

			}
		}
	}
	
	/**
	 * Fetches the whole SELECTION_CITY_ALL block and scans it for the row whose code equals the
	 * user's city code. The first match sets the city text and reveals the location row; a null
	 * response or a failed load leaves the location row hidden.
	 */
	private void getCityDesc(final String code) {
		GetSelectionDataBlockRequest request = new GetSelectionDataBlockRequest() ;
		request.setStaticBlockID("SELECTION_CITY_ALL");
		
		SelectionDataBlockLoader loader = new SelectionDataBlockLoader(aty, request, new DataObserver<GetSelectionDataBlockResponse>() {

			@Override
			public void onLoadFinishObserver(
					GetSelectionDataBlockResponse response) {
				if(response == null || response.getSelectionDataBlock() == null) {
					
				} else {
					SelectionDataRow[] includes = response.getSelectionDataBlock().getDataRows();
					for(SelectionDataRow selectionDataRow : includes) {
						String key = selectionDataRow.getCode() ;
						if(key.equals(code)) {
							cityText.setText(selectionDataRow.getDescription());
							locationLayout.setVisibility(View.VISIBLE);
							break ;
						}
					}
				}
			}

			@Override
			public void onLoadFailObserver(String errorCode,
					String errorMessage) {
				
				
			}
		});
		
		loader.startRequest();
	}

	/**
	 * Handles follow success on this handler's thread; FOUNDCITYNAME messages expect a String city
	 * name in obj.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case ADD_CONCERNSUCCESSED:
				disMissProgressDialog();
				ToastUtils.show(AddUserActivity.this,
						R.string.str_concern_successed);
				// Closes this screen along with the search screens registered with
				// SearchUserActivityManager in initData.
				SearchUserActivityManager.getInstant().finishAll();
				break;
			
			
			// Shows the city only when cityName is not empty.
			case FOUNDCITYNAME :
				String cityName = (String) msg.obj ;
				if(!TextUtils.isEmpty(cityName)) {
					cityText.setText(cityName);
					locationLayout.setVisibility(View.VISIBLE);
				}
				
				
				break ;
			}
		};
	};

	private static final int ADD_CONCERNSUCCESSED = 1;
	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}


	@Override
	public void setRootView() {
		setContentView(R.layout.activity_search_user_add);
	}

	/**
	 * btn_add reaches this method through its BindView click = true binding.
	 */
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.btn_add:
			showProgressDialog();
			// The request carries a single-element list holding the selected user's ID.
			AddUserConcernRequest request = new AddUserConcernRequest();
			List<String> users = new ArrayList<String>();
			Log.d("temp", "##########mSelectedSearchUserBean.getUser().getUserID()########" + mSelectedSearchUserBean.getUser().getUserID());
			users.add(mSelectedSearchUserBean.getUser().getUserID());
			request.setFriendIdList(users);

			AddUserConcernTask task = new AddUserConcernTask(this, request,
					new DataObserver<AddUserConcernResponse>() {

						@Override
						public void onLoadFinishObserver(
								AddUserConcernResponse response) {

							// Hands the progress dialog and toast to mHandler instead of handling
							// them in the callback.
							mHandler.sendEmptyMessage(ADD_CONCERNSUCCESSED);
							// Adds the user to the cached concern list, so
							// CollectionUtils.containsUserId finds them the next time this screen
							// opens and shows "已关注".
							AppManager
									.getInstance()
									.getConcernUserList()
									.add(mSelectedSearchUserBean.getUser());

						}

						@Override
						public void onLoadFailObserver(String errorCode,
								String errorMessage) {

						}
					});
			task.startRequest();

			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * The LoadStateObserver callbacks show the progress dialog before a request starts and dismiss
	 * it when the request finishes.
	 */
	@Override
	public void onPreRequest() {
		showProgressDialog();
	}

	@Override
	public void onLoadFinish() {
		disMissProgressDialog();
	}

}
