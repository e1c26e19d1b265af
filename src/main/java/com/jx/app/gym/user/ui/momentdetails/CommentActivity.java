/*
 * Posts a text comment about the service passed in the intent. initData reads the root type and
 * the service. Confirming requires non-empty text and a service, then disables the button and
 * builds a Comment aimed at the service that replies to its manager, and sends it. Success closes
 * the screen; failure re-enables the button and toasts the server message.
 */
package com.jx.app.gym.user.ui.momentdetails;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.CreateCommentTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.comment.CreateCommentRequest;
import com.jx.gym.co.comment.CreateCommentResponse;
import com.jx.gym.entity.comment.Comment;
import com.jx.gym.entity.service.Service;

import org.kymjs.kjframe.ui.BindView;

/**
 * 写评论：对象类型来自 COMMENT_ROOT_TYPE（现在只有 SERVICE，对象为 "service"）
 */
public class CommentActivity extends MyBaseActivity {

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar titleBar;
	@BindView(id = R.id.edt_comment_content)
	private EditText commentInput;
	@BindView(id = R.id.btn_confirm, click = true)
	private Button confirmButton;

	private String rootType;
	private Service mService;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_comment);
	}

	@Override
	public void initData() {
		super.initData();
		// Sent unchanged as the comment's root type; it is null if the caller left it out.
		rootType = getIntent().getStringExtra("COMMENT_ROOT_TYPE");
		mService = (Service) getIntent().getSerializableExtra("service");
		titleBar.setTitleText("点评");
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		if (v.getId() != R.id.btn_confirm) {
			return;
		}
		// A missing service shows the same empty-input prompt, since there would be no root id to
		// post to.
		if (TextUtils.isEmpty(commentInput.getText().toString()) || mService == null) {
			ToastUtils.show(aty, R.string.prompt_no_comment_input);
			return;
		}
		// Disabled for the length of the request so that repeated taps cannot post duplicates.
		// Only the failure path turns it back on.
		confirmButton.setEnabled(false);
		Comment comment = new Comment();
		comment.setRootId(mService.getId().toString());
		comment.setRootType(rootType);
		comment.setReplyToUserId(mService.getManagerId());
		comment.setContent(commentInput.getText().toString());
		CreateCommentRequest request = new CreateCommentRequest();
		request.setComment(comment);
		new CreateCommentTask(aty, request, new DataObserver<CreateCommentResponse>() {
			@Override
			public void onLoadFinishObserver(CreateCommentResponse response) {
				ToastUtils.show(aty, "评论成功");
				finish();
			}

			@Override
			public void onLoadFailObserver(String errorCode, String errorMsg) {
				confirmButton.setEnabled(true);
				ToastUtils.show(aty, "评论失败：" + errorMsg);
			}
		}).startRequest();
	}
}
