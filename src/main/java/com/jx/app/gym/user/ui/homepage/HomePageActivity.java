/*
 * Drives the home screen: a rotating ad banner with page dots, a row of live channels, a grid of
 * entries switched by three tabs, a city title bar and two knowledge shortcuts. initData looks up
 * views first, then fills each section from JSON cached in preferences before starting the
 * matching network request, so stale content appears at once and fresh content arrives through the
 * observers. Those observer and listener classes each receive this activity and reach its
 * package-visible members. A broadcast receiver registered at startup is unregistered in
 * onDestroy, and the back key asks for confirmation instead of leaving.
 */
package com.jx.app.gym.user.ui.homepage;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.util.DensityUtil;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.localdb.UserLoacalSetting;
import com.jx.app.gym.request.GetHomePageInfoTask;
import com.jx.app.gym.request.SelectionDataBlockLoader;
import com.jx.app.gym.request.ServiceListLoader;
import com.jx.app.gym.ui.widgets.PullDownScrollView;
import com.jx.app.gym.ui.widgets.RefreshTopView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.LoginRequiredClickListener;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.user.ui.city.CityTitleBar;
import com.jx.app.gym.user.ui.gymstar.KnowledgeFqaActivity;
import com.jx.app.gym.user.ui.gymstar.KnowledgeMomentListActivity;
import com.jx.app.gym.user.ui.gymstar.ActionMenuDialog;
import com.jx.app.gym.user.ui.item.ItemHomePageLiveChannel;
import com.jx.app.gym.user.ui.widgets.MyViewPager;
import com.jx.app.gym.user.ui.widgets.NavigationControlsView;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.common.util.JsonUtil;
import com.jx.gym.co.homepage.GetHomePageInfoRequest;
import com.jx.gym.co.homepage.GetHomePageInfoResponse;
import com.jx.gym.co.service.GetServiceListRequest;
import com.jx.gym.co.service.GetServiceListResponse;
import com.jx.gym.co.staticdata.GetSelectionDataBlockRequest;
import com.jx.gym.co.staticdata.GetSelectionDataBlockResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.homepage.AD;
import com.jx.gym.entity.homepage.LiveChannel;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.staticdata.SelectionDataRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomePageActivity extends NoLoginBaseActivity {

	public static final int PAGE_ONE = 0;
	public static final int PAGE_TWO = 1;
	public static final int PAGE_THREE = 2;


	private LinearLayout liveChannelsLayout;
	/**
	 * 主页引导页中的三个个四边形以及各自的文字
	 */

	private ImageView buildBodyArrow;
	private ImageView buildBodyArrowBg;

	private ImageView runningRecoveryArrow;
	private ImageView runningRecoveryArrowBg;

	private ImageView fashionRunArrow;
	private RelativeLayout menuButton;
	private ImageView fashionRunArrowBg;

	private TextView buildText;
	private TextView fashionText;
	private TextView runningText;
	ActionMenuDialog actionMenuDialog;
	Context context;

	private RelativeLayout titleBarLayout;
	CityTitleBar cityTitleBar;
	private float downX;
	private float downY;
	private long lastClickTime;
	SelectionDataAdapter selectionAdapter;
	String cityName;
	private String cityCode;
	private String selectedCityName;
	SelectionDataRow[] popEntries;
	SelectionDataRow[] beautyEntries;
	SelectionDataRow[] healthyEntries;
	Service momentService;
	Service fqaService;
	private ImageView menuIcon;
	List<AD> adList;
	private int bannerIndex;
	private String savedCityCode;
	PullDownScrollView pullDownScrollView;
	User user;
	private WindowManager windowManager;
	private UserLoacalSetting localSetting;
	// 分页配置
	MyViewPager bannerPager;
	GridView itemGridView;
	LinearLayout pointsLayout;
	private RelativeLayout buildBodyButton;
	private LinearLayout buildBodyContent;
	private RelativeLayout runningRecoveryButton;
	private LinearLayout runningRecoveryContent;
	private RelativeLayout fashionRunButton;
	private LinearLayout fashionRunContent;
	private LinearLayout itemView;
	private LinearLayout itemOne;
	private LinearLayout itemTwo;
	private LinearLayout itemThree;
	private LinearLayout itemFour;
	private int[] brochureIcons={R.drawable.ico_brochure_1,R.drawable.ico_brochure_2,R.drawable.ico_brochure_3,R.drawable.ico_brochure_4};
	private List<ImageView> pointViews = new ArrayList<ImageView>();
	private List<String> entryNames = new ArrayList<String>();
	private List<String> popNames = new ArrayList<String>();
	private List<String> beautyNames = new ArrayList<String>();

	/**
	 * Attached to menuButton in initViews instead of routing through this activity's widgetClick.
	 */
	private LoginRequiredClickListener menuClickListener = new HomePagePopupListener(
			this);

	/**
	 * Re-reads the city from the shared location on every pause, so the title tracks a location
	 * that changed meanwhile; with no location yet the title keeps its previous text.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (AppManager.getInstance().getLocation() != null) {
			cityTitleBar.setCurrentCity(AppManager.getInstance().getLocation()
					.getCity());
		}
	}
	/**
	 * 第一次安装的时候不显示。只有主页菜单项提示显示。
	 */
	@Override
	public void initData() {
		super.initData();
		// Runs before every later step, because they all use views looked up here, such as
		// cityTitleBar, bannerPager and itemGridView.
		initViews();
		// 设置城市名称
		cityTitleBar.setVisibility(View.VISIBLE);
		if (AppManager.getInstance().getLocation() != null) {
			cityTitleBar.setCurrentCity(AppManager.getInstance().getLocation().getCity());
		}

		// Any stored value other than "N", including a missing key, counts as a first run: the
		// bottom navigation is hidden and the full-screen tips dialog is shown.
		if (!PrefsUtils.getString2(this, "first_time", "").equals("N")) {
			NavigationControlsView.setVisible(View.GONE);
			showMainMenuTips();
		}
		// Assigned before the cache loaders below, because they pass context to PrefsUtils; moving
		// this line lower would hand them null.
		context = this;
		// Each section is filled from cache first and then refreshed by a request: home page info,
		// the three entry blocks, and the service list.
		loadCachedHomePage();
		requestHomePageInfo();
		registerReceivers();
		loadCachedEntrances();
		requestSelectionBlocks();
		updateUserInfo();
		initCity();
		loadServiceList();
		requestServiceList();
		this.registerReceivers();
		this.initPullDownRefresh();
	}
	
	/**
	 * Hooks the pull-down gesture on refresh_root to a RefreshListener bound to this activity, and
	 * uses RefreshTopView as the header shown while pulling.
	 */
	private void initPullDownRefresh() {

		pullDownScrollView = (PullDownScrollView) findViewById(R.id.refresh_root);
		pullDownScrollView.setRefreshListener(new RefreshListener(this));
		pullDownScrollView.setPullDownElastic(new RefreshTopView(this));

	}

	/**
	 * 接收广播
	 */
	private BroadcastReceiver mainReceiver = new HomePageReceiver(this);
	
	// 广播接收器
	private void registerReceivers() {

		// One filter covers the login-success, notification-refresh and location-refresh
		// broadcasts, all delivered to mainReceiver, the same instance that onDestroy unregisters.
		IntentFilter mFilter = new IntentFilter();

		mFilter.addAction("ACTION_GET_LOGIN_USER_SUCCESS");
		mFilter.addAction("ACTION_REFRESH_NOTIFI_PROGRESS");
		mFilter.addAction("ACTION_REFRESH_LOCATION_PROGRESS");
		registerReceiver(mainReceiver, mFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mainReceiver);
	}


	/**
	 * 加载主页中的公告，活动和直播。
	 */
	private void loadCachedHomePage() {
		// The single-space default has length 1, so a missing cache fails the length > 10 test and
		// the sections stay empty until the request returns.
		String cities = PrefsUtils.getString2(context, "save_home_page_view", " ");
		if (cities != null && cities.length() > 10) {
			GetHomePageInfoResponse result = JsonUtil.fromJson(cities, GetHomePageInfoResponse.class);
			onHomePageInfoLoaded(result);
		}
	}
	
	/**
	 * 查询主页信息。
	 */
	private void requestHomePageInfo() {
		GetHomePageInfoRequest reqd = new GetHomePageInfoRequest();
		reqd.setCityCode("340");
		// The response is handed to a HomePageInfoUpdater bound to this activity.
		GetHomePageInfoTask task = new GetHomePageInfoTask(this, reqd,
				new HomePageInfoUpdater(this));
		task.startRequest();
	}

	/**
	 * Serves both cached and fresh responses. A null result is ignored. Otherwise the result is
	 * written back to the save_home_page_view cache, and the banner and the live channels are
	 * rebuilt independently, each only when its list is non-empty, so an empty list leaves the
	 * earlier views in place.
	 */
	final void onHomePageInfoLoaded(GetHomePageInfoResponse result) {
		if (result == null) {
			return;
		}
		String json = JsonUtil.toJson(result);
		PrefsUtils.putString2(context, "save_home_page_view", json);
		if (result.getAdList() != null && result.getAdList().size() > 0) {
			adList = result.getAdList();
			// Each call creates a new adapter that replaces the previous one; the ads are set
			// after setAdapter and then notifyDataSetChanged refreshes the pager.
			BannerPagerAdapter adapter = new BannerPagerAdapter(this);
			bannerPager.setAdapter(adapter);
			adapter.setAds(result.getAdList());
			adapter.notifyDataSetChanged();
			// Dots are cleared and rebuilt, one per ad. Each is 8 dp square with 8 dp left and
			// bottom margins, and all are grey except the first, which starts red.
			pointsLayout.removeAllViews();
			for (int i = 0; i < adList.size(); i++) {
				ImageView pointImage = new ImageView(this);
				// 初始，设置都设为灰色
				pointImage.setImageResource(R.drawable.point_normal);
				int dip10 = DensityUtil.dip2px(this, 8);
				LinearLayout.LayoutParams pointLp = new LinearLayout.LayoutParams(
						dip10, dip10);
				pointLp.leftMargin = dip10;
				pointLp.bottomMargin = dip10;
				pointImage.setLayoutParams(pointLp);
				pointsLayout.addView(pointImage);
				if (i == 0) {
					// 初始，第一个点设为红色
					pointImage.setImageResource(R.drawable.point_red);
				}
			}
			// Starts the pager at a large index whose remainder by the ad count is zero, the same
			// remainder as the red dot. Example: Integer.MAX_VALUE / 2 is 1073741823; with 4 ads
			// the remainder is 3, so the start is 1073741820; with 3 ads the remainder is 0 and
			// the index stays 1073741823.
			int middle = Integer.MAX_VALUE / 2; // 声明中间项
			int delta = middle % adList.size(); // middle的偏移量
			middle -= delta; // 使中间项偏移为0
			bannerPager.setCurrentItem(middle);
			bannerPager.setDelayedTime(4000);
			initBannerListeners();
		}
		Log.d("temp", "@@@@@@@@@@@@@@@@result.getLiveChannelList()@@@@@@@@@@@@@@@@"+(result.getLiveChannelList()==null?0:result.getLiveChannelList().size()));
		if (result.getLiveChannelList()!=null&&result.getLiveChannelList().size()>0) {
			List<LiveChannel> liveList=result.getLiveChannelList();
			// Old channel views are removed first, so repeated loads do not stack duplicates; each
			// channel then gets its own ItemHomePageLiveChannel, filled by update and appended in
			// list order.
			liveChannelsLayout.removeAllViews();
			for (LiveChannel liveChannel : liveList) {
				ItemHomePageLiveChannel item=new ItemHomePageLiveChannel(this);
				item.update(liveChannel);
				liveChannelsLayout.addView(item);
				
			}
		}

	}

	/**
	 * 将当前登录用户设置到城市标题栏
	 */

	final void updateUserInfo() {
		
		// Both the detail info and its user must be present; otherwise the title bar keeps
		// whatever user it already shows.
		if (AppManager.getInstance().getUserDetailInfo() != null && AppManager.getInstance().getUserDetailInfo().getUser() != null) {
			cityTitleBar.setUser(AppManager.getInstance().getUserDetailInfo().getUser());
		}
	}

	// 读取本地保存的城市设置，并设置选择城市的监听器。
	private void initCity() {
		// Only the first UserLoacalSetting row is read; when the table is empty, cityName and
		// cityCode stay unset.
		List dates = AppManager.getInstance().getKJDB().findAll(UserLoacalSetting.class);
		if (dates != null && dates.size() > 0) {
			localSetting = (UserLoacalSetting) dates.get(0);
			this.cityName = localSetting.getCityName();
			this.cityCode = localSetting.getCityCode();
		}
		// The back button is hidden but keeps its layout space, since INVISIBLE is used rather
		// than GONE.
		cityTitleBar.setBackButtonVisibility(View.INVISIBLE);
		cityTitleBar.setSelectCityOnClickListener(new CityPickClickListener(this));

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results for request code 1 that carry data are handled; the picked city id and name
		// update cityCode and the title, and nothing is reloaded here.
		if (requestCode == 1 && data != null) {

			cityCode = data.getStringExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_CITYID");
			selectedCityName = data.getStringExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_CITYNAME");
			cityTitleBar.setCurrentCity(selectedCityName);

		}

	}

	/**
	 * 初始化主页的组件
	 */
	private void initViews() {
		// 查找到广告轮播的ViewPager
		bannerPager = (MyViewPager) findViewById(R.id.vp_viewpager);
		itemGridView=(GridView) findViewById(R.id.item_grid_view);
		// A transparent ColorDrawable as selector means pressed grid cells show no highlight.
		itemGridView.setSelector(new ColorDrawable(0));
		ViewGroup.LayoutParams brochureParams = bannerPager.getLayoutParams();
		// The banner fills the screen width, and its height is derived from that width by
		// BitmapUtils.getHeightByWidth.
		brochureParams.width = AppManager.getInstance().getScreenWidth() - ScreenUtils.dpToPx(this, 0);
		brochureParams.height = BitmapUtils.getHeightByWidth(brochureParams.width);
		bannerPager.setLayoutParams(brochureParams);
		pointsLayout = (LinearLayout) findViewById(R.id.ll_points);

		buildBodyButton = (RelativeLayout) findViewById(R.id.ll_build_body);
		titleBarLayout = (RelativeLayout) findViewById(R.id.titleBarLayout);
		// The tab buttons and the four item panels register this activity as their click listener;
		// widgetClick below switches on the same ids.
		buildBodyButton.setOnClickListener(this);

		buildBodyContent = (LinearLayout) findViewById(R.id.ll_build_body_content);
		itemView=(LinearLayout) findViewById(R.id.ll_item_view);
		itemOne=(LinearLayout) findViewById(R.id.ll_item_one);
		itemOne.setOnClickListener(this);
		itemTwo=(LinearLayout) findViewById(R.id.ll_item_two);
		itemTwo.setOnClickListener(this);
		itemThree=(LinearLayout) findViewById(R.id.ll_item_three);
		itemThree.setOnClickListener(this);
		itemFour=(LinearLayout) findViewById(R.id.ll_item_four);
		itemFour.setOnClickListener(this);
		runningRecoveryContent = (LinearLayout) findViewById(R.id.ll_running_recovery_content);

		runningRecoveryButton = (RelativeLayout) findViewById(R.id.ll_running_recovery);
		runningRecoveryButton.setOnClickListener(this);

		fashionRunButton = (RelativeLayout) findViewById(R.id.ll_fashion_run);
		fashionRunButton.setOnClickListener(this);

		fashionRunContent = (LinearLayout) findViewById(R.id.ll_fashion_run_content);

		buildBodyArrow = (ImageView) findViewById(R.id.img_build_body_arrow);
		buildBodyArrowBg = (ImageView) findViewById(R.id.img_build_body_arrow_bg);

		runningRecoveryArrow = (ImageView) findViewById(R.id.img_running_recovery_arrow);
		runningRecoveryArrowBg = (ImageView) findViewById(R.id.img_running_recovery_arrow_bg);

		fashionRunArrowBg = (ImageView) findViewById(R.id.img_fashion_run_arrow_bg);
		fashionRunArrow = (ImageView) findViewById(R.id.img_fashion_run_arrow);

		buildText = (TextView) findViewById(R.id.tx_build);
		runningText = (TextView) findViewById(R.id.tx_running);
		fashionText = (TextView) findViewById(R.id.tx_fashion);

		cityTitleBar = (CityTitleBar) findViewById(R.id.app_title_bar);

		menuButton = (RelativeLayout) findViewById(R.id.img_menu);

		menuButton.setOnClickListener(menuClickListener);
		
		liveChannelsLayout=(LinearLayout) findViewById(R.id.ll_live_channels);
		
		
	}
	/**
	 * setBackground, used in every tab case, exists only from API 16, which this annotation
	 * declares.
	 */
	@Override
	@TargetApi(16)
	public void widgetClick(View v) {

		super.widgetClick(v);
		// Each tab case does the same four things: it swaps the grid rows to that tab's block,
		// shows only its own arrow pair, sets pressed or normal backgrounds on the item panel and
		// the three tab buttons, and recolors the three labels.
		switch (v.getId()) {
		case R.id.ll_build_body:

			// 数据适配器更新，内容改为美体内容。再次通知适配器数据更新
			selectionAdapter.setRows(beautyEntries);
			selectionAdapter.notifyDataSetChanged();

			buildBodyArrow.setVisibility(View.VISIBLE);
			buildBodyArrowBg.setVisibility(View.VISIBLE);

			runningRecoveryArrow.setVisibility(View.INVISIBLE);
			runningRecoveryArrowBg.setVisibility(View.INVISIBLE);

			fashionRunArrowBg.setVisibility(View.INVISIBLE);
			fashionRunArrow.setVisibility(View.INVISIBLE);

			itemView.setBackground(getResources().getDrawable(
						R.drawable.btn_bg_orang_border_1_1_press));
			buildBodyButton.setBackground(getResources().getDrawable(
					R.drawable.btn_bg_orang_border_1_press));
			runningRecoveryButton.setBackground(getResources().getDrawable(
					R.drawable.btn_bg_blue_border_1_nor));
			fashionRunButton.setBackground(getResources().getDrawable(
					R.drawable.btn_bg_orang_border_2_nor));

			buildText
					.setTextColor(getResources().getColor(R.color.light_orang7));
			runningText.setTextColor(getResources().getColor(
					R.color.light_blue11));
			fashionText.setTextColor(getResources().getColor(
					R.color.light_orang28));

			break;
		case R.id.ll_running_recovery:

			// 数据适配器更新，内容改为健康内容。再次通知适配器数据更新
			selectionAdapter.setRows(healthyEntries);
			selectionAdapter.notifyDataSetChanged();

			buildBodyArrow.setVisibility(View.INVISIBLE);
			buildBodyArrowBg.setVisibility(View.INVISIBLE);

			runningRecoveryArrow.setVisibility(View.VISIBLE);
			runningRecoveryArrowBg.setVisibility(View.VISIBLE);

			fashionRunArrow.setVisibility(View.INVISIBLE);
			fashionRunArrowBg.setVisibility(View.INVISIBLE);

			itemView.setBackground(getResources().getDrawable(
					R.drawable.btn_bg_blue_border_1_1_press));
			buildBodyButton.setBackground(getResources().getDrawable(
					R.drawable.btn_bg_orang_border_1_nor));
			runningRecoveryButton.setBackground(getResources().getDrawable(
					R.drawable.btn_bg_blue_border_1_press));
			fashionRunButton.setBackground(getResources().getDrawable(
					R.drawable.btn_bg_orang_border_2_nor));

			buildText
					.setTextColor(getResources().getColor(R.color.light_orang29));
			runningText
					.setTextColor(getResources().getColor(R.color.light_blue8));
			fashionText.setTextColor(getResources().getColor(
					R.color.light_orang28));

			break;
		case R.id.ll_fashion_run:

			// 数据适配器更新，内容改为流行内容。再次通知适配器数据更新
			selectionAdapter.setRows(popEntries);
			selectionAdapter.notifyDataSetChanged();

			fashionRunArrow.setVisibility(View.VISIBLE);
			fashionRunArrowBg.setVisibility(View.VISIBLE);

			runningRecoveryArrow.setVisibility(View.INVISIBLE);
			runningRecoveryArrowBg.setVisibility(View.INVISIBLE);

			buildBodyArrow.setVisibility(View.INVISIBLE);
			buildBodyArrowBg.setVisibility(View.INVISIBLE);

			itemView.setBackground(getResources().getDrawable(
					R.drawable.btn_bg_orang_border_2_1_press));
			buildBodyButton.setBackground(getResources().getDrawable(
					R.drawable.btn_bg_orang_border_1_nor));
			runningRecoveryButton.setBackground(getResources().getDrawable(
					R.drawable.btn_bg_blue_border_1_nor));
			fashionRunButton.setBackground(getResources().getDrawable(
					R.drawable.btn_bg_orang_border_2_press));

			buildText
					.setTextColor(getResources().getColor(R.color.light_orang29));
			runningText.setTextColor(getResources().getColor(
					R.color.light_blue11));
			fashionText.setTextColor(getResources().getColor(
					R.color.light_orang27));

			break;
		case R.id.ll_item_one://养身知识
			// Opens the screen only after loadServiceList has assigned a service, passing its name
			// and id as extras; otherwise the click does nothing.
			if (momentService!=null) {
				Intent intent=new Intent(this,KnowledgeMomentListActivity.class);
				intent.putExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_NAME", momentService.getName());
				intent.putExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_ID", momentService.getId());
				startActivity(intent);
			}
			
			break;
		case R.id.ll_item_three://答疑解惑
			if (fqaService!=null) {
				Intent intent=new Intent(this,KnowledgeFqaActivity.class);
				intent.putExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_NAME", fqaService.getName());
				intent.putExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_ID", fqaService.getId());
				startActivity(intent);
			}
			
			break;

		// Any other id, such as ll_item_two or ll_item_four, gets nothing beyond
		// super.widgetClick.
		default:
			break;
		}
	}

	/**
	 * Its only shown caller, onHomePageInfoLoaded, has already set an adapter and checked the same
	 * non-empty condition, so the listeners are attached only when ads exist.
	 */
	private void initBannerListeners() {
		// 图片轮播滑动监听器
		if (adList!=null&&adList.size() > 0) {
			bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
			//广告界面单击事件监听器
			bannerPager.setOnMyViewPagerListener(new BannerClickListener(this));
		}
	}
	/**
	 * 读取缓存的三组入口数据。
	 */
	private void loadCachedEntrances() {
		// Each of the three cached blocks is read on its own, and only when longer than 10
		// characters. Only the beauty block creates selectionAdapter and binds it to the grid, so
		// beauty rows are shown by default, and with no beauty cache the grid has no adapter.
		String perfer = PrefsUtils.getString2(context, "save_pop_entrance", " ");
		if (perfer != null && perfer.length() > 10) {
			GetSelectionDataBlockResponse rx = JsonUtil.fromJson(perfer,GetSelectionDataBlockResponse.class);
			popEntries = rx.getSelectionDataBlock().getDataRows();
		}
		String beauty = PrefsUtils.getString2(context, "save_beauty_entrance", " ");
		if (beauty != null && beauty.length() > 10) {
			GetSelectionDataBlockResponse beautyx = JsonUtil.fromJson(beauty,GetSelectionDataBlockResponse.class);
			beautyEntries = beautyx.getSelectionDataBlock().getDataRows();
			
			selectionAdapter = new SelectionDataAdapter(this);
			itemGridView.setAdapter(selectionAdapter);

			// 数据适配器更新，内容改为美体内容。再次通知适配器数据更新
			selectionAdapter.setRows(beautyEntries);
			selectionAdapter.notifyDataSetChanged();
		}
		String healthy = PrefsUtils.getString2(context, "save_healthy_entrance", " ");
		if (healthy != null && healthy.length() > 10) {
			GetSelectionDataBlockResponse healthyx = JsonUtil.fromJson(healthy,GetSelectionDataBlockResponse.class);
			healthyEntries = healthyx.getSelectionDataBlock().getDataRows();
		}

	}

	// 查询流行、美体、健康三组入口数据。
	private void requestSelectionBlocks() {
		// The three requests differ only in block id and observer; each uses the device's default
		// locale and starts immediately.
		GetSelectionDataBlockRequest receiptQ = new GetSelectionDataBlockRequest();
		receiptQ.setStaticBlockID("SELECTION_SRV_GOAL_TYPE_GYM-POP");
		// 语言区域为当前设备的默认值
		receiptQ.setLocale(Locale.getDefault());

		SelectionDataBlockLoader getCourseBrief = new SelectionDataBlockLoader(
				aty, receiptQ, new PopEntranceObserver(this));
		getCourseBrief.startRequest();

		GetSelectionDataBlockRequest receiptTwo = new GetSelectionDataBlockRequest();
		receiptTwo.setStaticBlockID("SELECTION_SRV_GOAL_TYPE_GYM-BEAUTY");
		receiptTwo.setLocale(Locale.getDefault());
		SelectionDataBlockLoader getBodyBrief = new SelectionDataBlockLoader(
				aty, receiptTwo, new BeautyEntranceObserver(this));

		getBodyBrief.startRequest();

		GetSelectionDataBlockRequest receiptThree = new GetSelectionDataBlockRequest();
		receiptThree.setStaticBlockID("SELECTION_SRV_GOAL_TYPE_GYM-HEALTH");
		receiptThree.setLocale(Locale.getDefault());
		SelectionDataBlockLoader getHealthyBrief = new SelectionDataBlockLoader(
				aty, receiptThree, new HealthyEntranceObserver(this));

		getHealthyBrief.startRequest();
	}
	
	/**
	 * Asks for services owned by SYSTEM with ownership OS_SYSTEM and type SRVTYPE_SERVICE; the
	 * response goes to ServiceListObserver.
	 */
	private void requestServiceList() {
		GetServiceListRequest request=new GetServiceListRequest();
		List<String> idList=new ArrayList<String>();
		idList.add("SYSTEM");
		request.setOwnerIdList(idList);
		request.setOwnerShipType("OS_SYSTEM");
		request.setServiceType("SRVTYPE_SERVICE");
		ServiceListLoader loader=new ServiceListLoader(aty, request, new ServiceListObserver(this));
		loader.startRequest();
	}
	
	/**
	 * Walks the cached list in pairs, assigning even indices to fqaService and odd indices to
	 * momentService; later pairs overwrite earlier ones. Example: with A, B, C the first pass sets
	 * fqa A and moment B, and the second sets fqa C and moment null. An empty list leaves both
	 * unchanged.
	 */
	public void loadServiceList(){
		String json=com.jx.app.gym.utils.PrefsUtils.getString2(context, "save_service_list", " ");
		if (json!=null&&json.length()>10) {
			GetServiceListResponse response=JsonUtil.fromJson(json, GetServiceListResponse.class);
			List<Service> serviceList=response.getList();
			for (int i = 0; i < serviceList.size(); i+=2) {
				fqaService=serviceList.get(i);
				if (i+1<serviceList.size()) {
					momentService=serviceList.get(i+1);
				}else{
					momentService=null;
				}
				
				
			}
		}
	}
	
	

	private void showMainMenuTips() {
		// The dialog is full-screen and untitled, and outside touches do not dismiss it; taps on
		// the tips area go to FirstTimeDialogClickListener, which receives the dialog.
		final Dialog mDialog = new Dialog(this, R.style.full_screen_dialog);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.main_menu_tips);
		LinearLayout tips = (LinearLayout) mDialog.findViewById(R.id.tips_img);
		// 点击外部不可以取消弹框
		mDialog.setCanceledOnTouchOutside(false);
		tips.setOnClickListener(new FirstTimeDialogClickListener(this, mDialog));
		mDialog.show();
	}

	@Override
	public void setRootView() {

		setContentView(R.layout.activity_home_page);
	}

	/**
	 * 不跳转页面。
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed by returning true and shows a confirmation dialog with
		// BackClickListener instead of leaving; other keys get default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 弹出提示提，是否退出。
			showSelectionDialog(getString(R.string.str_ask_for_exit),
					new BackClickListener(this));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Sends the user to the launcher home screen, then kills this process and exits the VM.
		super.onBackPressed();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}




}
