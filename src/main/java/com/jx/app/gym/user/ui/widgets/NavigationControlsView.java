/*
 * Bottom navigation bar that switches TabHost tabs, folds and unfolds a menu of composer buttons,
 * shows a fading notification message and animates an upload-progress indicator. Clicks on the
 * four page buttons move through the five page types, and setCurrentPage redraws the button icons
 * so each button shows the page it leads to. The page type constants double as tab indices, so
 * setTabHost must be called before any page button is clicked. Broadcasts with action
 * command_notify_msg go to a NotifyReceiver registered during construction, and progress refreshes
 * are posted through the replaceable handler field.
 */
package com.jx.app.gym.user.ui.widgets;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.jx.app.gym.anim.MenuAnimator;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.release.SelectReleaseTypeActivity;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.gym.entity.account.User;

public class NavigationControlsView extends LinearLayout implements View.OnClickListener {

	/**
	 * Page types, also passed as tab indices to mTabHost.setCurrentTab, so the TabHost tabs must
	 * be added in this order: 0 myself, 1 house, 2 start, 3 knowledge, 4 home page.
	 */
	public static final int PAGE_TYPE_GYM_MYSELFE = 0;
	public static final int PAGE_TYPE_GYM_HOUSE = 1;
	public static final int PAGE_TYPE_GYM_START = 2;
	public static final int PAGE_TYPE_GYM_KNOWLEDGE = 3;
	public static final int PAGE_TYPE_HOME_PAGE = 4;

	/**
	 * Starts as the start page; setCurrentPage overwrites it and onClick reads it to choose where
	 * each button leads.
	 */
	private int mCurrentPageType = PAGE_TYPE_GYM_START;

	private TabHost mTabHost;

	ImageButton btn_main_page1;
	ImageButton btn_main_page2;
	ImageButton btn_main_page3;
	ImageButton btn_main_page4;
	ImageButton btn_release;
	ImageView img_progressIndicator;
	RelativeLayout progressLayout;
	TextView progressText;

	/**
	 * Static, so each constructed bar overwrites it and setVisible acts on the layout of the most
	 * recently constructed bar; it is null until one exists.
	 */
	private static RelativeLayout re_navigation;
	private RelativeLayout composerButtonsWrapper;
	private RelativeLayout composerButtonsShowHideButton;
	private ImageView composerButtonsShowHideButtonIcon;
	boolean progressAnimationStarted;
	TranslateAnimation tAnim = null;
	/**
	 * True while the composer menu is unfolded; foldFolders only animates when it is set, and both
	 * foldFolders and openFolders flip it.
	 */
	boolean areButtonsShowing = false;
	private Activity mCurrentActivity;
	private int mCurrentIndex = PAGE_TYPE_GYM_START;

	private static final int MSG_REFRESH_UPLOADPROGRESS = 0;
	private RelativeLayout button_middleView;
	public static final int FOLD_FOLDERS = 0x000004;

	public static final String command_foldFolders = "fold";
	public static final String command_action_destroy = "command_action_destroy";
	public static final String command_notify_msg = "command_notify_msg";
	public static final String command_parameter_msg_content = "notify_msg_content";
	private NavigationNotifyMsgView notify_msg_content;

	/**
	 * Built at field initialization with this view, then registered for command_notify_msg
	 * broadcasts in initView.
	 */
	private BroadcastReceiver mNotifyMsgReceiver = new NotifyReceiver(
			NavigationControlsView.this);

