/*
 * Main screen that hosts a view pager of moment tabs under a title bar, handles tab, release and
 * menu clicks, and listens for a love-dialog broadcast. onCreate first looks up the views, then
 * sets the page listener, then attaches the pager adapter, registers the receiver and asks the
 * Umeng update agent to check for updates. Both pause and stop broadcast a stop-video intent
 * through AppManager. A back key press is intercepted to show an exit confirmation. The release
 * controls go to the login screen when no user is logged in.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.CustomTextView;
import com.jx.app.gym.ui.widgets.SelectionDialog;
import com.jx.app.gym.user.NotificationUtils.NotificationBroadcaster;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.LoginRequiredClickListener;
import com.jx.app.gym.user.ui.base.NoLoginBaseFragmentActivity;
import com.jx.app.gym.user.ui.release.SelectReleaseTypeActivity;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.utils.FileLogger;
import com.umeng.update.UmengUpdateAgent;

import org.kymjs.kjframe.ui.I_KJActivity;
import org.kymjs.kjframe.ui.KJActivityStack;

/**
 * Home screen holding the moment pager; it registers itself with KJActivityStack on create and passes itself
 * back to it on destroy.
 */
public class GymStarActivity extends NoLoginBaseFragmentActivity implements View.OnClickListener, I_KJActivity {

	/**
	 * Pager page indices; the tab clicks in onClick pass them to setCurrentItem.
	 */
	public static final int TAB_FRIENDS = 0;
	public static final int TAB_NEIGHBOR = 1;
	public static final int TAB_SHE = 2;
	private ViewPager viewPager;
	CustomTextView friendsTab;
	CustomTextView neighborTab;
	CustomTextView sheTab;
	ActionMenuDialog fragmentAdapter;
	RelativeLayout titleBarLayout;
	private RelativeLayout viewPagerLayout;
	private TextView releaseButton;
	Context activityContext;
	private RelativeLayout addNewWrapper;

	/**
	 * Built when the instance is constructed; registered in onCreate for the love-dialog action
	 * and unregistered in onDestroy.
	 */
	private BroadcastReceiver showLoveDialogReceiver = new LoveDialogReceiver(this);

