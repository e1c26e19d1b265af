/*
 * Shows a live or preview video for the play channel passed in the intent extra "play_channel",
 * with a three-page chat pager below that stays in step with a tab bar. onCreate wires the views
 * and calls initData, which plays the channel through LetvSimplePlayBoard when its status is
 * "ACTIVE". Otherwise it loads the channel detail and plays the first preview video in
 * IjkVideoView. It then logs into chat, and success is posted to mHandler; initIMfragment joins
 * the chat group on a worker thread, then builds the pager adapter on the UI thread and feeds it
 * the service detail. Lifecycle callbacks are forwarded to playBoard, and onStop releases the ijk
 * player only when loadIjkSo is set.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition.chatrooms;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.ServiceDetailLoader;
import com.jx.app.gym.request.ServicePlayChannelDetailLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.umeng_thirdlogin.SharePopupWindow;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.widgets.FragmentTabNavigation;
import com.jx.gym.co.service.GetServiceDetailRequest;
import com.jx.gym.co.service.GetServiceDetailResponse;
import com.jx.gym.co.service.GetServicePlayChannelDetailRequest;
import com.jx.gym.co.service.GetServicePlayChannelDetailResponse;
import com.jx.gym.entity.service.ServicePlayChannel;
import com.jx.gym.entity.vid.Video;
import com.letv.simple.utils.LetvParamsUtils;
import com.letv.simple.utils.LetvSimplePlayBoard;
import com.letv.skin.v4.V4PlaySkin;

import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.sample.widget.media.GymMediaController;
import tv.danmaku.ijk.media.sample.widget.media.IjkVideoView;

public class CompetitionLiveActivity extends FragmentActivity {
	public static final String DATA = "data";
	
	/**
	 * Null skips all of initData and makes sharing do nothing; on the preview path it is replaced
	 * by the channel the server returns.
	 */
	ServicePlayChannel mServicePlayChannel;
	
	ViewPager view_pager;
	/**
	 * Stays null until chat login and the group join both succeed, so the pager has no adapter
	 * before then.
	 */
	ChatRoomPagerAdapter mChatRoomPagerAdapter;
	Context mContext;
	
	/**
	 * 视频相关
	 */
	IjkVideoView mVideoView;
	GymMediaController mMediaController;
	List<Video> mPreVideoList;
	/**
	 * Shown only on the preview path; initData always sets it and the live skin to opposite
	 * visibilities.
	 */
	private View video_view_handle;
	
	private LetvSimplePlayBoard playBoard;
	private V4PlaySkin skin;
	
	/**
	 * 导航
	 */
	FragmentTabNavigation tab_navigation;
	
	/**
	 *  头部
	 */
	private AppTitleBar app_title_bar;
	private Bundle bundle;
	
	/**
	 * Message codes handled by mHandler.
	 */
	private final int MSG_SET_LISTENER = 1;
	private final int MSG_IM_LOGIN_SUCCESS = 2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The keep-screen-on flag is added to the window before the content view is set, for the
		// whole time this screen is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_competition_live);
		// The chat SDK is initialised here, before initData tries to log in.
		EMChat.getInstance().init(this);
		mContext = this;
		mServicePlayChannel = (ServicePlayChannel) getIntent().getSerializableExtra("play_channel");
		
		skin = (V4PlaySkin) findViewById(R.id.videobody);
		tab_navigation = (FragmentTabNavigation) findViewById(R.id.tab_navigation);
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		if(mServicePlayChannel != null) {
			app_title_bar.setTitleText(mServicePlayChannel.getName());
		}
		
		// The right-hand title image acts as the share button, handled by onNextClicked.
		app_title_bar.setTitleRightImg(R.drawable.share_nor);
		
		mVideoView = (IjkVideoView) findViewById(R.id.video_view);
		video_view_handle = findViewById(R.id.video_view_handle);
		app_title_bar.setOnClickListener(new TitleBarClickListener(){
			@Override
			public void onBackClicked() {
				onBackPressed();
			}
			
			@Override
			public void onNextClicked() {
				shareHtmlToThirds();
			}				
		});
		
		playBoard = new LetvSimplePlayBoard();
		
		tab_navigation = (FragmentTabNavigation) findViewById(R.id.tab_navigation);
		// Tab i maps to page i, and the page listener below sets the tab back, so swiping and
		// tapping keep both in sync.
		tab_navigation.setTabName("大家说", "直播厅", "英雄榜");
		tab_navigation.setOnTabChangeListener(new FragmentTabNavigation.OnTabChangeListener() {
			
			@Override
			public void onTabChange(int position, String uniqueTag) {
				view_pager.setCurrentItem(position);			
			}
		});
		
		view_pager = (ViewPager) findViewById(R.id.view_pager);
		view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}

			@Override
			public void onPageSelected(int arg0) {
				tab_navigation.setCurrentTab(arg0);				
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		
		initData();
	}

	private void initData() {
		if (mServicePlayChannel != null) {
			
			// Any other status, including null, takes the preview path.
			if ("ACTIVE".equals(mServicePlayChannel.getStatus())) {
				skin.setVisibility(View.VISIBLE);
				video_view_handle.setVisibility(View.GONE);
				//	播放正在直播的直播间视频
				playBoard.init(mContext, LetvParamsUtils.setActionLiveParams(mServicePlayChannel.getLetvActivityId(), false), skin);
			} else {
				skin.setVisibility(View.GONE);
				video_view_handle.setVisibility(View.VISIBLE);
				// 播放预览视频
				GetServicePlayChannelDetailRequest request = new GetServicePlayChannelDetailRequest();
				request.setChannelId(mServicePlayChannel.getId());
				new ServicePlayChannelDetailLoader(mContext, request, new DataObserver<GetServicePlayChannelDetailResponse>() {

					@Override
					public void onLoadFinishObserver(GetServicePlayChannelDetailResponse result) {
						Log.d("temp", "#####onLoadFinishObserver##########");
						// Later reads of the chat room id, service id and share fields use this
						// loaded channel.
						mServicePlayChannel = result.getChannel();
						
						mPreVideoList = mServicePlayChannel.getPreviewVideoList();
						
						mMediaController = new GymMediaController(mContext, false);
						// init player
						IjkMediaPlayer.loadLibrariesOnce(null);
						IjkMediaPlayer.native_profileBegin("libijkplayer.so");
						
						loadIjkSo = true;
						
						mVideoView.setMediaController(mMediaController);
						
						// Only the first preview video is played; a null or empty list leaves the
						// view without a source.
						if (mPreVideoList != null && mPreVideoList.size() > 0) {
							Log.d("temp", "###############");
							Video video = mPreVideoList.get(0);
							mVideoPath = video.getURL();
							Log.d("temp", "########mVideoPath#######" + mVideoPath);
							mVideoView.setPreviewImagePath(video.getPreviewImageURL());
							if(mVideoPath != null) {
								mVideoView.setVideoPath(mVideoPath);
								
								mVideoView.start();
							}
						}
					}

					@Override
					public void onLoadFailObserver(String errorCode, String message) {
						
					}
				}).startRequest();
			}
			
			// Chat needs both a logged-in user and the app configuration. The password is the user
			// ID followed by the configured suffix, e.g. ID "u1" and suffix "_p" give "u1_p".
			if (AppManager.getInstance().getUserDetailInfo() != null && AppManager.getInstance().getConfiguration() != null) {
				// 登陆im
				String easeMobUserId = AppManager.getInstance().getUserDetailInfo().getUser().getUserID();
				String easeMobUserPwd = easeMobUserId + AppManager.getInstance().getConfiguration().getEasemobUserPwdSubfix();
				EMChatManager.getInstance().login(easeMobUserId, easeMobUserPwd, new EMCallBack() {

					@Override
					public void onSuccess() {
						// Routed through mHandler so the success handling runs on the main looper,
						// where the handler was created.
						mHandler.sendEmptyMessage(MSG_IM_LOGIN_SUCCESS);
					}

					@Override
					public void onProgress(int arg0, String arg1) {
						
					}

					@Override
					public void onError(int arg0, String arg1) {
						// The toast is posted to the UI thread because this error callback is not
						// assumed to run there.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(mContext, "登录失败", Toast.LENGTH_LONG).show();
							}
						});
					}
				});
			} else {
				Toast.makeText(mContext, "登陆后才可以畅谈哦", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
				case MSG_SET_LISTENER:
					// Runs the adapter's init a second time, one second after initIMfragment first
					// called it.
					mChatRoomPagerAdapter.init();
					break;
					
				case MSG_IM_LOGIN_SUCCESS:
					initIMfragment();
					break;
			}
		}
	};
	
	/**
	 * Set only on the preview path once the native libraries are loaded, so onStop never touches
	 * mVideoView when only the live board was used.
	 */
	boolean loadIjkSo = false;
	
	/**
	 * joinGroup is called on a new thread and may block. If it throws, the stack trace is printed
	 * and no pager is ever built.
	 */
	final void initIMfragment() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					EMGroupManager.getInstance().joinGroup(mServicePlayChannel.getChatRoomId());
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Bundle bundle = new Bundle();
							String classificationId = mServicePlayChannel.getChatRoomId();
							// The chat room id is stored under the key "userId", with chat type 2,
							// for the adapter's fragments.
							bundle.putString("userId", classificationId);
							bundle.putInt("chatType", 2);
								
							mChatRoomPagerAdapter = new ChatRoomPagerAdapter(getSupportFragmentManager(), bundle);
							
							view_pager.setAdapter(mChatRoomPagerAdapter);
							// With three pages, a limit of 3 keeps every page alive while swiping.
							view_pager.setOffscreenPageLimit(3);
							
							mChatRoomPagerAdapter.init();
							
							// Queues the delayed second init handled by MSG_SET_LISTENER.
							mHandler.sendEmptyMessageDelayed(MSG_SET_LISTENER, 1000);

							GetServiceDetailRequest request = new GetServiceDetailRequest();
							request.setServiceId(mServicePlayChannel.getServiceId());
							new ServiceDetailLoader(CompetitionLiveActivity.this, request, new DataObserver<GetServiceDetailResponse>() {

								@Override
								public void onLoadFinishObserver(GetServiceDetailResponse result) {
									// Fills the pages with the service detail; on failure the
									// adapter never receives it.
									mChatRoomPagerAdapter.update(result.getService());
								}

								@Override
								public void onLoadFailObserver(String errorCode, String message) {
								}
							}).startRequest();

						}
					});
				} catch (EaseMobException e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		if (playBoard != null) {
			// playBoard is created in onCreate, so these forwards reach it on both paths, even
			// when it was never initialised for live play.
			playBoard.onResume();
		}
	}

	@Override 
	protected void onStop() {
		super.onStop();
		
		if (loadIjkSo) {
			// Without background play the player is stopped and released. With it, playback
			// continues in the background; either way the native profiling begun at load time is
			// ended.
			if (!mVideoView.isBackgroundPlayEnabled()) {
				mVideoView.stopPlayback();
				mVideoView.release(true);
	            mVideoView.stopBackgroundPlay();
	        } else {
	            mVideoView.enterBackground();
	        }
	        IjkMediaPlayer.native_profileEnd();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		if (playBoard != null) {
			playBoard.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (playBoard != null) {
			playBoard.onDestroy();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		if (playBoard != null) {
			playBoard.onConfigurationChanged(newConfig);
		}
	}
	
	String mVideoPath;
	
	final void shareHtmlToThirds() {
		if (mServicePlayChannel != null) {
			// The appended text begins directly with "letvActivityId=", so any "?" or "&"
			// separator must already end the channel's share URL. The two %s slots are filled by
			// the format call below.
			String htmlstr = mServicePlayChannel.getShareURL() + "letvActivityId=%s&chatRoomId=%s";
			Log.d("temp", "#########before htmlstr###########" + htmlstr);
			htmlstr = String.format(htmlstr, mServicePlayChannel.getLetvActivityId(), mServicePlayChannel.getChatRoomId());
			Log.d("temp", "#########htmlstr###########" + htmlstr);
			
			SharePopupWindow share = new SharePopupWindow(CompetitionLiveActivity.this);
			// Sets up the share popup with the channel name as title, a fixed description, a logo
			// image and the formatted link.
			SharePopupWindow.configureShare(this,
					mServicePlayChannel.getName(),
					"健者帮直播分享","http://www.fitshare.example/logo.png", 
					htmlstr, 5);
			// A final copy so the anonymous listener below can read the link.
			final String shareStr =htmlstr;
			share.setSystemShareListener(new SharePopupWindow.ShareSystemListener() {
				@Override
				public void shareSystem() {
					// System sharing sends the link as both plain and HTML text through a chooser,
					// with request code 1.
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/html");
					intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.webview_share_title));
					intent.putExtra(Intent.EXTRA_TEXT, shareStr);
					intent.putExtra(Intent.EXTRA_HTML_TEXT, shareStr);
					startActivityForResult(Intent.createChooser(intent, getString(R.string.webview_share_title)), 1);
				}
			});
			// Shows or hides the popup anchored to the root view.
			share.toggle(findViewById(R.id.parent_view));
		}
	}
}
