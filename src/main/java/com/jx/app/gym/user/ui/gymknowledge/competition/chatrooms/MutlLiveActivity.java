/*
 * Runs a full-screen live-broadcast screen whose pager is kept in step with a three-tab bar. Given
 * a play channel in the intent, it loads the channel details and joins the channel's chat room on
 * a background thread. Back on the UI thread it builds the pager adapter for that room,
 * initialises it now and again a second later, and requests the service details to update the
 * adapter. A share button builds a page link from the channel's activity and room ids and opens a
 * share popup.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition.chatrooms;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.easeui.ui.EaseBaseActivity;
import com.easemob.exceptions.EaseMobException;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.ServiceDetailLoader;
import com.jx.app.gym.request.ServicePlayChannelDetailLoader;
import com.jx.app.gym.umeng_thirdlogin.SharePopupWindow;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.widgets.FragmentTabNavigation;
import com.jx.gym.co.service.GetServiceDetailRequest;
import com.jx.gym.co.service.GetServiceDetailResponse;
import com.jx.gym.co.service.GetServicePlayChannelDetailRequest;
import com.jx.gym.co.service.GetServicePlayChannelDetailResponse;
import com.jx.gym.entity.service.ServicePlayChannel;

public class MutlLiveActivity extends EaseBaseActivity {

	private RelativeLayout mPlayerLayoutView;

	public static MutlLiveActivity activityInstance = null;

	private String toChatUsername;

	private ImageView btn_share;
	ViewPager view_pager;
	ChatRoomPagerAdapter mChatRoomPagerAdapter;
	ServicePlayChannel mServicePlayChannel;
	/**
	 * Static, so it is shared by all instances and overwritten with each loaded channel's activity
	 * id.
	 */
	static String Defualt_ActivityID = "201507103000066";
	FragmentTabNavigation tab_navigation;
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature and fullscreen flags are set before setContentView, since
		// requestWindowFeature must come before any content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.vedio_layout);
		// 接受参数
		mServicePlayChannel = (ServicePlayChannel) this.getIntent()
				.getSerializableExtra("play_channel");
		toChatUsername = this.getIntent().getStringExtra("userId");
		mPlayerLayoutView = (RelativeLayout) this
				.findViewById(R.id.layout_player);
		btn_share = (ImageView) this.findViewById(R.id.btn_share);
		btn_share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				shareHtmlToThirds();
			}
		});
		view_pager = (ViewPager) this.findViewById(R.id.view_pager);
		view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int page_idx) {
				// tab_navigation is assigned further down in onCreate; this callback only fires
				// once pages are selected, after it is set.
				tab_navigation.setCurrentTab(page_idx);
				Log.d("immessage", "#######onPageSelected########" + page_idx);
			}
		});

		tab_navigation = (FragmentTabNavigation) this
				.findViewById(R.id.tab_navigation);
		tab_navigation.setTabName("直播厅", "大家说", "英雄榜");
		tab_navigation
				.setOnTabChangeListener(new FragmentTabNavigation.OnTabChangeListener() {
					@Override
					public void onTabChange(int idx, String id) {
						Log.d("immessage", "#######onTabChange########" + idx);
						// Tab index and pager item index map one to one in both directions.
						view_pager.setCurrentItem(idx);
					}
				});

		if (mServicePlayChannel != null) {
			// 获取设置
			GetServicePlayChannelDetailRequest channelRequest = new GetServicePlayChannelDetailRequest();
			channelRequest.setChannelId(mServicePlayChannel.getId());
			ServicePlayChannelDetailLoader mServicePlayChannelDetailLoader = new ServicePlayChannelDetailLoader(
					this,
					channelRequest,
					new BaseRequestTask.DataObserver<GetServicePlayChannelDetailResponse>() {

						@Override
						public void onLoadFinishObserver(
								GetServicePlayChannelDetailResponse mGetServicePlayChannelDetailResponse) {
							// The intent's channel is replaced by the fully loaded one, so the
							// room id, service id and activity id used later all come from it.
							mServicePlayChannel = mGetServicePlayChannelDetailResponse
									.getChannel();
							Log.d("temp", "###########getChatRoomId#############"
									+ mServicePlayChannel.getChatRoomId());
							Log.d("temp",
									"##########getLetvActivityId##############"
											+ mServicePlayChannel
													.getLetvActivityId());
							Defualt_ActivityID = mServicePlayChannel
									.getLetvActivityId();
							// The group lookup and join run on a new thread; all UI work is posted
							// back through runOnUiThread.
							new Thread(new Runnable() {
								public void run() {
									EMGroup group = EMGroupManager
											.getInstance().getGroup(
													mServicePlayChannel
															.getChatRoomId());
									// A null group is only skipped; the membership check just
									// logs.
									if (group != null) {
										if (group.isMembersOnly()) {
											Log.d("temp",
													"#######group.isMembersOnly()##########");
										} else {
											Log.d("temp",
													"####### ! group.isMembersOnly()##########");
										}
									}
									// If joinGroup throws, the error is logged and the pager is
									// never given an adapter.
									try {
										EMGroupManager
												.getInstance()
												.joinGroup(
														mServicePlayChannel.getChatRoomId());
										runOnUiThread(new Runnable() {
											public void run() {
												// The room id goes in as userId with chatType 2, the
												// same keys LiveBroadcastFragment reads from its
												// arguments.
												Bundle data = new Bundle();
												data.putString(
														"userId",
														mServicePlayChannel.getChatRoomId());
												data.putInt(
														"chatType",
														2);
												// 更新数据
												mChatRoomPagerAdapter = new ChatRoomPagerAdapter(
														getSupportFragmentManager(),
														data);
												view_pager
														.setAdapter(mChatRoomPagerAdapter);
												// A limit of 3 keeps pages up to three positions
												// from the current one alive, which covers all three
												// tabs.
												view_pager
														.setOffscreenPageLimit(3);
												mChatRoomPagerAdapter.init();
												// init is called once now and once more after 1000
												// ms through mHandler.
												mHandler.sendEmptyMessageDelayed(
														MSG_SET_LISTENER, 1000);
												
												// 更新服务状态
												GetServiceDetailRequest request = new GetServiceDetailRequest();
												request.setServiceId(mServicePlayChannel.getServiceId());
												ServiceDetailLoader mServiceDetailLoader = new ServiceDetailLoader(
														MutlLiveActivity.this,
														request,
														new BaseRequestTask.DataObserver<GetServiceDetailResponse>() {
															@Override
															public void onLoadFinishObserver(
																	GetServiceDetailResponse result) {
																// Only a successful service response updates the
																// adapter; failures are ignored.
																mChatRoomPagerAdapter
																		.update(result
																				.getService());
															}

															@Override
															public void onLoadFailObserver(
																	String errorId,
																	String errorMsg) {
															}
														});
												mServiceDetailLoader
														.startRequest();
											}
										});

									} catch (EaseMobException e) {
										Log.d("temp",
												"####### EaseMobException e.getMessage()##########"
														+ e.getMessage());
										e.printStackTrace();
									}
								}
							}).start();

						}

						@Override
						public void onLoadFailObserver(String errorId,
								String errorMsg) {
							Log.d("temp", "####### ErrorMsg##########"
									+ errorMsg);
						}
					});
			mServicePlayChannelDetailLoader.startRequest();
		}

	}

	/**
	 * Code for the delayed re-initialisation posted after the pager adapter is built.
	 */
	private final int MSG_SET_LISTENER = 1;
	Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SET_LISTENER:
				mChatRoomPagerAdapter.init();
				break;
			}
		}
	};
	private boolean isBackgroud = false;

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// The same room id is handled normally; a different one finishes this instance and starts
		// a new one with the new intent, rebuilding everything from onCreate.
		String username = intent.getStringExtra("userId");
		// toChatUsername is set in onCreate from the launching intent; a missing id compares as null.
		if (TextUtils.equals(toChatUsername, username))
			super.onNewIntent(intent);
		else {
			finish();
			startActivity(intent);
		}

	}

	public String getToChatUsername() {
		return toChatUsername;
	}

	final void shareHtmlToThirds() {
		// Does nothing until a channel is known.
		if (mServicePlayChannel != null) {

			String htmlFmt = mServicePlayChannel.getShareURL()
					+ "letvActivityId=%s&chatRoomId=%s";
			Log.d("temp",
					"########htmlFmt#########"
							+ "http://www.fitshare.example/live/liveChannel.html?letvActivityId=%s&chatRoomId=%s");

			// The link fills letvActivityId and chatRoomId into a fixed page address; a null id is
			// formatted as the text null.
			final String htmlStr = String.format(
					"http://www.fitshare.example/live/liveChannel.html?letvActivityId=%s&chatRoomId=%s",
					mServicePlayChannel.getLetvActivityId(),
					mServicePlayChannel.getChatRoomId());
			Log.d("temp", "#########htmlstr ###########" + htmlStr);
			SharePopupWindow sharePopup = new SharePopupWindow(this);
			// Title, description, image and link are configured before the system-share listener
			// is attached and the popup shown.
			SharePopupWindow.configureShare(this,
					mServicePlayChannel.getName(), "健者帮直播分享",
					"http://www.fitshare.example/logo.png", htmlStr,
					5);
			sharePopup.setSystemShareListener(new SharePopupWindow.ShareSystemListener() {
				@Override
				public void shareSystem() {
					// System share sends the link as both plain and HTML text through a chooser,
					// started with request code 1.
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/html");
					intent.putExtra(Intent.EXTRA_SUBJECT,
							getString(R.string.webview_share_title));
					intent.putExtra(Intent.EXTRA_TEXT, htmlStr);
					intent.putExtra(Intent.EXTRA_HTML_TEXT, htmlStr);
					startActivityForResult(
							Intent.createChooser(intent,
									getString(R.string.webview_share_title)), 1);
				}
			});
			// The popup is toggled against the parent_view layout.
			sharePopup.toggle(this.findViewById(R.id.parent_view));
		}

	}
}