	private SharedPreferences preferences;
	private Handler handler;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_gym_start);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		// When the activity is being recreated from a saved state, the process kills itself
		// instead of continuing with the restored instance.
		if (arg0 != null) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}

		KJActivityStack.create().addActivity((I_KJActivity) this);
		activityContext = this;

		titleBarLayout = (RelativeLayout) findViewById(R.id.titleBarLayout);
		viewPagerLayout = (RelativeLayout) findViewById(R.id.viewPagerLayout);

		// The adapter gets the title bar layout before it is attached; initViews must run before
		// setAdapter because viewPager is only looked up there.
		MomentPagerAdapter adapter2 = new MomentPagerAdapter(getSupportFragmentManager());
		adapter2.setLayout(titleBarLayout);
		initViews();
		setupPageListener();
		viewPager.setAdapter(adapter2);
		// With a limit of two, every one of the three tab indices is within reach of the current
		// page, so all of them stay alive off screen.
		viewPager.setOffscreenPageLimit(2);

		// Registered only after the pager is set up; the matching unregister is in onDestroy,
		// after finishActivity.
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_SHOW_LOVE_DIALOG");
		registerReceiver(showLoveDialogReceiver, filter);

		// Resets the agent to defaults, then shows the update prompt automatically, asks for full
		// rather than delta packages, and only checks on Wi-Fi.
		UmengUpdateAgent.setDefault();
		UmengUpdateAgent.setUpdateAutoPopup(true);
		UmengUpdateAgent.setDeltaUpdate(false);
		UmengUpdateAgent.setUpdateOnlyWifi(true);
		UmengUpdateAgent.update(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Sent on pause and again on stop, so receivers get the stop request twice when the screen
		// goes to the background.
		sendStopVideoBroadcast();
	}

	@Override
	protected void onResume() {
		super.onResume();
		FileLogger.getInstance().logDebug("the gym star activity resume invoked.....zzzyyyggg...");
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	public void sendStopVideoBroadcast() {
		Intent intent = new Intent("KEYWORDS_REGISTED_RECEIVER_STOP_PLAYING_VIDEO");
		AppManager.getInstance().sendBroadcast(intent);
	}

	@Override
	public void onStop() {
		super.onStop();
		sendStopVideoBroadcast();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		NotificationBroadcaster.getInstance().noop();
		// Undoes the registration with KJActivityStack made in onCreate.
		KJActivityStack.create().finishActivity((Activity) GymStarActivity.this);
		if (showLoveDialogReceiver != null)
			unregisterReceiver(showLoveDialogReceiver);
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		friendsTab = (CustomTextView) findViewById(R.id.tx_friends);
		friendsTab.setOnClickListener(this);
		neighborTab = (CustomTextView) findViewById(R.id.tx_neighbor);
		neighborTab.setOnClickListener(this);
		sheTab = (CustomTextView) findViewById(R.id.tx_she);
		addNewWrapper = (RelativeLayout) findViewById(R.id.addNewWrapper);
		releaseButton = (TextView) findViewById(R.id.btn_release);
		addNewWrapper.setOnClickListener(this);
		releaseButton.setOnClickListener(this);
		findViewById(R.id.img_menu).setOnClickListener(helper);

	}

	private void setupPageListener() {
		viewPager.setOnPageChangeListener(new PageSelectListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here to show the exit confirmation instead. Other keys go to the
		// superclass, but false is returned whatever the superclass decided.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		} else {
			super.onKeyDown(keyCode, event);
			return false;
		}
	}

	protected void showExitDialog() {
		SelectionDialog dialog = new SelectionDialog(GymStarActivity.this);
		dialog.setHintText(getString(R.string.str_ask_for_exit));
		dialog.setCancelButton(getString(R.string.str_cancle), new DialogClickListener(this, dialog));
		// Cancel's listener gets the dialog itself, while confirm hands control to
		// BackClickListener with this activity.
		dialog.setConfirmButton(getString(R.string.str_confirm), new BackClickListener(GymStarActivity.this));
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Directories are cleaned after the superclass handles back, then the context is passed to
		// KJActivityStack.AppExit.
		AppManager.getInstance().cleanDirs();
		KJActivityStack.create().AppExit(activityContext);
	}

	/**
	 * These framework hooks stay empty; all setup happens in onCreate.
	 */
	@Override
	public void setRootView() {
	}

	@Override
	public void initData() {
	}

	@Override
	public void initDataFromThread() {
	}

	@Override
	public void initWidget() {
	}

	@Override
	public void widgetClick(View v) {

	}

	/**
	 * Login-gated listener for the menu icon; it is created at instance construction, so it is
	 * already set when initViews attaches it.
	 */
	private LoginRequiredClickListener helper = new MainMenuPopupHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tx_friends:
			viewPager.setCurrentItem(TAB_FRIENDS);
			break;
		case R.id.tx_neighbor:
			viewPager.setCurrentItem(TAB_NEIGHBOR);
			break;
		// The wrapper and the release button share one path: with a login they open the
		// release-type picker, sliding it in from the bottom right; without one they send the user
		// to log in.
		case R.id.addNewWrapper:
		case R.id.btn_release:
			if (AppManager.getInstance().isLogedIn()) {
				Intent intent = new Intent(GymStarActivity.this, SelectReleaseTypeActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_right_bottom_in, R.anim.push_hold);
			} else {
				goToLogin();
			}
			break;
		}
	}

	private void goToLogin() {
		Intent intent = new Intent(GymStarActivity.this, LoginActivity.class);
		// The interrupted-login flag extra is set to true, and the login screen is started without
		// waiting for a result.
		intent.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", true);
		startActivity(intent);
		
	}
}
