/*
 * Profile screen that shows either the signed-in user or another user passed in the intent, with
 * an avatar bar, a signature and a ViewPager of tabs. onCreate decides which user to show and
 * whether it is the signed-in one. It then either loads that user's details from the server or
 * calls initUserData directly. initUserData builds the pager adapter with three tabs for the own
 * profile or two for someone else's, and sets the header buttons. mTabCount is shared by the page
 * listener and onClick to map pager positions to tab roles, and a receiver registered in onCreate
 * and unregistered in onDestroy refreshes the user and the message icon.
 */
package com.jx.app.gym.user.ui.myself;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.CloseUserTask;
import com.jx.app.gym.request.UserDetailLoader;
import com.jx.app.gym.ui.widgets.SelectionDialog;
import com.jx.app.gym.ui.widgets.SignatureDialog;
import com.jx.app.gym.user.NotificationUtils.NotificationBroadcaster;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseFragmentActivity;
import com.jx.app.gym.user.ui.radar.RadarActivity;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.user.ui.widgets.ActionPopupWindow;
import com.jx.app.gym.user.ui.widgets.NavigationControlsView;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.account.CloseUserRequest;
import com.jx.gym.co.account.CloseUserResponse;
import com.jx.gym.co.account.GetUserDetailRequest;
import com.jx.gym.co.account.GetUserDetailResponse;
import com.jx.gym.entity.account.User;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.ui.I_KJActivity;
import org.kymjs.kjframe.ui.KJActivityStack;

