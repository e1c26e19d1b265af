/*
 * Shows the author of a Moment in a detail-screen title bar (avatar, display name, relative post
 * time and a concern button) and sends an add-concern request when that button is clicked. The
 * layout is inflated and its child views looked up once in initView, so setmMoment and the other
 * setters rely on construction having finished. setmMoment caches the Moment in mMoment, fills
 * each child view from it and decides whether the concern button shows. The click handler later
 * reads the same mMoment to build the request.
 */
package com.jx.app.gym.user.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.AddUserConcernTask;
import com.jx.app.gym.ui.widgets.CustomTextView;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.CollectionUtils;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.account.AddUserConcernRequest;
import com.jx.gym.entity.moment.Moment;

import java.util.ArrayList;
import java.util.List;

public class MemoDetailTitleBar extends LinearLayout implements View.OnClickListener {
	private CustomTextView tv_title_content;
	private View app_title_bar_bg;
	/**
	 * Read only by the back branch of onClick; false stops that branch from calling the Activity's
	 * onBackPressed.
	 */
	private boolean backBtnClickable = true;
	private TextView userName;
	private TextView sendTime;
	AvatarRoundImageView avanta;
	View btn_conce;
	Moment mMoment;
	private TitleBarClickListener onClickListener;

	public Moment getmMoment() {
		return mMoment;
	}

	public void setmMoment(Moment mMoment) {
		this.mMoment = mMoment;
		// Each helper and the lines below dereference mMoment directly. Avatar and name are
		// skipped when getUser() is null, and the time when getCreateTime() is null.
		setAvanta();
		setUserName();
		setTime();
		avanta.setUser(mMoment.getUser());
		// The button is hidden when the logged-in user already appears in getConcernUserList or is
		// the author. Logged-out users always see it. INVISIBLE keeps the button's space in the
		// layout.
		if (AppManager.getInstance().isLogedIn() && (CollectionUtils.containsUserId(AppManager.getInstance().getConcernUserList(), mMoment.getUserId()) || mMoment.getUserId().equals(AppManager.getInstance().getUserDetailInfo().getUser().getUserID()))) {
			btn_conce.setVisibility(View.INVISIBLE);
		} else {
			btn_conce.setVisibility(View.VISIBLE);
		}
	}

	private void setAvanta() {
		if (null != mMoment.getUser()) {
			loadUserAvanta(mMoment.getUser().getHeadImgURL());
		}
	}

	private void setTime() {
		if (null != mMoment.getCreateTime()) {
			String timeAgo = DateUtils.formatRelativeTime(mMoment.getCreateTime());
			sendTime.setText(timeAgo);
		}
	}

	private void setUserName() {
		if (null != mMoment.getUser()) {
			String name = mMoment.getUser().getUserNickName();
			// Falls back to the raw user id when the nickname is null or empty.
			if (org.kymjs.kjframe.utils.StringUtils.isEmpty((CharSequence) name)) {
				name = mMoment.getUserId();
			}
			userName.setText(name);
		}
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public void setOnClickListener(TitleBarClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public void setBtn_right(View btn_right) {

	}

	public void setBtn_title_back(View btn_title_back) {

	}

	public MemoDetailTitleBar(Context context) {
		super(context);
		initView(context);
	}

	public MemoDetailTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MemoDetailTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		// Inflating with this as the root attaches the layout's views as children of this bar, so
		// the findViewById lookups below search inside it.
		LayoutInflater.from(context).inflate(R.layout.memo_detail_title_layout, this);
		tv_title_content = (CustomTextView) findViewById(R.id.tv_title_content);
		app_title_bar_bg = findViewById(R.id.app_title_bar_bg);
		userName = (TextView) findViewById(R.id.userName);
		sendTime = (TextView) findViewById(R.id.sendTime);
		avanta = (AvatarRoundImageView) findViewById(R.id.comment_user_avatart);
		btn_conce = findViewById(R.id.btn_conce);
		btn_conce.setOnClickListener(this);
	}

	/**
	 * 设置back按钮是否可点击
	 */
	public void setBackBtnClickable(boolean flag) {
		backBtnClickable = flag;
	}

	@Override
	public void setBackgroundColor(int color) {
		app_title_bar_bg.setBackgroundResource(color);
	}

	@Override
	public void setBackgroundResource(int resid) {
		app_title_bar_bg.setBackgroundResource(resid);
	}

	/**
	 * 设置标题文字
	 */
	public void setTitleText(String text) {
		tv_title_content.setText(text);
	}

	/**
	 * 设置标题文字
	 */
	public void setTitleText(int strId) {
		tv_title_content.setText(strId);
	}

	public void setTitleRightImg(int resid) {
	}

	public void setTitleRightText(String text) {
	}

	/**
	 * 普通的事件监听，所有控件的
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		Log.d("temp", "#########v.getId()###########" + v.getId());
		// The back branch runs only when no TitleBarClickListener is set and the clicked view
		// carries the back id. In initView, btn_conce is the only view registered with this
		// listener.
		if (R.id.btn_title_back == id && onClickListener == null) {
			Context ctx = v.getContext();
			if (backBtnClickable && ctx instanceof Activity) {
				((Activity) ctx).onBackPressed();
			}
		} else if (R.id.btn_conce == id) {
			setConcernUser();
		}
	}

	private void loadUserAvanta(String headImageURL) {
		// Requests a 200x200 decode of the head image and hands the result to AvatarLoadListener,
		// which receives this bar.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(headImageURL, new com.nostra13.universalimageloader.core.assist.ImageSize(200, 200), new AvatarLoadListener(this));
	}

	/**
	 * 添加关注
	 */
	private void setConcernUser() {
		AddUserConcernRequest param = new AddUserConcernRequest();
		List<String> friendIdList = new ArrayList<String>();
		// A null author id is sent as an empty string, so the list never holds null.
		friendIdList.add(mMoment.getUserId() != null ? mMoment.getUserId() : "");
		param.setFriendIdList(friendIdList);
		AddUserConcernTask addUserConcernTask = new AddUserConcernTask(getContext(), param, new ConcernResponseObserver(this));
		addUserConcernTask.startRequest();
	}

}
