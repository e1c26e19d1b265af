/*
 * Builds the gym-knowledge screen from a grid of service entrances, a list of hot labels with
 * their moments and two banner images. Cached JSON responses are drawn first and then replaced by
 * fresh server results. initData sizes the banners, sets up pull-to-refresh, draws both caches and
 * then starts the service, label and event-image requests. Each successful response is written
 * back to preferences under the key its cache loader reads, so the next launch shows the last data
 * before the network answers. The back key asks for confirmation, and a confirmed exit opens the
 * home screen and ends the process.
 */
package com.jx.app.gym.user.ui.gymknowledge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.GetBackendConfigurationTask;
import com.jx.app.gym.request.GetHotLabelListWithMomentTask;
import com.jx.app.gym.request.ServiceListLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.PullDownScrollView;
import com.jx.app.gym.ui.widgets.RefreshTopView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.user.ui.gymknowledge.competition.CompetitionListActivity;
import com.jx.app.gym.user.ui.gymknowledge.sponsor.SponsorListActivity;
import com.jx.app.gym.user.ui.item.ItemGymKnowledgeEntrance;
import com.jx.app.gym.user.ui.item.ItemGymKnowledgeMoment;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.common.util.JsonUtil;
import com.jx.gym.co.config.GetBackendConfigurationRequest;
import com.jx.gym.co.config.GetBackendConfigurationResponse;
import com.jx.gym.co.lbl.GetHotLabelListWithMomentRequest;
import com.jx.gym.co.lbl.GetHotLabelListWithMomentResponse;
import com.jx.gym.co.service.GetServiceListRequest;
import com.jx.gym.co.service.GetServiceListResponse;
import com.jx.gym.entity.lbl.Label;
import com.jx.gym.entity.moment.Moment;
import com.jx.gym.entity.service.Service;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;

public class GymKnowledgeActivity extends NoLoginBaseActivity {

	/**
	 * Receives ItemGymKnowledgeEntrance rows, each holding up to two services.
	 */
	@BindView(id = R.id.gymknowledge_type_entrance_handle)
	LinearLayout gymknowledge_type_entrance_handle;
	/**
	 * Holds one ItemGymKnowledgeMoment per hot label, in response order.
	 */
	@BindView(id = R.id.ll_hot_topic)
	LinearLayout ll_hot_topic;

	/**
	 * Set visible once service data has been drawn, whether it came from the cache or the network.
	 */
	@BindView(id = R.id.knowledge_hot_topic_type)
	View knowledge_hot_topic_type;
	/**
	 * Not bound by annotation; initData looks it up by id before refresh() registers its listener
	 * on it.
	 */
	PullDownScrollView mPullDownScrollView;
	/**
	 * Set at the start of initData; every cache read and write in the callbacks and loaders goes
	 * through it.
	 */
	Context mContext;

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;

	@BindView(id = R.id.img_sponsor_entrance, click = true)
	private RoundedImageView img_sponsor_entrance;

	@BindView(id = R.id.img_game_entrance, click = true)
	RoundedImageView img_game_entrance;

	/**
	 * Built in initData and shared by every ImageLoader call; loading, empty-URI and failure all
	 * show the same placeholder.
	 */
	DisplayImageOptions options;
	ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	@Override
	public void initData() {
		super.initData();
		// Assigned before the cache loaders run, because they read preferences through this
		// context.
		mContext = this;
		// 下载图片配置；
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_loading_bg)
				.showImageForEmptyUri(R.drawable.default_loading_bg)
				.showImageOnFail(R.drawable.default_loading_bg).delayBeforeLoading(100).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// 动态适配 图片宽度；
		ViewGroup.LayoutParams param = img_game_entrance.getLayoutParams();
		// Banner width is the screen width minus 30dp of margin; for example, a 1080px screen
		// where 30dp is 90px gives 990px, and the height is then derived from that width.
		param.width = AppManager.getInstance().getScreenWidth()
				- ScreenUtils.dpToPx(aty, 30.0F);
		param.height = BitmapUtils
				.getHeightByWidth(param.width);
		img_game_entrance.setLayoutParams(param);