	public NavigationControlsView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.widgets_navigation_control, this);
		// Requires an Activity context; any other Context makes this cast throw
		// ClassCastException.
		mCurrentActivity = (Activity) context;
		initView();
	}

	public NavigationControlsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(
				R.layout.widgets_navigation_control, this);
		mCurrentActivity = (Activity) context;
		initView();
	}

	public NavigationControlsView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(
				R.layout.widgets_navigation_control, this);
		mCurrentActivity = (Activity) context;
		initView();
	}

	/**
	 * 提示通知的消息文字
	 * 
	 * @param _msg
	 */
	final void showNotifyMst(String _msg) {
		// The text is set and the view made visible before the fade animation starts on it.
		notify_msg_content.setNotify_msg_show_text(_msg);
		notify_msg_content.setVisibility(View.VISIBLE);
		Animation mAnimation = AnimationUtils.loadAnimation(
				AppManager.getInstance(), R.anim.notify_msg_from_show_to_gone);
		// fillAfter keeps the animation's final frame on screen after it ends.
		mAnimation.setFillAfter(true);
		notify_msg_content.startAnimation(mAnimation);
		notify_msg_content.setVisibility(View.INVISIBLE);
	}

	/**
	 * Posting target for sendRefreshProgress; setHandler can replace it, and getHandler overrides
	 * View.getHandler to return this field instead of the view's attached handler.
	 */
	Handler handler = new ProgressHandler(this);

	@Override
	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Clears the flag and cancels tAnim, which initView creates, so this works any time after
	 * construction.
	 */
	final void stopProgressAnimation() {
		progressAnimationStarted = false;
		tAnim.cancel();
	}

	/**
	 * Binds the inflated layout's views, wires click listeners, creates the indicator animation,
	 * hides the upload progress block and registers the broadcast receiver; it runs once per
	 * constructor after inflation, so every lookup depends on ids in widgets_navigation_control.
	 */
	private void initView() {

		re_navigation = (RelativeLayout) findViewById(R.id.re_navigation);
		re_navigation.setVisibility(View.VISIBLE);

		composerButtonsWrapper = (RelativeLayout) findViewById(R.id.composer_buttons_wrapper);
		composerButtonsShowHideButton = (RelativeLayout) findViewById(R.id.composer_buttons_show_hide_button);
		composerButtonsShowHideButtonIcon = (ImageView) findViewById(R.id.composer_buttons_show_hide_button_icon);

		btn_main_page1 = (ImageButton) findViewById(R.id.btn_main_page1);
		btn_main_page2 = (ImageButton) findViewById(R.id.btn_main_page2);
		btn_main_page3 = (ImageButton) findViewById(R.id.btn_main_page3);
		btn_main_page4 = (ImageButton) findViewById(R.id.btn_main_page4);
		btn_release = (ImageButton) findViewById(R.id.btn_release);
		btn_main_page1.setOnClickListener(this);
		btn_main_page2.setOnClickListener(this);
		btn_main_page3.setOnClickListener(this);
		btn_main_page4.setOnClickListener(this);
		btn_release.setOnClickListener(this);

		progressLayout = (RelativeLayout) findViewById(R.id.uploadProgress);
		notify_msg_content = (NavigationNotifyMsgView) findViewById(R.id.notifyMsgView);

		button_middleView = (RelativeLayout) findViewById(R.id.button_middleView);
		button_middleView.setOnClickListener(this);
		// Moves vertically from 28 px below to 14 px above the indicator's position, with no
		// horizontal movement; duration and interpolator are set later in startAnimation.
		tAnim = new TranslateAnimation(0, 0, 28, -14);
		progressLayout.setVisibility(View.GONE);
		img_progressIndicator = (ImageView) findViewById(R.id.uploadIndicator);
		progressText = (TextView) findViewById(R.id.progress_show_text);

		composerButtonsShowHideButton
				.setOnClickListener(new FoldToggleListener(
						NavigationControlsView.this));
		registNotifyMsgReceiver();
	}

	private void registNotifyMsgReceiver() {

		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction(command_notify_msg);
		// Registered against the view's context, the hosting Activity, once per constructed bar.
		getContext().registerReceiver(mNotifyMsgReceiver, mIntentFilter);
	}

	/**
	 * The middle overlay and release button are hidden on every call, even when the menu is
	 * already folded; the menu hide, the reverse rotation from -270 to 0 degrees over 300 ms and
	 * the icon swap only run when areButtonsShowing is true, so a second call only rehides the two
	 * views.
	 */
	final void foldFolders() {
		button_middleView.setVisibility(View.GONE);
		btn_release.setVisibility(View.GONE);
		if (areButtonsShowing) {
			MenuAnimator.hideMenu(composerButtonsWrapper, 300);

			composerButtonsShowHideButtonIcon.startAnimation(MenuAnimator
					.createRotateAnimation(-270, 0, 300));
			areButtonsShowing = !areButtonsShowing;
			composerButtonsShowHideButtonIcon
					.setImageResource(R.drawable.navi_logo_light);
		}
	}

	/**
	 * Flips areButtonsShowing without checking it, so the flag matches the menu only when this is
	 * called from the folded state.
	 */
	final void openFolders() {
		MenuAnimator.showMenu(composerButtonsWrapper, 300);

		composerButtonsShowHideButtonIcon.startAnimation(MenuAnimator
				.createRotateAnimation(0, -270, 300));
		areButtonsShowing = !areButtonsShowing;
		composerButtonsShowHideButtonIcon
				.setImageResource(R.drawable.navi_logo_gray);
		button_middleView.setVisibility(View.VISIBLE);
		btn_release.setVisibility(View.VISIBLE);
	}

	/**
	 * Reuses the single tAnim instance: each call sets it to 2000 ms with ease-in-out and attaches
	 * a fresh IndicatorAnimationListener before starting it on the indicator.
	 */
	final void startAnimation() {
		progressAnimationStarted = true;
		tAnim.setDuration(2000);
		tAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		tAnim.setAnimationListener(new IndicatorAnimationListener(
				NavigationControlsView.this));
		img_progressIndicator.startAnimation(tAnim);
	}

	/**
	 * Must be called before any page button is clicked, since onClick calls
	 * mTabHost.setCurrentTab; it folds the menu and sets icons for currentPage but does not switch
	 * the tab itself.
	 */
	public void setTabHost(TabHost tabHost, int currentPage) {
		mTabHost = tabHost;
		setCurrentPage(currentPage);
	}

	/**
	 * Folds the menu, then gives the four buttons the icons of the four pages other than pageType,
	 * matching where onClick sends each button. Example: on PAGE_TYPE_GYM_START, button 1 shows
	 * myself, 2 house, 3 knowledge and 4 the release icon that leads to the home page. An unknown
	 * value still folds the menu and leaves the icons unchanged.
	 */
	private void setCurrentPage(int pageType) {
		mCurrentPageType = pageType;
		foldFolders();
		switch (pageType) {
		case PAGE_TYPE_GYM_MYSELFE:

			btn_main_page1.setImageResource(R.drawable.btn_nav_gym_house);
			btn_main_page2
					.setImageResource(R.drawable.btn_nav_gym_start_selector);
			btn_main_page3
					.setImageResource(R.drawable.btn_nav_gym_knowledge_selector);
			btn_main_page4.setImageResource(R.drawable.btn_nav_release_selector);

			break;

		case PAGE_TYPE_GYM_HOUSE:

			btn_main_page1.setImageResource(R.drawable.btn_nav_myself_selector);
			btn_main_page2
					.setImageResource(R.drawable.btn_nav_gym_start_selector);
			btn_main_page3
					.setImageResource(R.drawable.btn_nav_gym_knowledge_selector);
			btn_main_page4.setImageResource(R.drawable.btn_nav_release_selector);

			break;

		case PAGE_TYPE_GYM_START:

			btn_main_page1.setImageResource(R.drawable.btn_nav_myself_selector);
			btn_main_page2.setImageResource(R.drawable.btn_nav_gym_house);
			btn_main_page3
					.setImageResource(R.drawable.btn_nav_gym_knowledge_selector);
			btn_main_page4.setImageResource(R.drawable.btn_nav_release_selector);
			break;

		case PAGE_TYPE_GYM_KNOWLEDGE:

			btn_main_page1.setImageResource(R.drawable.btn_nav_myself_selector);
			btn_main_page2.setImageResource(R.drawable.btn_nav_gym_house);
			btn_main_page3
					.setImageResource(R.drawable.btn_nav_gym_start_selector);
			btn_main_page4.setImageResource(R.drawable.btn_nav_release_selector);

			break;

		case PAGE_TYPE_HOME_PAGE:

			btn_main_page1.setImageResource(R.drawable.btn_nav_myself_selector);
			btn_main_page2.setImageResource(R.drawable.btn_nav_gym_house);
			btn_main_page3
					.setImageResource(R.drawable.btn_nav_gym_start_selector);
			btn_main_page4
					.setImageResource(R.drawable.btn_nav_gym_knowledge_selector);

			break;

		default:
			break;
		}
	}

	/**
	 * Opens LoginActivity with a boolean extra set to true; every action here that needs a
	 * logged-in user ends up here.
	 */
	private void login() {
		Intent loginIntent = new Intent(getContext(), LoginActivity.class);
		loginIntent.putExtra(
				"KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION",
				true);
		getContext().startActivity(loginIntent);
	}

	/**
	 * Each page button sets mCurrentPageType and mCurrentIndex to the same new value, redraws the
	 * icons, then switches the tab; icons and destinations agree, so the current page never
	 * appears among the buttons.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_main_page1:
			// With no cached user detail info the inner switch is skipped and control falls
			// through to login() below; with it cached, the break after the inner switch leaves
			// onClick before login() is reached.
			if (null != AppManager.getInstance().getUserDetailInfo()) {
				Log.d("cachedata",
						"######null != AppManager.getInstance().getUserDetailInfo()###############");
				// user can still be null inside cached detail info; the house, start and knowledge
				// branches then ask for login, while the myself and home page branches switch
				// without checking it.
				User user = AppManager.getInstance().getUserDetailInfo()
						.getUser();
				switch (mCurrentPageType) {
				case PAGE_TYPE_GYM_MYSELFE:
					mCurrentIndex = PAGE_TYPE_GYM_HOUSE;
					mCurrentPageType = PAGE_TYPE_GYM_HOUSE;

					setCurrentPage(mCurrentPageType);
					mTabHost.setCurrentTab(mCurrentIndex);

					break;
				case PAGE_TYPE_GYM_HOUSE:
					if (user != null) {
						mCurrentIndex = PAGE_TYPE_GYM_MYSELFE;
						mCurrentPageType = PAGE_TYPE_GYM_MYSELFE;

						setCurrentPage(mCurrentPageType);
						mTabHost.setCurrentTab(mCurrentIndex);
					} else {
						login();
					}
					break;
				case PAGE_TYPE_GYM_START:
					if (user != null) {
						mCurrentIndex = PAGE_TYPE_GYM_MYSELFE;
						mCurrentPageType = PAGE_TYPE_GYM_MYSELFE;

						setCurrentPage(mCurrentPageType);
						mTabHost.setCurrentTab(mCurrentIndex);
					} else {
						login();
					}
					break;

				case PAGE_TYPE_GYM_KNOWLEDGE:
					if (user != null) {
						mCurrentIndex = PAGE_TYPE_GYM_MYSELFE;
						mCurrentPageType = PAGE_TYPE_GYM_MYSELFE;

						setCurrentPage(mCurrentPageType);
						mTabHost.setCurrentTab(mCurrentIndex);
					} else {
						login();
					}

					break;
				case PAGE_TYPE_HOME_PAGE:
					mCurrentIndex = PAGE_TYPE_GYM_MYSELFE;
					mCurrentPageType = PAGE_TYPE_GYM_MYSELFE;

					setCurrentPage(mCurrentPageType);
					mTabHost.setCurrentTab(mCurrentIndex);

					break;

				default:

					break;
				}
				break;
			}

			Log.d("cachedata",
					"######btn_main_page1  login()###############");
			login();

			break;

		case R.id.btn_main_page2:
			// Toggles between start and house: from myself or house it goes to start, and from
			// start, knowledge or home page it goes to house.
			switch (mCurrentPageType) {
			case PAGE_TYPE_GYM_MYSELFE:
				mCurrentIndex = PAGE_TYPE_GYM_START;
				mCurrentPageType = PAGE_TYPE_GYM_START;
				break;
			case PAGE_TYPE_GYM_HOUSE:
				mCurrentIndex = PAGE_TYPE_GYM_START;
				mCurrentPageType = PAGE_TYPE_GYM_START;
				break;
			case PAGE_TYPE_GYM_START:
				mCurrentIndex = PAGE_TYPE_GYM_HOUSE;
				mCurrentPageType = PAGE_TYPE_GYM_HOUSE;
				break;
			case PAGE_TYPE_GYM_KNOWLEDGE:
				mCurrentIndex = PAGE_TYPE_GYM_HOUSE;
				mCurrentPageType = PAGE_TYPE_GYM_HOUSE;
				break;
			case PAGE_TYPE_HOME_PAGE:
				mCurrentIndex = PAGE_TYPE_GYM_HOUSE;
				mCurrentPageType = PAGE_TYPE_GYM_HOUSE;
				break;

			default:
				break;
			}
			setCurrentPage(mCurrentPageType);
			mTabHost.setCurrentTab(mCurrentIndex);
			break;

		case R.id.btn_main_page3:

			// From myself, house or start it goes to knowledge; from knowledge or home page it
			// goes to start.
			switch (mCurrentPageType) {
			case PAGE_TYPE_GYM_MYSELFE:
				mCurrentIndex = PAGE_TYPE_GYM_KNOWLEDGE;
				mCurrentPageType = PAGE_TYPE_GYM_KNOWLEDGE;
				break;
			case PAGE_TYPE_GYM_HOUSE:
				mCurrentIndex = PAGE_TYPE_GYM_KNOWLEDGE;
				mCurrentPageType = PAGE_TYPE_GYM_KNOWLEDGE;
				break;
			case PAGE_TYPE_GYM_START:
				mCurrentIndex = PAGE_TYPE_GYM_KNOWLEDGE;
				mCurrentPageType = PAGE_TYPE_GYM_KNOWLEDGE;
				break;
			case PAGE_TYPE_GYM_KNOWLEDGE:
				mCurrentIndex = PAGE_TYPE_GYM_START;
				mCurrentPageType = PAGE_TYPE_GYM_START;
				break;
			case PAGE_TYPE_HOME_PAGE:
				mCurrentIndex = PAGE_TYPE_GYM_START;
				mCurrentPageType = PAGE_TYPE_GYM_START;
				break;

			default:
				break;
			}
			setCurrentPage(mCurrentPageType);
			mTabHost.setCurrentTab(mCurrentIndex);
			break;

		case R.id.btn_main_page4:

			// Every page but the home page goes to the home page; the home page goes to knowledge,
			// matching the knowledge icon button 4 shows there.
			switch (mCurrentPageType) {
			case PAGE_TYPE_GYM_MYSELFE:
				mCurrentIndex = PAGE_TYPE_HOME_PAGE;
				mCurrentPageType = PAGE_TYPE_HOME_PAGE;
				break;
			case PAGE_TYPE_GYM_HOUSE:
				mCurrentIndex = PAGE_TYPE_HOME_PAGE;
				mCurrentPageType = PAGE_TYPE_HOME_PAGE;
				break;
			case PAGE_TYPE_GYM_START:
				mCurrentIndex = PAGE_TYPE_HOME_PAGE;
				mCurrentPageType = PAGE_TYPE_HOME_PAGE;
				break;
			case PAGE_TYPE_GYM_KNOWLEDGE:
				mCurrentIndex = PAGE_TYPE_HOME_PAGE;
				mCurrentPageType = PAGE_TYPE_HOME_PAGE;
				break;
			case PAGE_TYPE_HOME_PAGE:
				mCurrentIndex = PAGE_TYPE_GYM_KNOWLEDGE;
				mCurrentPageType = PAGE_TYPE_GYM_KNOWLEDGE;
				break;
			default:
				break;
			}
			Log.d("temp",
					"######mCurrentPageType##########" + mCurrentPageType);
			setCurrentPage(mCurrentPageType);
			mTabHost.setCurrentTab(mCurrentIndex);
			break;

		case R.id.btn_release:
			// Release needs cached user detail info; the menu is folded before
			// SelectReleaseTypeActivity starts.
			if (null != AppManager.getInstance().getUserDetailInfo()) {
				foldFolders();
				Intent releaseIntent = new Intent(getContext(),
						SelectReleaseTypeActivity.class);
				getContext().startActivity(releaseIntent);
			} else {
				login();
			}
			break;

		case R.id.button_middleView:
			button_middleView.setVisibility(View.GONE);
			foldFolders();
			break;

		default:
			break;
		}
	}

	/**
	 * Posts a ProgressStarter to the current handler field with a 1000 ms delay; if setHandler
	 * replaced it, the new handler receives the post.
	 */
	public void sendRefreshProgress() {
		handler.postDelayed(new ProgressStarter(this), 1000);
	}

	/**
	 * Changes the visibility of re_navigation from the most recently constructed bar, and throws
	 * NullPointerException if no bar has been constructed yet.
	 */
	public static void setVisible(int Visible) {
		re_navigation.setVisibility(Visible);

	}
}
