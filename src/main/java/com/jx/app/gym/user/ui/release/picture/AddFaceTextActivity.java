/*
 * Collects a short caption of at most 20 characters. On start it focuses the input and forces the
 * soft keyboard open, and shows a live character count in btn_confirm_text. The title bar's next
 * action returns the text as the "face_text" extra with RESULT_OK, hides the keyboard and
 * finishes. Its back action defers to onBackPressed.
 */
package com.jx.app.gym.user.ui.release.picture;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.CustomEditText;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;

import org.kymjs.kjframe.ui.BindView;

public class AddFaceTextActivity extends MyBaseActivity {
	@BindView(id = R.id.face_edt) CustomEditText face_edt;
	private AppTitleBar app_title_bar;
	TextView btn_confirm_text;
	@Override
	public void initWidget() {
		super.initWidget();
		face_edt = (CustomEditText) findViewById(R.id.face_edt);
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		btn_confirm_text = (TextView) findViewById(R.id.btn_confirm_text);
		app_title_bar.setTitleText(R.string.str_text_lable);
		app_title_bar.setTitleRightText(getString(R.string.str_add));
		app_title_bar.setOnClickListener(new TitleBarClickListener() {
			@Override
			public void onNextClicked() {
				// The target class only labels the result Intent; setResult delivers it to
				// whichever activity started this one for a result.
				Intent intent = new Intent(aty,EditPicNewActivity.class);
				intent.putExtra("face_text", face_edt.getText().toString());
				setResult(Activity.RESULT_OK,intent);
				// Hides the keyboard before finish so it does not stay on screen over the caller.
				InputMethodManager manager = (InputMethodManager) getSystemService(aty.INPUT_METHOD_SERVICE);
				manager.hideSoftInputFromWindow(face_edt.getWindowToken(),0);
				finish();
			}
			@Override
			public void onBackClicked() {
				onBackPressed();
			}
		  
		});
		// Makes the input focusable so the forced keyboard request below has a view to attach to.
		face_edt.setFocusable(true);
		face_edt.setFocusableInTouchMode(true);
		InputMethodManager maManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		maManager.showSoftInput(face_edt,   InputMethodManager.SHOW_FORCED);
		maManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
		face_edt.addTextChangedListener( new TextWatcher() {
			private CharSequence temp;
			private int selectionStart;
			private int selectionEnd;
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Keeps the latest text so afterTextChanged can test its length.
				temp = s;
			}

			@Override
			public void afterTextChanged(Editable s) {
				int number = s.length();
				// The count is taken before any trimming, so it can briefly read 21; the setText
				// below re-enters this watcher and corrects it to 20.
				btn_confirm_text.setText(number+""); //number:edittext.addTextChangedListener监听的值

				selectionStart = face_edt.getSelectionStart();
				selectionEnd = face_edt.getSelectionEnd();
				// Limits the text to 20 characters: when longer, deletes the extra characters just before
				// the cursor, so typing past the limit removes what was typed.
				if (temp.length() > 20) {
					// Example: typing 2 characters at the end of 20 gives length 22 and cursor 22,
					// so tempSelection is 20 and the range 20 to 22 is removed.
					int tempSelection = selectionStart - (temp.length() - 20);
					s.delete(tempSelection, selectionEnd);
					face_edt.setText(s);
					face_edt.setSelection(tempSelection);//设置光标在最后
				}

			}
		});
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_add_face_text);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		}
	}

}