		// 动态适配 图片宽度；
		ViewGroup.LayoutParams param1 = img_sponsor_entrance
				.getLayoutParams();
		// The sponsor banner uses the same sizing rule, so both banners match.
		param1.width = AppManager.getInstance().getScreenWidth()
				- ScreenUtils.dpToPx(aty, 30.0F);
		param1.height = BitmapUtils
				.getHeightByWidth(param1.width);
		img_sponsor_entrance.setLayoutParams(param1);

		app_title_bar.setTitleText(R.string.title_activity_knowledge_list);
		// INVISIBLE hides the back button but keeps its space in the title bar.
		app_title_bar.setBackButtonVisibility(View.INVISIBLE);

		// 找到PullDownScrollView；
		mPullDownScrollView = (PullDownScrollView) findViewById(R.id.refresh_root);

		// Only registers the pull listener, so it must come after the findViewById above or it
		// would act on a null field.
		refresh();
		// 设置刷新移动VIEW；
		mPullDownScrollView.setPullDownElastic(new RefreshTopView(this));
		// Cache first, then network: the screen fills immediately and the request result
		// overwrites it.
		addServiceListCacheData();
		getServiceList();

		addLableMomentListCacheData();
		getTagList();

		initEntrance();

		// Sponsor navigation is wired directly here, which is why widgetClick has no case for this
		// id.
		findViewById(R.id.img_sponsor_entrance).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(aty, SponsorListActivity.class);
						startActivity(intent);
					}
				});
	}

	/**
	 * On a successful pull, saves the label response, rebuilds the hot topics, ends the refresh
	 * animation and then reloads services. On failure, it only ends the animation and leaves the
	 * current views in place.
	 */
	private void refresh() {

		mPullDownScrollView
				.setRefreshListener(new PullDownScrollView.OnRefreshListener() {

					@Override
					public void onRefresh(PullDownScrollView view) {
						GetHotLabelListWithMomentRequest request = new GetHotLabelListWithMomentRequest();
						GetHotLabelListWithMomentTask categoryTask = new GetHotLabelListWithMomentTask(
								GymKnowledgeActivity.this, request,
								new DataObserver<GetHotLabelListWithMomentResponse>() {
									@Override
									public void onLoadFinishObserver(
											GetHotLabelListWithMomentResponse response) {
										String domData = JsonUtil
												.toJson(response);
										PrefsUtils.putString2(mContext,
												"save_hot_label_list", domData);
										ll_hot_topic.removeAllViews();
										mPullDownScrollView.finishRefresh(null);
										for (int i = 0; i < response.getList()
												.size(); i++) {
											ItemGymKnowledgeMoment itemGymKnowledgeMoment = new ItemGymKnowledgeMoment(
													aty);
											// Moments are looked up in momentsMap by the label's
											// id; a label without an entry passes null to update.
											itemGymKnowledgeMoment
													.update((Label) response.getList()
															.get(i), (List<Moment>) response
															.getMomentsMap()
															.get(((Label) response
																	.getList()
																	.get(i))
																	.getId()));
											ll_hot_topic
													.addView(itemGymKnowledgeMoment);
										}
										// Services are redrawn from cache and re-requested so one
										// pull refreshes both sections; labels are not re-read
										// from cache because they were just drawn.
										addServiceListCacheData();
										getServiceList();
									}

									@Override
									public void onLoadFailObserver(
											String errorCode,
											String hintMessage) {
										mPullDownScrollView.finishRefresh(null);
									}
								});
						categoryTask.startRequest();
					}
				});
	}

	/**
	 * Fetches the backend configuration and shows its event-entry picture in the game banner, also
	 * storing the URL in preferences. A failed request does nothing, leaving the banner as it is.
	 */
	private void initEntrance() {
		GetBackendConfigurationRequest request = new GetBackendConfigurationRequest();
		GetBackendConfigurationTask categoryTask = new GetBackendConfigurationTask(
				aty, request,
				new DataObserver<GetBackendConfigurationResponse>() {
					@Override
					public void onLoadFinishObserver(
							GetBackendConfigurationResponse response) {
						// 图片地址；
						String imageUrl = response.getConfiguration()
								.getAppEventEntryPicURL();
						PrefsUtils.putString2(mContext, "save_game_entrance",
								imageUrl);
						ImageLoader.getInstance().displayImage(imageUrl,
								img_game_entrance, options,
								animateFirstListener);
					}

					@Override
					public void onLoadFailObserver(String errorCode,
							String hintMessage) {
					}
				});
		categoryTask.startRequest();

		// The corner radius is applied at once, without waiting for the image request.
		img_game_entrance.setCornerRadius(5.0f);

	}

	/**
	 * The game banner is routed here through its BindView click flag and opens the competition
	 * list.
	 */
	@Override
	public void widgetClick(View view) {
		super.widgetClick(view);
		switch (view.getId()) {
		case R.id.img_game_entrance:
			showActivity(aty, CompetitionListActivity.class);
			break;

		default:
			break;
		}

	}

	/**
	 * Applies the same screen-width-minus-30dp sizing to the game banner as initData does.
	 */
	private void setGameEntrance() {
		// 动态适配 图片宽度；
		ViewGroup.LayoutParams param = img_game_entrance.getLayoutParams();
		param.width = AppManager.getInstance().getScreenWidth()
				- ScreenUtils.dpToPx(aty, 30.0F);
		param.height = BitmapUtils
				.getHeightByWidth(param.width);
		img_game_entrance.setLayoutParams(param);
	}

	/**
	 * Only the positive button triggers the back and exit path; every other button is ignored.
	 */
	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				onBackPressed();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Fades each URI in only the first time this listener sees it; later loads of the same URI
	 * appear without animation.
	 */
	private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
		/**
		 * Synchronized because the loader may deliver callbacks on different threads.
		 */
		final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A null bitmap is skipped without being recorded, so a later successful load of that
			// URI still fades in.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	/**
	 * 获取服务列表
	 */
	final void getServiceList() {
		// Asks only for system-owned services of the service type, owned by the single id SYSTEM.
		GetServiceListRequest request = new GetServiceListRequest();

		List<String> ownerIdList = new ArrayList<String>();
		ownerIdList.add("SYSTEM");
		request.setOwnerIdList(ownerIdList);
		request.setOwnerShipType("OS_SYSTEM");
		request.setServiceType("SRVTYPE_SERVICE");
		ServiceListLoader categoryTask = new ServiceListLoader(aty, request,
				new DataObserver<GetServiceListResponse>() {
					@Override
					public void onLoadFinishObserver(
							GetServiceListResponse response) {
						String domData = JsonUtil.toJson(response);
						PrefsUtils.putString2(mContext, "save_service_list",
								domData);
						// Clears the rows drawn from cache so the fresh list replaces them instead
						// of appending.
						gymknowledge_type_entrance_handle.removeAllViews();
						List<Service> mServices = response.getList();
						knowledge_hot_topic_type.setVisibility(View.VISIBLE);
						// Steps two at a time and pairs neighbours; five services give rows (0,1),
						// (2,3) and (4,null), so an odd count leaves the last row's second slot
						// null.
						for (int i = 0; i < mServices.size(); i = i + 2) {
							Service service2 = null;
							if (i + 1 < mServices.size()) {
								service2 = mServices.get(i + 1);
							}
							ItemGymKnowledgeEntrance itemGymKnowledgeEntrance = new ItemGymKnowledgeEntrance(
									aty, mServices.get(i), service2);
							gymknowledge_type_entrance_handle
									.addView(itemGymKnowledgeEntrance);
						}
					}

					// On failure, whatever the cache drew stays on screen.
					@Override
					public void onLoadFailObserver(String errorCode,
							String hintMessage) {
					}
				});
		categoryTask.startRequest();
	}

	public void addServiceListCacheData() {
		// The one-space default fails the length check below, so a missing key draws nothing.
		String domCacgeData = PrefsUtils
				.getString2(mContext, "save_service_list", " ");
		// Anything of 10 characters or fewer is treated as no cache.
		if (domCacgeData != null && domCacgeData.length() > 10) {
			GetServiceListResponse response = JsonUtil.fromJson(domCacgeData,
					GetServiceListResponse.class);
			List<Service> mServices = response.getList();
			knowledge_hot_topic_type.setVisibility(View.VISIBLE);
			gymknowledge_type_entrance_handle.removeAllViews();
			// Same pairing as the network path: five services give rows (0,1), (2,3) and (4,null).
			for (int i = 0; i < mServices.size(); i = i + 2) {
				Service service2 = null;
				if (i + 1 < mServices.size()) {
					service2 = mServices.get(i + 1);
				}
				ItemGymKnowledgeEntrance itemGymKnowledgeEntrance = new ItemGymKnowledgeEntrance(
						aty, mServices.get(i), service2);
				gymknowledge_type_entrance_handle
						.addView(itemGymKnowledgeEntrance);
			}
		}
	}

	public void addLableMomentListCacheData() {
		String domInfoData = PrefsUtils.getString2(mContext,
				"save_hot_label_list", " ");
		// Same length threshold as the service cache; a short or missing value leaves the hot
		// topic list untouched.
		if (domInfoData != null && domInfoData.length() > 10) {
			GetHotLabelListWithMomentResponse response = JsonUtil.fromJson(
					domInfoData, GetHotLabelListWithMomentResponse.class);
			ll_hot_topic.removeAllViews();
			for (int i = 0; i < response.getList().size(); i++) {
				ItemGymKnowledgeMoment itemGymKnowledgeMoment = new ItemGymKnowledgeMoment(
						aty);
				// A label whose id is missing from momentsMap gets a null moment list.
				List<Moment> list = (List<Moment>) response.getMomentsMap().get(
						((Label) response.getList().get(i)).getId());
				itemGymKnowledgeMoment.update(
						(Label) response.getList().get(i), list);
				ll_hot_topic.addView(itemGymKnowledgeMoment);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		com.jx.app.gym.user.NotificationUtils.NotificationBroadcaster.getInstance().noop();
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_gym_knowledge);
	}

	/**
	 * Back is always consumed (returns true) and asks for confirmation; every other key is
	 * passed on to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here; only the dialog's confirm action reaches onBackPressed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showSelectionDialog(getString(R.string.str_ask_for_exit),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onBackPressed();
						}
					});
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// After the default handling, it opens the home screen and then kills its own process, so
		// nothing in this process runs afterwards.
		super.onBackPressed();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	/**
	 * 获取标签列表
	 */
	private void getTagList() {
		GetHotLabelListWithMomentRequest request = new GetHotLabelListWithMomentRequest();
		GetHotLabelListWithMomentTask categoryTask = new GetHotLabelListWithMomentTask(
				this, request,
				new DataObserver<GetHotLabelListWithMomentResponse>() {
					@Override
					public void onLoadFinishObserver(
							GetHotLabelListWithMomentResponse response) {
						String domCacgeData = JsonUtil.toJson(response);
						PrefsUtils.putString2(mContext, "save_hot_label_list",
								domCacgeData);
						ll_hot_topic.removeAllViews();
						for (int i = 0; i < response.getList().size(); i++) {
							ItemGymKnowledgeMoment itemGymKnowledgeMoment = new ItemGymKnowledgeMoment(
									aty);
							itemGymKnowledgeMoment.update(
									(Label) response.getList().get(i), (List<Moment>) response
											.getMomentsMap().get(
													((Label) response.getList().get(i))
															.getId()));
							ll_hot_topic.addView(itemGymKnowledgeMoment);
						}
					}

					@Override
					public void onLoadFailObserver(String errorCode,
							String hintMessage) {
					}
				});
		categoryTask.startRequest();
	}
}
