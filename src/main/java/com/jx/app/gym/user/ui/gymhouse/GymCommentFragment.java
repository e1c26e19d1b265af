/*
 * Shows the comments on one club and lets the user post a new one. Club and host context come in
 * through the setters and should be set before the view is created: a null club makes loadComments
 * do nothing, and the context is used for toasts and the keyboard. onCreateView finds the views,
 * loads the list and registers the refresh receiver, which onDestroy unregisters. A post runs
 * through submitComment and then CreateCommentCallback, which reloads the list through
 * loadComments.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.jx.app.gym.request.CreateCommentTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.GymCommentList;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.comment.CreateCommentRequest;
import com.jx.gym.co.comment.GetCommentListRequest;
import com.jx.gym.entity.club.Club;
import com.jx.gym.entity.comment.Comment;
import android.text.TextUtils;

@SuppressLint("ValidFragment")
public class GymCommentFragment extends Fragment implements View.OnClickListener {
	private Club club;
	EditText commentInput;
	Button confirmButton;
	private XListView commentList;
	private Context context;
	/**
	 * One receiver per fragment instance, built with the field so the same object is registered in
	 * onCreateView and unregistered in onDestroy.
	 */
	private BroadcastReceiver refreshReceiver = new RefreshReceiver(this);

	public GymCommentFragment() {
		super();
	};

	public Club getClub() {
		return club;
	}

	public void setClub(Club club) {
		this.club = club;
	}

	public Context getHostContext() {
		return context;
	}

	public void setHostContext(Context context) {
		this.context = context;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_gym_comment, container,
				false);
		commentInput = (EditText) view.findViewById(R.id.edt_comment_content);
		confirmButton = (Button) view.findViewById(R.id.btn_confirm);
		commentList = (XListView) view.findViewById(R.id.xlist_view);
		confirmButton
				.setOnClickListener(new ConfirmClickListener(GymCommentFragment.this));
		loadComments();

		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_MOMENT_RELEASE_SUCCESS");
		filter.addAction("ACTION_REFRESH_DELETE_PROGRESS");
		// Of these two actions, RefreshReceiver reloads only on ACTION_REFRESH_DELETE_PROGRESS.
		getActivity().registerReceiver(refreshReceiver, filter);

		return view;

	}

	/**
	 * Each call builds a fresh GymCommentList bound to commentList, with a request for root type
	 * CLUB and this club's id. It serves both the first load and every reload.
	 */
	final void loadComments() {
		if (club != null) {
			GetCommentListRequest request = new GetCommentListRequest();
			request.setRootId(club.getClubId());
			request.setRootType("CLUB");
			new GymCommentList(getActivity(), commentList, request);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, for example when onCreateView never ran, and that case is ignored.
		try {
			if (refreshReceiver != null) {
				getActivity().unregisterReceiver(refreshReceiver);
			}
		} catch (IllegalArgumentException e) {

		}
	}

	final void submitComment() {
		Log.d("temp", "##########R.id.btn_confirm#######");

		// TextUtils.isEmpty only checks for zero characters, so text made only of spaces is still
		// posted.
		if (!TextUtils.isEmpty(commentInput.getText().toString())) {
			// The button stays disabled until CreateCommentCallback reports success or failure,
			// which blocks a second post while one is in flight.
			confirmButton.setEnabled(false);
			CreateCommentRequest request = new CreateCommentRequest();
			Comment comment = new Comment();
			comment.setRootId(club.getClubId());
			comment.setRootType("CLUB");

			comment.setReplyToUserId(club.getClubId());
			if (commentInput.getText() != null) {
				comment.setContent(commentInput.getText().toString());
			}
			request.setComment(comment);
			CreateCommentTask task = new CreateCommentTask(getActivity(),
					request, new CreateCommentCallback(GymCommentFragment.this));
			task.startRequest();
		} else {
			ToastUtils.show(context, R.string.prompt_no_comment_input);
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_confirm:
			submitComment();
			break;
		}

	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
	}
}