public class MyselfActivity extends MyBaseFragmentActivity implements
		OnClickListener, I_KJActivity {
	/**
	 * Tab roles used by the page listener and onClick. Pager position p maps to role p + (3 -
	 * mTabCount); with mTabCount 2 there is no tools page, so position 0 is PAGE_DYNAMIC and
	 * position 1 is PAGE_CALENDAR.
	 */
	public final static int PAGE_TOOLS = 0;
	public final static int PAGE_DYNAMIC = 1;
	public final static int PAGE_CALENDAR = 2;

	Context mContext;

	TextView dyanmic_text;
	TextView calendar_text;
	TextView tools_text;

	private View btn_gym_tools;
	private View btn_gym_calendar;
	private View btn_gym_dynamic;

	View dynamic_navi_handle;
	View calendar_navi_handle;
	View tools_navi_handle;

	private View btn_setting;
	ImageView btn_notifi;
	private ImageView btn_radar;
	private ImageView btn_back;

	private AvatarInfoBar avatar_info_bar;

	private TextView tx_introduction_signature;

	private ImageView icon_setting_or_concern;

	ActionPopupWindow menuWindow;

	ViewPager view_pager;
	/**
	 * True when the shown profile belongs to the signed-in user. It decides three versus two tabs,
	 * the header buttons, and whether Back asks before exiting the app.
	 */
	private boolean isLoginUser = true;
	private boolean isCoachUser = false;

	/**
	 * Read from the KEY_FROME_AVATAR extra. When true, even the own profile gets the two-tab
	 * visitor layout, and Back simply finishes.
	 */
	private boolean fromAvatarImage = false;

	MySelfFragmentAdapter mMySelfFragmentAdapter;

	private KJBitmap mKJBitmap;

	User mUser;

	private ImageView img_setting;

	private ImageView img_report;

	/**
	 * Number of pager pages: 3 for the own profile, 2 otherwise. It is set in initUserData before
	 * the page listener is attached, and onPageSelected and onClick read it to offset positions.
	 */
	int mTabCount = 2;// init

	/**
	 * Overlay shown together with img_competition_cover once a close-user request succeeds.
	 */
	RelativeLayout re_frezze;

	ImageView img_competition_cover;

	// 点击返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled here and reported as consumed. Other keys go to super.onKeyDown once.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Own profile opened normally: confirm first, because confirming goes through
			// onBackPressed, which exits the whole app.
			if (isLoginUser && !fromAvatarImage) {
				showSelectionDialog();
			} else {
				finish();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// For the own profile, leaving also clears AppManager's directories and closes every
		// activity on the KJ stack. A visited profile only finishes.
		if (isLoginUser) {
			AppManager.getInstance().cleanDirs();
			KJActivityStack.create().AppExit(mContext);
		}
	}

	protected void showSelectionDialog() {
		final SelectionDialog dialog = new SelectionDialog(this);
		dialog.setHintText(getString(R.string.str_ask_for_exit));
		dialog.setCancelButton(getString(R.string.str_cancle),
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		dialog.setConfirmButton(getString(R.string.str_confirm),
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Goes through onBackPressed rather than finish so that the app-exit
						// cleanup for the own profile runs.
						MyselfActivity.this.onBackPressed();
					}
				});
		dialog.show();
	}

	/**
	 * A login-success broadcast reloads the signed-in user's data only while this screen shows
	 * that user. A notification broadcast sets IS_READ_MESSAGE to true, the flag onResume reads,
	 * and shakes the message icon right away.
	 */
	private BroadcastReceiver userReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("ACTION_GET_LOGIN_USER_SUCCESS") && isLoginUser) {
				mUser = AppManager.getInstance().getUserDetailInfo().getUser();
				initUserData();
			}
			if (action
					.equals("ACTION_REFRESH_NOTIFI_PROGRESS")) {
				PrefsUtils.putBoolean2(MyselfActivity.this, "IS_READ_MESSAGE",
						true);
				Animation shakeAnimation = AnimationUtils.loadAnimation(
						MyselfActivity.this, R.anim.item_shake);
				shakeAnimation.reset();
				// setFillAfter keeps the animation's final transform after it ends instead of
				// snapping back.
				shakeAnimation.setFillAfter(true);
				btn_notifi.startAnimation(shakeAnimation);
				btn_notifi.setImageResource(R.drawable.message_center_press);
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myself);
		mContext = this;
		mKJBitmap = new KJBitmap();
		// Added to the KJ stack so AppExit can finish this screen; onDestroy removes it again.
		KJActivityStack.create().addActivity((I_KJActivity) this);
		// Views must be bound before initUserData, which may run synchronously later in this
		// method.
		initView();

		mUser = (User) getIntent().getSerializableExtra("user");
		fromAvatarImage = getIntent().getBooleanExtra(
				"KEY_FROME_AVATAR", false);

		// Until the tips dialog stores "N" under first_time, the tips overlay appears on every
		// creation and the navigation controls stay hidden.
		String first_flag = PrefsUtils.getString2(MyselfActivity.this,
				"first_time", "");
		if (!first_flag.equals("N") && !first_flag.equals("N")) {
			NavigationControlsView.setVisible(View.GONE);
			showMainMenuTips();
		}

		// Must be bound before registReceiver and initUserData, since both can lead to setAdapter
		// on it.
		view_pager = (ViewPager) findViewById(R.id.view_pager);

		registReceiver();

		// isLoginUser starts as true. It becomes false when a signed-in user's details are
		// loaded and the "user" extra names a different user ID. With no stored user details, a
		// user that was passed in is treated as another user's profile.
		if (AppManager.getInstance().getUserDetailInfo() != null) {
			if (mUser != null) {
				if (AppManager.getInstance().getUserDetailInfo().getUser()
						.getUserID().equals(mUser.getUserID())) {
					isLoginUser = true;
				} else {
					isLoginUser = false;
				}
			} else {

				mUser = AppManager.getInstance().getUserDetailInfo().getUser();
				Log.d("fragment", "########.getUserDetailInfo() mUser.getHeadImgURL()###"
						+ mUser.getHeadImgURL());
				isLoginUser = true;
			}
		} else if (mUser != null) {
			isLoginUser = false;
		}

		// Another user's profile is fetched first. initUserData then runs from the loader callback
		// with the returned user.
		if (!isLoginUser) {

			getUserDetail();

		} else {

			initUserData();
		}

	}

	// 小提示
	private void showMainMenuTips() {

		// Full-screen dialog that an outside touch cannot dismiss. Only tapping the tips image
		// stores the first_time flag, restores the navigation controls and closes it.
		final Dialog dialog = new Dialog(this, R.style.full_screen_dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.main_menu_tips);
		LinearLayout tips_img = (LinearLayout) dialog
				.findViewById(R.id.tips_img);
		dialog.setCanceledOnTouchOutside(false);
		tips_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PrefsUtils.putString2(MyselfActivity.this, "first_time", "N");
				NavigationControlsView.setVisible(View.VISIBLE);
				dialog.dismiss();

			}
		});

		dialog.show();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Requests mUser's details by user ID. On success it replaces mUser with the server copy and
	 * rebuilds the UI. A null result or a failure leaves the screen as it is, and nothing is
	 * requested when mUser is null.
	 */
	private void getUserDetail() {

		if (mUser != null) {
			GetUserDetailRequest request = new GetUserDetailRequest();
			request.setAccount(mUser.getUserID());
			UserDetailLoader getMyDetailTask = new UserDetailLoader(mContext,
					request, new DataObserver<GetUserDetailResponse>() {
						@Override
						public void onLoadFinishObserver(
								GetUserDetailResponse result) {
							if (result != null) {
								mUser = result.getUser();
								initUserData();
							}
						}

						@Override
						public void onLoadFailObserver(String message,
								String reason) {

						}
					});
			getMyDetailTask.startRequest();
		}
	}

	private void initView() {
		dyanmic_text = (TextView) findViewById(R.id.dyanmic_text);
		dyanmic_text.setOnClickListener(this);
		calendar_text = (TextView) findViewById(R.id.calendar_text);
		calendar_text.setOnClickListener(this);
		tools_text = (TextView) findViewById(R.id.tools_text);
		tools_text.setOnClickListener(this);

		tx_introduction_signature = (TextView) findViewById(R.id.tx_introduction_signature);

		btn_gym_tools = findViewById(R.id.btn_gym_tools);
		btn_gym_calendar = findViewById(R.id.btn_gym_calendar);
		btn_gym_dynamic = findViewById(R.id.btn_gym_dynamic);

		btn_gym_tools.setOnClickListener(this);
		btn_gym_calendar.setOnClickListener(this);
		btn_gym_dynamic.setOnClickListener(this);

		dynamic_navi_handle = findViewById(R.id.dynamic_navi_handle);
		calendar_navi_handle = findViewById(R.id.calendar_navi_handle);
		tools_navi_handle = findViewById(R.id.tools_navi_handle);

		btn_radar = (ImageView) findViewById(R.id.btn_radar);
		btn_radar.setOnClickListener(this);

		icon_setting_or_concern = (ImageView) findViewById(R.id.icon_setting_or_concern);

		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		btn_notifi = (ImageView) findViewById(R.id.btn_notifi);
		btn_notifi.setOnClickListener(this);

		btn_setting = findViewById(R.id.btn_setting);
		btn_setting.setOnClickListener(this);

		img_setting = (ImageView) findViewById(R.id.img_setting);
		img_setting.setOnClickListener(this);
		img_report = (ImageView) findViewById(R.id.img_report);
		img_report.setOnClickListener(this);

		re_frezze = (RelativeLayout) findViewById(R.id.re_frezze);
		img_competition_cover = (ImageView) findViewById(R.id.img_competition_cover);

		avatar_info_bar = (AvatarInfoBar) findViewById(R.id.avatar_info_bar);

	}

	/**
	 * Both actions are plain strings, so senders must use exactly these values for the receiver to
	 * react.
	 */
	private void registReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_GET_LOGIN_USER_SUCCESS");
		filter.addAction("ACTION_REFRESH_NOTIFI_PROGRESS");
		registerReceiver(userReceiver, filter);
	}

	/**
	 * Rebuilds the profile UI from mUser: avatar bar, role flag, signature and a new pager
	 * adapter. It can run several times (after a detail load, a login broadcast or a settings
	 * result), and each run replaces the adapter and the page listener and returns to page 0. Does
	 * nothing when mUser is null.
	 */
	final void initUserData() {

		// === 初始化title =======
		// 拿用户数据 初始化
		if (mUser != null) {

			avatar_info_bar.initData(mUser);

			// isCoachUser is true only for role code TRAINER. The role code must be non-null,
			// because equals is called on it.
			if (mUser.getUserRoleCode().equals("TRAINER")) {
				isCoachUser = true;
			} else {
				isCoachUser = false;
			}
			if (mUser.getUserRoleCode().equals("TRAINER")) {
			}
			// A null signature leaves any earlier text and click listener on the view untouched.
			if (mUser.getSignature() != null) {
				tx_introduction_signature.setText(mUser.getSignature());
				tx_introduction_signature.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						SignatureDialog dialog = new SignatureDialog(mContext);
						dialog.setIntroText(mUser.getSignature());
						dialog.show();
					}
				});
				Log.d("fragment", "########tx_introduction_signature.getLineCount()#########"
						+ tx_introduction_signature.getLineCount());

			}

			// Own profile: three pages including tools, notification and settings buttons visible,
			// back button hidden.
			if (isLoginUser && !fromAvatarImage) {
				btn_notifi.setVisibility(View.VISIBLE);
				btn_back.setVisibility(View.GONE);
				img_report.setVisibility(View.GONE);
				img_setting.setVisibility(View.VISIBLE);
				btn_gym_tools.setVisibility(View.VISIBLE);
				// The third constructor argument is the page count and must match mTabCount, or
				// the offset arithmetic in onPageSelected and onClick breaks.
				mMySelfFragmentAdapter = new MySelfFragmentAdapter(
						getSupportFragmentManager(), mUser, 3);
				view_pager.setAdapter(mMySelfFragmentAdapter);// first_page
				view_pager.setOffscreenPageLimit(3);
				img_report.setVisibility(View.VISIBLE);
				mTabCount = 3;
				addListener();

				mMySelfFragmentAdapter.notifyDataSetChanged();

			} else {
				// Visitor layout: two pages with no tools page, back and report visible, radar,
				// notification and settings hidden.
				btn_back.setVisibility(View.VISIBLE);
				btn_notifi.setVisibility(View.GONE);
				btn_radar.setVisibility(View.GONE);
				img_report.setVisibility(View.VISIBLE);
				img_setting.setVisibility(View.GONE);
				btn_gym_tools.setVisibility(View.GONE);
				mMySelfFragmentAdapter = new MySelfFragmentAdapter(
						getSupportFragmentManager(), mUser, 2);
				view_pager.setAdapter(mMySelfFragmentAdapter);// first_page
				mTabCount = 2;
				view_pager.setOffscreenPageLimit(2);
				addListener();
				mMySelfFragmentAdapter.notifyDataSetChanged();
			}

			/**
			 * TabCount -2 动态 1 日历 TabCount -3 动态 2 日历 0 工具
			 * */
			switch (mTabCount) {
			case 2:
				btn_notifi.setVisibility(View.GONE);
				btn_back.setVisibility(View.VISIBLE);
				img_report.setVisibility(View.VISIBLE);
				img_setting.setVisibility(View.GONE);
				tools_navi_handle.setVisibility(View.GONE);
				dynamic_navi_handle.setVisibility(View.VISIBLE);
				calendar_navi_handle.setVisibility(View.INVISIBLE);
				break;
			case 3:
				btn_notifi.setVisibility(View.VISIBLE);
				btn_back.setVisibility(View.GONE);
				img_report.setVisibility(View.GONE);
				img_setting.setVisibility(View.VISIBLE);
				tools_navi_handle.setVisibility(View.VISIBLE);
				dynamic_navi_handle.setVisibility(View.INVISIBLE);
				calendar_navi_handle.setVisibility(View.INVISIBLE);
				break;
			}
			// Always starts on the first pager position, whatever page was shown before the
			// rebuild.
			view_pager.setCurrentItem(0);
		}
	}

	@Override
	public void setRootView() {

	}

	@Override
	public void initData() {

	}

	/**
	 * Handles taps in the report popup. For btn_report, menuWindow.getOwned() picks the action:
	 * false opens ReportActivity for this user, true sends a close-user request. Both need a
	 * login; otherwise LoginActivity opens.
	 */
	private OnClickListener itemsOnClick = new OnClickListener() {
		public void onClick(View v) {
			menuWindow.dismiss();
			switch (v.getId()) {
			case R.id.btn_cancel:
			case R.id.pop_layout:
				menuWindow.dismiss();
				break;
			case R.id.btn_report:
				// 举报和屏蔽

				if (!menuWindow.getOwned()) {
					if (AppManager.getInstance().isLogedIn()) {

						Intent it = new Intent(mContext, ReportActivity.class);
						it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						it.putExtra("report_type", ReportActivity.GET_USER);
						it.putExtra("report_id", mUser.getUserID());
						mContext.startActivity(it);
					} else {
						login();
					}
				} else {
					if (AppManager.getInstance().isLogedIn()) {
						CloseUserRequest request = new CloseUserRequest();
						request.setUserId(mUser.getUserID());
						CloseUserTask mTask = new CloseUserTask(
								MyselfActivity.this, request,
								new DataObserver<CloseUserResponse>() {

									@Override
									public void onLoadFinishObserver(
											CloseUserResponse closeUserResponse) {
										ToastUtils
												.show(mContext, "冻结成功！");
										// On success the cover and the re_frezze overlay appear,
										// and the pager's touch listener consumes its touches, so
										// it no longer swipes between pages.
										img_competition_cover
												.setVisibility(View.VISIBLE);

										view_pager
												.setOnTouchListener(new OnTouchListener() {

													@Override
													public boolean onTouch(
															View v,
															MotionEvent event) {

														return true;
													}
												});

										re_frezze.setVisibility(View.VISIBLE);

									}

									@Override
									public void onLoadFailObserver(
											String message, String reason) {
										ToastUtils
												.show(mContext, "冻结失败！");
									}
								});
						mTask.startRequest();
					} else {
						login();
					}
				}

				break;

			default:
				break;
			}
		}

	};

	@Override
	public void initWidget() {

	}

	/**
	 * Shows the action popup at the bottom of panel. The manager flag is true only when the stored
	 * signed-in user has role SYS_MANAGER, and false when no user details are stored.
	 */
	private void showreport(ViewPager panel) {

		boolean isManager = false;

		if (AppManager.getInstance().getUserDetailInfo() != null) {
			isManager = AppManager.getInstance().getUserDetailInfo().getUser()
					.getUserRoleCode().equals("SYS_MANAGER") ? true
					: false;
		}
		menuWindow = new ActionPopupWindow(this, itemsOnClick, true,
				isManager, 1);
		// 显示窗口
		menuWindow.showAtLocation(panel, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置

	}

	@Override
	public void widgetClick(View v) {

	}

	@Override
	public void initDataFromThread() {

	}

	/**
	 * Replaces any earlier page listener. onPageSelected turns a position into a role with 3 -
	 * mTabCount + index: with three tabs index 1 gives 1 (dynamic), with two tabs index 1 gives 2
	 * (calendar). The selected tab gets orange text, a pressed icon and a visible handle; the
	 * others turn gray.
	 */
	private void addListener() {

		view_pager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int index) {

				/**
				 * TabCount -2 动态 1 日历 TabCount -3 动态 2 日历 0 工具
				 * */

							switch (3 - mTabCount + index) {
							case 0:
								dyanmic_text.setTextColor(getResources()
										.getColor(R.color.light_gray6));
								calendar_text.setTextColor(getResources()
										.getColor(R.color.light_gray6));
								tools_text.setTextColor(getResources().getColor(
										R.color.light_orang7));
								setLeftDrawable(R.drawable.dynamic_nor,
										dyanmic_text);
								setLeftDrawable(R.drawable.calenda_nor,
										calendar_text);
								setLeftDrawable(R.drawable.tool_press,
										tools_text);
								dynamic_navi_handle.setVisibility(View.INVISIBLE);
								calendar_navi_handle
										.setVisibility(View.INVISIBLE);
								tools_navi_handle.setVisibility(View.VISIBLE);

								break;

							case 1:
								dyanmic_text.setTextColor(getResources()
										.getColor(R.color.light_orang7));
								calendar_text.setTextColor(getResources()
										.getColor(R.color.light_gray6));
								tools_text.setTextColor(getResources().getColor(
										R.color.light_gray6));
								setLeftDrawable(R.drawable.dynamic_press,
										dyanmic_text);
								setLeftDrawable(R.drawable.calenda_nor,
										calendar_text);
								setLeftDrawable(R.drawable.tool_nor, tools_text);

								dynamic_navi_handle.setVisibility(View.VISIBLE);
								calendar_navi_handle
										.setVisibility(View.INVISIBLE);
								tools_navi_handle.setVisibility(View.INVISIBLE);

								break;

							case 2:
								dyanmic_text.setTextColor(getResources()
										.getColor(R.color.light_gray6));
								calendar_text.setTextColor(getResources()
										.getColor(R.color.light_orang7));
								tools_text.setTextColor(getResources().getColor(
										R.color.light_gray6));
								setLeftDrawable(R.drawable.dynamic_nor,
										dyanmic_text);
								setLeftDrawable(R.drawable.calenda_press,
										calendar_text);
								setLeftDrawable(R.drawable.tool_nor, tools_text);
								dynamic_navi_handle.setVisibility(View.INVISIBLE);
								calendar_navi_handle
										.setVisibility(View.VISIBLE);
								tools_navi_handle.setVisibility(View.INVISIBLE);
								// Selecting the calendar tab also asks the adapter to refresh its
								// calendar page.
								mMySelfFragmentAdapter.updateCalendar();

								break;

							}

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

	}

	/**
	 * 设置文字左侧图标
	 */
	final void setLeftDrawable(int leftId, TextView v) {

		// setCompoundDrawables uses the drawable's own bounds, so they are first set to its
		// minimum size; with empty bounds the icon would not show.
		Drawable draw_left = getResources().getDrawable(leftId);
		draw_left.setBounds(0, 0, draw_left.getMinimumWidth(),
				draw_left.getMinimumHeight());
		v.setCompoundDrawables(draw_left, null, null, null);

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private boolean isReadMessage;
	private boolean isReadMessageMoment;

	@Override
	protected void onResume() {
		super.onResume();
		// A true flag (set by the notification broadcast) shows the pressed icon shaking. A false
		// flag (cleared when the message center opens) shows the normal icon with the animation
		// cleared.
		isReadMessage = PrefsUtils.getBoolean2(MyselfActivity.this,
				"IS_READ_MESSAGE", false);
		isReadMessageMoment = PrefsUtils.getBoolean2(MyselfActivity.this,
				"IS_READ_MESSAGE", false);
		if (!isReadMessage && !isReadMessageMoment) {
			btn_notifi.clearAnimation();
			btn_notifi.setImageResource(R.drawable.message_center_nor);
		} else {
			btn_notifi.setImageResource(R.drawable.message_center_press);
			Animation shakeAnimation = AnimationUtils.loadAnimation(
					MyselfActivity.this, R.anim.item_shake);
			shakeAnimation.reset();
			shakeAnimation.setFillAfter(true);// 使得动画完之后保持状态不变
			btn_notifi.startAnimation(shakeAnimation);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pairs with registReceiver in onCreate. Unregistering a receiver that was never
		// registered throws, so registration must stay unconditional.
		unregisterReceiver(userReceiver);
		NotificationBroadcaster.getInstance().noop();
		KJActivityStack.create().finishActivity((Activity) this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_gym_dynamic:
		case R.id.dyanmic_text:
			// Turns a role into a position as role - (3 - mTabCount); dynamic is position 1 with
			// three tabs and 0 with two, and calendar is 2 with three tabs and 1 with two.
			view_pager.setCurrentItem(1 - (3 - mTabCount));
			view_pager.setCurrentItem(1 - (3 - mTabCount));
			break;
		case R.id.btn_gym_calendar:
		case R.id.calendar_text:
			view_pager.setCurrentItem(2 - (3 - mTabCount));
			view_pager.setCurrentItem(2 - (3 - mTabCount));
			break;
		case R.id.btn_gym_tools:
		case R.id.tools_text:
			// Tools is position 0, and its button is only visible in the three-tab layout.
			view_pager.setCurrentItem(0);
			view_pager.setCurrentItem(0);
			break;
		case R.id.btn_back:
			finish();
			break;

		case R.id.img_setting:
			// onActivityResult does not check this request code and reacts to any RESULT_OK.
			startActivityForResult(
					new Intent(mContext, SettingActivity2.class),
					3009);
			break;
		case R.id.img_report:
			if (AppManager.getInstance().isLogedIn()) {
				showreport(view_pager);
			} else {
				login();
			}
			break;

		case R.id.btn_radar: {
			startActivity(new Intent(mContext, RadarActivity.class));
		}
			break;
		case R.id.btn_notifi:
			// 进入消息中心
			PrefsUtils.putBoolean2(this, "IS_READ_MESSAGE", false);
			// Clearing the flag just above makes onResume show the normal icon when the user comes
			// back from the message center.
			startActivity(new Intent(mContext, NewsCenterActivity.class));
			break;

		case R.id.user_avatar_img:
			// 查看大图
			if (mUser != null && mUser.getHeadImgURL() != null) {
				BitmapUtils.showImage(mContext, mUser.getHeadImgURL());
			}
			break;
		}
	}

	final void login() {
		// Opens LoginActivity with a boolean extra set to true, leaving this screen on the back
		// stack.
		Intent login = new Intent(this, LoginActivity.class);
		login.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION",
				true);
		startActivity(login);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked. Any RESULT_OK reloads mUser's details, stores the
		// response in AppManager as the user detail info, and rebuilds the UI. Other codes, or a
		// null mUser, do nothing.
		switch (resultCode) {

		case RESULT_OK: {
			if (mUser != null) {
				GetUserDetailRequest request = new GetUserDetailRequest();
				request.setAccount(mUser.getUserID());
				UserDetailLoader getUserDetailTask = new UserDetailLoader(
						MyselfActivity.this, request,
						new DataObserver<GetUserDetailResponse>() {

							@Override
							public void onLoadFinishObserver(
									GetUserDetailResponse response) {
								AppManager.getInstance().setUserDetailInfo(
										response);
								mUser = response.getUser();
								initUserData();
							}

							@Override
							public void onLoadFailObserver(String message,
									String reason) {

							}
						});
				getUserDetailTask.startRequest();
				break;
			}
		}
		}
	}

}
