/*
 * Shows a moment with its comment list and lets the user reply by text, voice or picture. initData
 * picks the header view by FROM_FAST_QA, builds a CommentList for root type MOMENT and wires up
 * the input menu. Text goes straight into a CreateCommentTask. Voice and picture first get an
 * upload key, then fetch a Qiniu upload token, then hand the file and the prepared task to
 * UploadTask. Each successful post reloads the list, and the text, voice and picture entry points
 * check the login first.
 */
package com.jx.app.gym.user.ui.momentdetails;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.CreateCommentTask;
import com.jx.app.gym.request.QiniuUploadTokenLoader;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.InputMenu.CommentExtendMenu;
import com.jx.app.gym.ui.widgets.InputMenu.CommentInputMenu;
import com.jx.app.gym.ui.widgets.InputMenu.CommentVoiceRecorderView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.CommentList;
import com.jx.app.gym.user.ui.common.NologinUploadImageActivity;
import com.jx.app.gym.user.ui.item.ItemFqaMomentDetail;
import com.jx.app.gym.user.ui.item.ItemMomentDetail;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.app.gym.utils.UploadKeyGenerator;
import com.jx.app.gym.utils.upload.UploadItem;
import com.jx.app.gym.utils.upload.UploadTask;
import com.jx.gym.co.comment.CreateCommentRequest;
import com.jx.gym.co.comment.CreateCommentResponse;
import com.jx.gym.co.comment.GetCommentListRequest;
import com.jx.gym.co.config.GetQiniuUploadTokenRequest;
import com.jx.gym.co.config.GetQiniuUploadTokenResponse;
import com.jx.gym.entity.comment.Comment;
import com.jx.gym.entity.img.Voice;
import com.jx.gym.entity.moment.Moment;

import java.io.File;
import java.util.Arrays;

import org.kymjs.kjframe.ui.BindView;

/**
 * 帖子详情：帖子（快速问答用 ItemFqaMomentDetail）加评论列表，底部输入评论（文字、按住录音、“+”里选图片）
 */
public class CommentListActivity extends NologinUploadImageActivity {

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar titleBar;
	@BindView(id = R.id.xlist_view)
	private XListView listView;
	@BindView(id = R.id.comment_input_menu)
	private CommentInputMenu inputMenu;
	@BindView(id = R.id.voice_recorder)
	private CommentVoiceRecorderView voiceRecorderView;
	/**
	 * Id under which the picture entry is registered in the extend menu.
	 */
	private static final int ITEM_PICTURE = 1;

	private Moment mMoment;
	private ItemMomentDetail momentDetail;
	/**
	 * Loads and pages the comments; refreshList reloads through it.
	 */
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
		// Only the regular header is kept in momentDetail, so only its player is stopped in
		// onDestroy.
		if (getIntent().getBooleanExtra("FROM_FAST_QA", false)) {
			listView.addHeaderView(new ItemFqaMomentDetail(this, mMoment));
		} else {
			momentDetail = new ItemMomentDetail(this, mMoment);
			listView.addHeaderView(momentDetail);
		}
		GetCommentListRequest request = new GetCommentListRequest();
		// Comments are fetched by the moment id as a string, so the intent must carry a moment.
		request.setRootId(mMoment.getId().toString());
		request.setRootType("MOMENT");
		commentList = new CommentList(aty, listView, request);

		inputMenu.registerExtendMenuItem(R.string.str_picture, R.drawable.icon_addpic_unfocused, ITEM_PICTURE,
				new CommentExtendMenu.MenuItemClickListener() {
					@Override
					public void onClick(int itemId, View view) {
						if (!needLogin()) {
							seletImageToUpload();
						}
					}
				});
		inputMenu.init();
		inputMenu.setCommentInputMenuListener(new CommentInputMenu.InputMenuListener() {
			@Override
			public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
				// The login is checked only on ACTION_DOWN. A logged-out press opens the login
				// screen and returns false, so the rest of the gesture is not delivered here and
				// no recording starts.
				if (event.getAction() == MotionEvent.ACTION_DOWN && needLogin()) {
					return false;
				}
				return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new CommentVoiceRecorderView.VoiceRecordCallback() {
					@Override
					public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
						submitVoiceComment(voiceFilePath, voiceTimeLength);
					}
				});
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

