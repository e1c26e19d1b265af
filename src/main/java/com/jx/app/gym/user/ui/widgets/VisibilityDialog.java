/*
 * Title-less two-option dialog built on the delete dialog layout. The second option's text comes
 * from the status flag: public when true, private otherwise. Taps on either option go to the
 * OptionListener's first or second method. With no listener, taps do nothing and the dialog stays
 * open.
 */
package com.jx.app.gym.user.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jx.app.gym.user.R;

public class VisibilityDialog extends Dialog implements android.view.View.OnClickListener {
	private Context context;
	private TextView oneTextView;
	private TextView twoTextView;
	private OptionListener listener;
	private boolean isPublic = false;

	public VisibilityDialog(Context context,boolean status) {
		super(context, R.style.dialog_style2);
		this.context = context;
		// Read only in onCreate, so it must be set before the dialog is first shown.
		this.isPublic = status;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.layout_delete_dialog);
		oneTextView = (TextView) findViewById(R.id.textview_one);
		twoTextView = (TextView) findViewById(R.id.textview_two);
		if(isPublic) {
			twoTextView.setText("公开");
		} else {
			twoTextView.setText("私人");
		}
		oneTextView.setOnClickListener(this);
		twoTextView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.textview_one:
			if (listener != null) {
				listener.onFirstOption();
			}
			break;
		case R.id.textview_two:
			if (listener != null) {
				listener.onSecondOption();
			}
			break;
		default:
			break;
		}
	}

	public void setListener(OptionListener listener) {
		this.listener = listener;
	}

	public interface OptionListener {
		public void onFirstOption();

		public void onSecondOption();
	}

}
