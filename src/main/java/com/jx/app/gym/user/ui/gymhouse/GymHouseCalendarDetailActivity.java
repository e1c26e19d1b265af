/*
 * Shows one calendar event with a comment list and a comment box. initData reads the event from
 * the "calendar" extra and builds an ItemClubCalendarDetail for it. It passes that item, along
 * with a comment query for root type "CALENDAR", to CommentListAdapter, which loads the comments.
 * Lifecycle callbacks resume the item's playback in onResume and stop it through the adapter in
 * onStop. Posting a comment sends a CreateCommentTask whose CommentCreateCallback receives this
 * activity.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.jx.app.gym.request.CreateCommentTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.user.ui.gymhouse.calendar.CommentListAdapter;
import com.jx.app.gym.user.ui.gymhouse.calendar.ItemClubCalendarDetail;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.comment.CreateCommentRequest;
import com.jx.gym.co.comment.GetCommentListRequest;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.entity.comment.Comment;

import tv.danmaku.ijk.media.sample.widget.media.GymMediaController;
import tv.danmaku.ijk.media.sample.widget.media.IjkVideoView;

public class GymHouseCalendarDetailActivity extends NoLoginBaseActivity {
	Calendar calendar;
	private String videoUrl;
	private GymMediaController mediaController;
	private IjkVideoView videoView;
	private AppTitleBar titleBar;
	private XListView listView;
	private ItemClubCalendarDetail detailItem;
	EditText commentInput;
	Button confirmButton;
	private CommentListAdapter commentListLoader;
	
	@Override
	public void initData() {
		super.initData();
		calendar=(Calendar) getIntent().getSerializableExtra("calendar");
		titleBar=(AppTitleBar) findViewById(R.id.app_title_bar);
		listView=(XListView) findViewById(R.id.xlist_view);
		commentInput=(EditText) findViewById(R.id.edt_comment_content);
		confirmButton=(Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(this);
		// Without a calendar extra nothing is built. detailItem and commentListLoader stay null,
		// and the null checks in onResume and onStop then skip the playback calls.
		if(calendar!=null){
			titleBar.setTitleText(calendar.getTitle());
			titleBar.setTitleRightText("报名");
			// The listener is set on the whole title bar, not only on its right-hand text.
			titleBar.setOnClickListener(new AppointmentActionListener(this));
			detailItem=new ItemClubCalendarDetail(this,calendar);
			GetCommentListRequest request=new GetCommentListRequest();
			// Comments are keyed by the event id as a string together with the "CALENDAR" root
			// type, which is the same pair used when a comment is created.
			request.setRootId(calendar.getId().toString());
			request.setRootType("CALENDAR");
			commentListLoader=new CommentListAdapter(GymHouseCalendarDetailActivity.this,listView,request,detailItem);
			commentListLoader.loadComments();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(detailItem!=null)
			detailItem.resumePlay();
	}
	/**
	 * Rebuilds the query and replaces the adapter rather than refreshing the existing one, so
	 * onStop reaches only the newest instance.
	 */
	final void reloadComments(){
		if(calendar!=null){
			GetCommentListRequest request=new GetCommentListRequest();
			request.setRootId(calendar.getId().toString());
			request.setRootType("CALENDAR");
			commentListLoader=new CommentListAdapter(GymHouseCalendarDetailActivity.this,listView,request,detailItem);
			commentListLoader.loadComments();
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		if(commentListLoader!=null)
			commentListLoader.stopDetailPlayer();
	}
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_gym_house_calendar_detail);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			submitComment();
			break;
		default:
			break;
		}
	}
	private void submitComment() {
		// Whitespace-only input is not empty and is sent as is. calendar must be non-null here,
		// because its id is read.
		if(!android.text.TextUtils.isEmpty(commentInput.getText().toString())){
			// Disabled before the request starts, so repeated taps cannot send the same comment
			// again while it is in flight.
			confirmButton.setEnabled(false);
			CreateCommentRequest commentRequest=new CreateCommentRequest();
			Comment comment=new Comment();
			comment.setRootId(calendar.getId().toString());
			comment.setRootType("CALENDAR");
			comment.setReplyToUserId(calendar.getId().toString());
			if(commentInput.getText()!=null)
				comment.setContent(commentInput.getText().toString());
			commentRequest.setComment(comment);
			new CreateCommentTask(this, commentRequest, new CommentCreateCallback(this)).startRequest();
		}
		else{
			ToastUtils.show(GymHouseCalendarDetailActivity.this, R.string.prompt_no_comment_input);
		}
	}
	public void hideKeyboard(){
		// Uses the comment box's window token, so the keyboard is hidden for the window that box
		// belongs to.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		//隐藏输入法
		imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
	}
}
