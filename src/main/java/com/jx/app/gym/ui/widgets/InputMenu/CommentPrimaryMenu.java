/*
 * Builds a comment input bar in code and turns its clicks into calls on the
 * ChatPrimaryMenuListener held by the base class. The row holds a voice toggle, a text box in a
 * background frame, a hidden press-to-speak button that shares the text box's stretch weight, a
 * "+" view and a hidden send view. The voice toggle swaps which of the text box and the
 * press-to-speak button is shown. Focus changes, text changes and press-to-speak touches each go
 * to a helper listener built around this menu.
 */
package com.jx.app.gym.ui.widgets.InputMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmelix.jianxiaoxi.R;

/**
 * 评论输入栏: 语音/文字切换按钮、输入框(或按住说话)、更多(+)、发送。
 * 有文字时显示发送, 否则显示更多(InputTextWatcher)。
 */
public class CommentPrimaryMenu extends CommentPrimaryMenuBase implements View.OnClickListener {

	View edittext_layout;
	View buttonMore;
	View buttonSend;
	private final EditText editText;
	private final ImageView buttonSetModeVoice;
	private final TextView buttonPressToSpeak;

	public CommentPrimaryMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER_VERTICAL);
		buttonSetModeVoice = new ImageView(context);
		buttonSetModeVoice.setImageResource(R.drawable.voice_comment_nor);
		editText = new EditText(context);
		FrameLayout editLayout = new FrameLayout(context);
		editLayout.setBackgroundResource(R.drawable.input_bar_bg_normal);
		editLayout.addView(editText);
		edittext_layout = editLayout;
		buttonPressToSpeak = new TextView(context);
		buttonPressToSpeak.setText("按住 说话");
		buttonPressToSpeak.setGravity(Gravity.CENTER);
		buttonPressToSpeak.setVisibility(View.GONE);
		buttonMore = text(context, "+");
		buttonSend = text(context, "发送");
		buttonSend.setVisibility(View.GONE);
		LinearLayout.LayoutParams fill = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		row.addView(buttonSetModeVoice);
		row.addView(edittext_layout, fill);
		// Gets a copy of the weighted params rather than the same object, so the two children
		// don't share one LayoutParams instance.
		row.addView(buttonPressToSpeak, new LinearLayout.LayoutParams(fill));
		row.addView(buttonMore);
		row.addView(buttonSend);
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		buttonSetModeVoice.setOnClickListener(this);
		buttonMore.setOnClickListener(this);
		buttonSend.setOnClickListener(this);
		editText.setOnClickListener(this);
		editText.setOnFocusChangeListener(new EditFocusListener(this));
		editText.addTextChangedListener(new InputTextWatcher(this));
		buttonPressToSpeak.setOnTouchListener(new VoiceTouchListener(this));
	}

	private static TextView text(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setPadding(20, 10, 20, 10);
		return view;
	}

	@Override
	public void onClick(View v) {
		// Without a listener every click is ignored, including the voice toggle, so the mode
		// doesn't change either.
		if (listener == null) {
			return;
		}
		if (v == buttonSend) {
			String content = editText.getText().toString();
			// The text is read before the box is cleared, so the listener receives what was typed.
			editText.setText("");
			listener.onSendBtnClicked(content);
		} else if (v == buttonMore) {
			listener.onToggleExtendClicked();
		} else if (v == editText) {
			listener.onEditTextClicked();
		} else if (v == buttonSetModeVoice) {
			// The current mode is read from the press-to-speak button: if that button isn't
			// visible, the bar switches to voice.
			boolean toVoice = buttonPressToSpeak.getVisibility() != View.VISIBLE;
			buttonPressToSpeak.setVisibility(toVoice ? View.VISIBLE : View.GONE);
			edittext_layout.setVisibility(toVoice ? View.GONE : View.VISIBLE);
			if (toVoice) {
				// Only switching to voice hides the keyboard; switching back to text doesn't bring
				// it up.
				hideKeyboard();
			}
			listener.onToggleVoiceBtnClicked();
		}
	}

	@Override
	public void onExtendMenuContainerHide() {
	}
}
