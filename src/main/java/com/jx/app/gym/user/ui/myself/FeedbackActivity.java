/*
 * Collects a free-text feedback message and a contact string, checks that both are non-blank, and
 * posts them to the server on a background thread. Submission can start from the title bar's
 * right-hand button or from the contact field's send action, and both paths call submitFeedback.
 * submitFeedback shows a toast and stops if either field is blank. The background task maps the
 * outcome to one of three integer codes, and onPostExecute turns each code into a toast, closing
 * the page only on success. A text watcher keeps a character counter beside the feedback field in
 * step with its length.
 */
package com.jx.app.gym.user.ui.myself;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.common.JXHttpClient;
import com.jx.common.exception.ApiException;
import com.jx.gym.co.comment.CreateFeedbackRequest;

import org.kymjs.kjframe.ui.BindView;

/**
 * 意见反馈页面
 *
 */
public class FeedbackActivity extends MyBaseActivity {

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;
	@BindView(id = R.id.editTextMemo, click = false)
	private EditText mEditTextOption;
	@BindView(id = R.id.editTextContact, click = false)
	private EditText mEditTextContact;
	@BindView(id = R.id.textViewCount, click = false)
	TextView mTextViewCount;

	@Override
	public void initData() {
		super.initData();
		app_title_bar.setTitleText("用户反馈");
		app_title_bar.setTitleRightText("提交");
		app_title_bar.setBackBtnClickable(true);
		// The right-hand title text set above acts as the submit button: TitleClickListener routes
		// it to submitFeedback and the back button to finish.
		app_title_bar.setOnClickListener(new TitleClickListener());

		// The counter text is only written from afterTextChanged, so it changes on the first edit
		// and not before.
		mEditTextOption.addTextChangedListener(mTextWatcher);
		mEditTextContact.setOnEditorActionListener(editorActionListener);
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_feedback);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {

		default:
			break;
		}
	}

	private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Only the send action submits, but true is returned for every action, so each editor
			// action on this field counts as handled.
			if (actionId == EditorInfo.IME_ACTION_SEND) {
				submitFeedback();
			}
			return true;
		}
	};

	private class TitleClickListener extends TitleBarClickListener {

		@Override
		public void onNextClicked() {
			submitFeedback();
		}

		@Override
		public void onBackClicked() {
			FeedbackActivity.this.finish();
		}

	}

	/**
	 * 提交反馈内容
	 */
	final void submitFeedback() {
		String options = mEditTextOption.getEditableText().toString();
		String telNum = mEditTextContact.getEditableText().toString();

		// Checks run in order, feedback first and then contact, so with both blank only the
		// feedback prompt appears. Because of trim, whitespace-only input counts as blank, but the
		// untrimmed text is what gets sent.
		if (options.trim().length() == 0) {
			ToastUtils.show(FeedbackActivity.this,
					R.string.feedback_need_you_option_alert);
		} else if (telNum.trim().length() == 0) {
			ToastUtils.show(FeedbackActivity.this,
					R.string.feedback_need_you_tel_alert);
		} else {
			// A new task is made for each submit because an AsyncTask instance can run only once.
			// The order here (feedback, contact) must match the indexes doInBackground reads.
			new RaiseFeedBackTask().execute(options, telNum);
		}
	}

	private class RaiseFeedBackTask extends AsyncTask<String, Void, Integer> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Result codes: 0 when an ApiException is thrown, 1 when the response reports success, and
		 * -1 when it does not.
		 */
		private final static int EXCEPTION_HTTP_GET_DATA = 0;
		private final static int SUCCESS_SET_DATA = 1;
		private final static int FAIL_SET_DATA = -1;

		@Override
		protected Integer doInBackground(String... params) {
			Integer result = null;
			String options = params[0];
			String telNum = params[1];

			JXHttpClient jxhttpClient = AppManager.getInstance()
					.getHttpClient();
			CreateFeedbackRequest request = new CreateFeedbackRequest();
			try {
				request.setContactInfo(telNum);
				request.setContent(options);
				// isSuccess chooses between codes 1 and -1. Only ApiException is caught, and it
				// maps to code 0.
				if (jxhttpClient.excuteHttpRequest(request).isSuccess()) {
					result = SUCCESS_SET_DATA;
				} else {
					result = FAIL_SET_DATA;
				}
			} catch (ApiException e) {
				e.printStackTrace();
				result = EXCEPTION_HTTP_GET_DATA;
			}

			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {
			// doInBackground always sets one of the three codes, so each result shows a toast and
			// only success finishes the activity.
			switch (result) {
			case EXCEPTION_HTTP_GET_DATA:
				ToastUtils.show(FeedbackActivity.this,
						R.string.feedback_fail0);
				break;
			case SUCCESS_SET_DATA:
				ToastUtils.show(FeedbackActivity.this,
						R.string.feedback_success);

				// 此处完成提交后，关闭当前窗口退出
				FeedbackActivity.this.finish();
				break;
			case FAIL_SET_DATA:
				ToastUtils.show(FeedbackActivity.this,
						R.string.feedback_fail1);
				break;
			}
		}
	}

	TextWatcher mTextWatcher = new TextWatcher() {

		private CharSequence temp;
		private int editStart;
		private int editEnd;

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		public void afterTextChanged(Editable s) {
			int length = s.length();
			// For example, 37 characters typed shows "37/200". The 200 is only displayed here;
			// this code does not enforce it.
			mTextViewCount.setText(String.format("%d/200", length));
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
	};
}
