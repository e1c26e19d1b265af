/*
 * Shows the comment list for the club passed in the intent and lets the user post a new comment.
 * initWidget reads the club, binds the views, hands list loading to GymCommentList and registers a
 * receiver for two refresh actions. submitComment builds a CLUB comment request and sends it with
 * a callback that holds this activity. onDestroy unregisters the receiver.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.jx.app.gym.request.CreateCommentTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.GymCommentList;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.comment.CreateCommentRequest;
import com.jx.gym.co.comment.GetCommentListRequest;
import com.jx.gym.entity.club.Club;
import com.jx.gym.entity.comment.Comment;
import android.text.TextUtils;

public class CymClubCommentActivity extends MyBaseActivity
{
	private AppTitleBar	titleBar;

	/**
	 * Read from the intent extra "club" and may be null, in which case loadComments does nothing.
	 */
	private Club		club;

	EditText			commentEditText;

	Button				confirmButton;

	private XListView	listView;

	@Override
	public void setRootView()
	{
		setContentView(R.layout.fragment_gym_comment);
	}

	/**
	 * Built together with the activity, registered in initWidget and unregistered in onDestroy.
	 */
	private BroadcastReceiver receiver = new RefreshDeleteReceiver(this);

	@Override
	public void initWidget()
	{
		super.initWidget();
		this.club = (Club) getIntent().getSerializableExtra("club");

		titleBar = (AppTitleBar) this.findViewById(R.id.app_title_bar);
		titleBar.setTitleText("口碑评价");
		commentEditText = (EditText) this.findViewById(R.id.edt_comment_content);
		confirmButton = (Button) this.findViewById(R.id.btn_confirm);
		listView = (XListView) this.findViewById(R.id.xlist_view);

		// Taps go through CommentClickListener to submitComment, and the onClick switch below also
		// routes btn_confirm there.
		confirmButton.setOnClickListener(new CommentClickListener(this));

		loadComments();
		IntentFilter receiverFilter = new IntentFilter();
		receiverFilter.addAction("ACTION_MOMENT_RELEASE_SUCCESS");
		receiverFilter.addAction("ACTION_REFRESH_DELETE_PROGRESS");
		registerReceiver(receiver, receiverFilter);
	}

	/**
	 * Builds a list request keyed by the club id with root type CLUB and gives it to a
	 * GymCommentList bound to the list view; that instance is not kept.
	 */
	final void loadComments()
	{
		if (club != null)
		{
			GetCommentListRequest request = new GetCommentListRequest();
			request.setRootId(club.getClubId());
			request.setRootType("CLUB");
			new GymCommentList(this, listView, request);
		}
	}

	/**
	 * Blank text only shows a prompt, while non-empty text builds a comment request and sends it.
	 */
	final void submitComment()
	{
		Log.d("temp", "##########R.id.btn_confirm#######");

		if (!TextUtils.isEmpty(commentEditText.getText().toString()))
		{
			// The button is disabled before sending so that a second tap cannot send again, and
			// nothing in this method enables it again.
			this.confirmButton.setEnabled(false);
			CreateCommentRequest request = new CreateCommentRequest();
			Comment comment = new Comment();
			// The root id and the reply-to id are both set to the club id.
			comment.setRootId(club.getClubId());
			comment.setRootType("CLUB");
			comment.setReplyToUserId(club.getClubId());
			if (commentEditText.getText() != null)
				comment.setContent(commentEditText.getText().toString());

			request.setComment(comment);

			CreateCommentTask task = new CreateCommentTask(this, request, new CommentSubmitCallback(this));
			task.startRequest();
		}
		else
		{
			ToastUtils.show(this, R.string.prompt_no_comment_input);
		}
	}

	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard()
	{
		InputMethodManager inputM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputM.hideSoftInputFromWindow(commentEditText.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
		// and that case is swallowed here.
		try
		{
			if (receiver != null)
			{
				unregisterReceiver(receiver);
			}
		}
		catch (IllegalArgumentException e)
		{
		}
	}

	@Override
	public void onClick(View v)
	{
		// Only btn_confirm acts, and every other id is ignored.
		switch (v.getId())
		{
			case R.id.btn_confirm:
				submitComment();
				break;

			default:
				break;
		}

	}

}
