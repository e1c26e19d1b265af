package com.jx.app.gym.user.ui.momentdetails;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.CreateCommentTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.InputMenu.CommentInputMenu;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.CommentList;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.user.ui.item.ItemFqaMomentDetail;
import com.jx.app.gym.user.ui.item.ItemMomentDetail;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.comment.CreateCommentRequest;
import com.jx.gym.co.comment.CreateCommentResponse;
import com.jx.gym.co.comment.GetCommentListRequest;
import com.jx.gym.entity.comment.Comment;
import com.jx.gym.entity.moment.Moment;

import org.kymjs.kjframe.ui.BindView;

/**
 * 帖子详情：帖子（快速问答用 ItemFqaMomentDetail）加评论列表，底部输入评论
 */
public class CommentListActivity extends NoLoginBaseActivity {

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar titleBar;
	@BindView(id = R.id.xlist_view)
	private XListView listView;
	@BindView(id = R.id.comment_input_menu)
	private CommentInputMenu inputMenu;

	private Moment mMoment;
	private ItemMomentDetail momentDetail;
	private CommentList commentList;
	// 从推送打开且程序未运行时，返回要启动程序
	private boolean isAppAlive;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_comment_list);
	}

	@Override
	public void initData() {
		super.initData();
		mMoment = (Moment) getIntent().getSerializableExtra("moment");
		isAppAlive = getIntent().getBooleanExtra("app_is_alive", true);
		titleBar.setTitleText("详情");
		if (getIntent().getBooleanExtra("FROM_FAST_QA", false)) {
			listView.addHeaderView(new ItemFqaMomentDetail(this, mMoment));
		} else {
			momentDetail = new ItemMomentDetail(this, mMoment);
			listView.addHeaderView(momentDetail);
		}
		GetCommentListRequest request = new GetCommentListRequest();
		request.setRootId(mMoment.getId().toString());
		request.setRootType("MOMENT");
		commentList = new CommentList(aty, listView, request);

		inputMenu.init();
		inputMenu.setCommentInputMenuListener(new CommentInputMenu.InputMenuListener() {
			@Override
			public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
				return false;
			}

			@Override
			public void onSendMessage(String content) {
				submitComment(content);
			}
		});
	}

	public void refreshList() {
		commentList.onRefresh();
	}

	final void submitComment(String content) {
		if (!AppManager.getInstance().isLogedIn()) {
			Intent intent = new Intent(aty, LoginActivity.class);
			intent.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", true);
			startActivity(intent);
			return;
		}
		if (TextUtils.isEmpty(content)) {
			ToastUtils.show(aty, R.string.prompt_no_comment_input);
			return;
		}
		Comment comment = new Comment();
		comment.setRootId(mMoment.getId().toString());
		comment.setRootType("MOMENT");
		comment.setReplyToUserId(mMoment.getUserId());
		comment.setContent(content);
		CreateCommentRequest request = new CreateCommentRequest();
		request.setComment(comment);
		new CreateCommentTask(aty, request, new DataObserver<CreateCommentResponse>() {
			@Override
			public void onLoadFinishObserver(CreateCommentResponse response) {
				refreshList();
			}

			@Override
			public void onLoadFailObserver(String errorCode, String errorMsg) {
				ToastUtils.show(aty, "评论失败：" + errorMsg);
			}
		}).startRequest();
	}

	@Override
	public void onBackPressed() {
		if (!inputMenu.onBackPressed()) {
			return;
		}
		if (!isAppAlive) {
			Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (momentDetail != null) {
			momentDetail.stopPlayer();
		}
	}
}