	// 未登录时打开登录页
	private boolean needLogin() {
		// When logged in it returns false. Otherwise it starts LoginActivity with the
		// interrupted-login flag and returns true, telling the caller to stop.
		if (AppManager.getInstance().isLogedIn()) {
			return false;
		}
		Intent intent = new Intent(aty, LoginActivity.class);
		intent.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", true);
		startActivity(intent);
		return true;
	}

	final void submitComment(String content) {
		if (needLogin()) {
			return;
		}
		// Empty text is checked only after the login check, so a logged-out user sees the login
		// screen instead of this prompt.
		if (TextUtils.isEmpty(content)) {
			ToastUtils.show(aty, R.string.prompt_no_comment_input);
			return;
		}
		Comment comment = newComment();
		comment.setContent(content);
		commentTask(comment).startRequest();
	}

	// 语音评论：录音文件上传后发评论
	final void submitVoiceComment(String voiceFilePath, int seconds) {
		// The same key becomes the upload name and the comment's voice name, which ties the posted
		// comment to the uploaded file.
		String key = UploadKeyGenerator.getInstance().generateKey(AppManager.getInstance().getCachedUserId(), voiceFilePath, "MEMO");
		Voice voice = new Voice();
		voice.setVoiceName(key);
		voice.setDuration((long) seconds);
		// File.length gives the size in bytes, or 0 if the recording file is missing.
		voice.setSize(new File(voiceFilePath).length());
		voice.setUserID(AppManager.getInstance().getCachedUserId());
		Comment comment = newComment();
		comment.setIsVoiceYN("Y");
		comment.setVoice(voice);
		uploadThenSend(voiceFilePath, key, comment);
	}

	// 图片评论：选中的图片上传后发评论
	@Override
	protected void onSelectImageSuccess(String imgPath) {
		String key = UploadKeyGenerator.getInstance().generateKey(AppManager.getInstance().getCachedUserId(), imgPath, "MEMO");
		Comment comment = newComment();
		// An image comment stores only the upload key in imageURLs, not a full URL.
		comment.setImageURLs(new String[] { key });
		uploadThenSend(imgPath, key, comment);
	}

	// 先取七牛上传凭证，文件上传完成后 UploadTask 再发评论
	private void uploadThenSend(final String path, final String key, Comment comment) {
		// The task is created up front but not started here. If the token request fails, nothing
		// is uploaded or posted.
		final CreateCommentTask task = commentTask(comment);
		new QiniuUploadTokenLoader(aty, new GetQiniuUploadTokenRequest(), new DataObserver<GetQiniuUploadTokenResponse>() {
			@Override
			public void onLoadFinishObserver(GetQiniuUploadTokenResponse response) {
				UploadItem item = new UploadItem();
				item.setPath(path);
				item.setKey(key);
				UploadTask upload = new UploadTask();
				upload.setUploadItems(Arrays.asList(item));
				upload.setRequestTask(task);
				upload.setToken(response.getUploadToken());
				upload.startUpload();
			}

			@Override
			public void onLoadFailObserver(String errorCode, String errorMsg) {
				ToastUtils.show(aty, "评论失败：" + errorMsg);
			}
		}).startRequest();
	}

	/**
	 * Every comment, whatever its kind, targets the moment and replies to the moment's author.
	 */
	private Comment newComment() {
		Comment comment = new Comment();
		comment.setRootId(mMoment.getId().toString());
		comment.setRootType("MOMENT");
		comment.setReplyToUserId(mMoment.getUserId());
		return comment;
	}

	private CreateCommentTask commentTask(Comment comment) {
		CreateCommentRequest request = new CreateCommentRequest();
		request.setComment(comment);
		return new CreateCommentTask(aty, request, new DataObserver<CreateCommentResponse>() {
			@Override
			public void onLoadFinishObserver(CreateCommentResponse response) {
				// The list is reloaded from the server rather than the new comment being added
				// locally.
				refreshList();
			}

			@Override
			public void onLoadFailObserver(String errorCode, String errorMsg) {
				ToastUtils.show(aty, "评论失败：" + errorMsg);
			}
		});
	}

	@Override
	public void onBackPressed() {
		// A false return means the input menu handled the key itself, so the screen stays open.
		if (!inputMenu.onBackPressed()) {
			return;
		}
		if (!isAppAlive) {
			// FLAG_ACTIVITY_CLEAR_TOP reuses an existing copy of the launch activity and clears
			// the screens above it; this screen then finishes as usual.
			Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null for fast Q&A posts, which have no player to stop.
		if (momentDetail != null) {
			momentDetail.stopPlayer();
		}
	}
}
