/*
 * Shows the lower part of a moment's detail: counts, content, tags, author bar and the report and
 * like controls. setMoment stores the moment and at once sends two requests, one logging this view
 * with device model, IP address and location, and one fetching the moment's details; their
 * callbacks receive this view. Clicking the like count or its row toggles the current user's like,
 * or opens the login screen when nobody is logged in; clicking the report icon opens an action
 * popup whose admin flag depends on the user's role and authorship.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.CreateMomentViewLogTask;
import com.jx.app.gym.request.AddLikeTask;
import com.jx.app.gym.request.MomentDetailLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.user.ui.widgets.ActionPopupWindow;
import com.jx.app.gym.user.ui.widgets.MemoDetailTitleBar;
import com.jx.app.gym.user.ui.widgets.TagView;
import com.jx.gym.co.comment.AddLikeRequest;
import com.jx.gym.co.moment.CreateMomentViewLogRequest;
import com.jx.gym.co.moment.GetMomentDetailRequest;
import com.jx.gym.entity.account.UserSetting;
import com.jx.gym.entity.moment.Moment;

/***
 * 帖子底部信息（前）
 * 
 * 
 */
public class ItemMomentDetailBottom extends LinearLayout implements
		View.OnClickListener {
	/** 关联到产品服务 */
	TextView tx_service_name;
	/** 帖子的内容 */
	TextView tx_moment_content;
	/** 用户的基本情况 */
	MemoDetailTitleBar user_info_bar;
	/** 用户喜欢的人数和评论的人数 */
	TextView tx_praise_number, tx_discuss_nmuber, tx_view_count;
	/** 布局 */
	LinearLayout ll_come_from;
	private LinearLayout ll_praise_number, ll_discuss_number;
	boolean isStart = false;
	/***
	 * 帖子id
	 */
	private long momentId;

	Context mContext;

	/**
	 * 评论数的图标
	 */
	private ImageView img_discuss_number;

	/**
	 * 举报的ImageView
	 */
	private ImageView img_report;
	private int getPic_video_content_height;
	/**
	 * 帖子
	 */
	Moment mMoment;
	View tx_moment_content_handle, label_bar;
	/** 用户设置 */
	UserSetting mUserSetting;
	/** 帖子主题下面的的两行线 */
	View topic_bar;
	/** 帖子主题标题 */
	TextView tx_topic_title;
	TagView first_tag;
	TagView second_tag;

	ActionPopupWindow menuWindow;

	/**
	 * Each constructor inflates the layout into this view before initView, because initView looks
	 * up children of that layout.
	 */
	public ItemMomentDetailBottom(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_moment_detail_bottom, this);
		initView();
		this.mContext = context;
	}

	public ItemMomentDetailBottom(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_moment_detail_bottom, this);
		initView();
		this.mContext = context;
	}

	public ItemMomentDetailBottom(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_moment_detail_bottom, this);
		initView();
		this.mContext = context;
	}

	/**
	 * @return the mMoment
	 */
	public Moment getmMoment() {
		return mMoment;
	}

	/**
	 * Must be given a non-null moment, since initData reads its id to build both requests.
	 */
	public void setMoment(Moment moment) {
		this.mMoment = moment;
		initData();
	}

	public Context getmContext() {
		return mContext;
	}

	/**
	 * 初始化
	 */
	private void initView() {
		// 标签
		first_tag = (TagView) findViewById(R.id.first_tag);
		second_tag = (TagView) findViewById(R.id.second_tag);
		// 点赞数量
		tx_praise_number = (TextView) findViewById(R.id.tx_praise_number);
		tx_discuss_nmuber = (TextView) findViewById(R.id.tx_discuss_nmuber);
		// 关联到服务
		tx_service_name = (TextView) findViewById(R.id.tx_service_name);
		// 帖子的内容
		tx_moment_content = (TextView) findViewById(R.id.tx_moment_content);
		// 帖子的浏览量
		tx_view_count = (TextView) findViewById(R.id.tx_view_count);
		tx_moment_content_handle = findViewById(R.id.tx_moment_content_handle);
		// 帖子的点赞的布局
		ll_praise_number = (LinearLayout) findViewById(R.id.ll_praise_number);
		// 关联到服务的布局
		ll_come_from = (LinearLayout) findViewById(R.id.ll_come_from);
		// 评论的布局
		ll_discuss_number = (LinearLayout) findViewById(R.id.ll_discuss_number);
		// 评论数的ImageView
		img_discuss_number = (ImageView) findViewById(R.id.img_discuss_number);
		// 举报的ImageView
		img_report = (ImageView) findViewById(R.id.img_report);
		// 隐藏灰色标签图标
		findViewById(R.id.label_ico_gray).setVisibility(View.GONE);
		// 举报
		img_report.setOnClickListener(this);
		// 用户基本信息
		user_info_bar = (MemoDetailTitleBar) findViewById(R.id.user_info_bar);
		// The like count text and its enclosing row share one handler, so a tap on either toggles
		// the like.
		tx_praise_number.setOnClickListener(this);
		ll_praise_number.setOnClickListener(this);
		// 帖子主题的标题
		tx_topic_title = (TextView) findViewById(R.id.tx_topic_title);
		// 帖子主题下面的的两行线
		topic_bar = findViewById(R.id.topic_bar);
		label_bar = findViewById(R.id.label_bar);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// 浏览帖子请求
		CreateMomentViewLogRequest request = new CreateMomentViewLogRequest();
		request.setMomentId(mMoment.getId());
		// The device field carries the phone's model name from android.os.Build.
		request.setDevice(new String(android.os.Build.MODEL));
		AppManager instance = AppManager.getInstance();
		// The IP address comes from the Wi-Fi interface when Wi-Fi is connected and from the local
		// address otherwise.
		if (instance.isWifiConnect())
			request.setiPAddress(instance.getWifiIpAddress());
		else
			request.setiPAddress(instance.getLocalIpAddress());
		// Location is optional; without a known location the request is sent with none set.
		if (instance.getLocation() != null)
			request.setLocation(instance.getLocation().getAddrStr());

		Log.d("deviceinfo", "#######android.os.Build.MODEL###"
				+ android.os.Build.MODEL);
		// 浏览帖子接口
		new CreateMomentViewLogTask(getContext(), request,
				new MomentViewLogCallback2(this)).startRequest();

		// 根据帖子id获取帖子的详细信息
		GetMomentDetailRequest request2 = new GetMomentDetailRequest();
		// The detail request is independent of the view-log request; both are started without
		// waiting for each other.
		request2.setMomentId(mMoment.getId());
		new MomentDetailLoader(getContext(), request2,
				new MomentDetailCallback2(this)).startRequest();

	}

	/***
	 * 取消喜欢贴子
	 */
	private void cancelLike() {
		// Sends the same like request as addLike but with IsLikeYN "N"; it is called from onClick
		// only after isLogedIn returns true, and it reads the user id from the user detail info.
		AddLikeRequest request = new AddLikeRequest();
		request.setLikedType("MOMENT");
		request.setIsLikeYN("N");
		request.setLikedId(mMoment.getId().toString());
		request.setLikedUserId(AppManager.getInstance().getUserDetailInfo()
				.getUser().getUserID());
		new AddLikeTask(getContext(), request, new UnlikeCallback(this))
				.startRequest();
	}

	/***
	 * 喜欢贴子
	 */
	private void addLike() {
		// Broadcasts ACTION_SHOW_LOVE_DIALOG before the like request is sent, so any receiver
		// reacts at once rather than after the server answers.
		getContext().sendBroadcast(new Intent("ACTION_SHOW_LOVE_DIALOG"));
		AddLikeRequest request = new AddLikeRequest();
		request.setLikedType("MOMENT");
		request.setIsLikeYN("Y");
		request.setLikedId(mMoment.getId().toString());
		request.setLikedUserId(AppManager.getInstance().getUserDetailInfo()
				.getUser().getUserID());
		new AddLikeTask(getContext(), request, new LikeCallback(this))
				.startRequest();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 举报
		case R.id.img_report:
			boolean isAdmin = false;
			if (AppManager.getInstance().getUserDetailInfo() != null) {
				// isAdmin is true when the current user's role code is SYS_MANAGER or the user
				// wrote this moment; with no user detail info it stays false.
				isAdmin = AppManager.getInstance().getUserDetailInfo().getUser().getUserRoleCode()
						.equals("SYS_MANAGER")
						|| AppManager.getInstance().getUserDetailInfo().getUser().getUserID().equals(mMoment.getUserId());
			}
			// The host context must be an Activity, since it is cast for the popup; the popup's
			// item clicks go to itemsOnClick.
			menuWindow = new ActionPopupWindow((Activity) mContext,
					itemsOnClick, false, isAdmin, 2);
			menuWindow.showAtLocation(img_report, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.tx_praise_number:
		case R.id.ll_praise_number:
			if (AppManager.getInstance().isLogedIn()) {
				// Only the value "Y" counts as already liked and cancels the like; "N", null or
				// anything else adds one.
				if ("Y".equals(mMoment.getIsLikedByMeYN())) {
					cancelLike();
				} else {
					addLike();
				}
			} else {
				login();
			}
			break;
		default:
			break;
		}

	}

	/***
	 * 弹出菜单的点击
	 */
	private View.OnClickListener itemsOnClick = new MenuClickListener(this);

	/***
	 * 未登录的用户点击喜欢,取消喜欢弹出登陆画面
	 */
	final void login() {
		Intent intent = new Intent(getContext(), LoginActivity.class);
		// The extra flags the login screen as opened by an interrupted click action.
		intent.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", true);
		getContext().startActivity(intent);
	}

}
