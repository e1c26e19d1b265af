/*
 * Seven tappable label views share one click handler. Each tap passes the tapped label's displayed
 * text to an optional listener, with the selected flag always true.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.jx.app.gym.ui.widgets.CustomTextView;
import com.jx.app.gym.user.R;

public class ItemLabel extends LinearLayout implements OnClickListener {
	CustomTextView btn_label1;
	CustomTextView btn_label2; 
	CustomTextView btn_label3;
	CustomTextView btn_label4;
	CustomTextView btn_label5;
	CustomTextView btn_label6;
	CustomTextView btn_label7;
	
	/**
	 * Stays null until setOnLabelSelectStateListener is called; while null, taps reach no one.
	 */
	OnLabelSelectStateListener mOnLabelSelectStateListener;

	public ItemLabel(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_label, this);
		btn_label1 = (CustomTextView) findViewById(R.id.btn_label1);
		btn_label2 = (CustomTextView) findViewById(R.id.btn_label2);
		btn_label3 = (CustomTextView) findViewById(R.id.btn_label3);
		btn_label4 = (CustomTextView) findViewById(R.id.btn_label4);
		btn_label5 = (CustomTextView) findViewById(R.id.btn_label5);
		btn_label6 = (CustomTextView) findViewById(R.id.btn_label6);
		btn_label7 = (CustomTextView) findViewById(R.id.btn_label7);
		
		// All seven labels register the same handler, so onClick tells them apart only through the
		// view it receives.
		btn_label1.setOnClickListener(this);
		btn_label2.setOnClickListener(this);
		btn_label3.setOnClickListener(this);
		btn_label4.setOnClickListener(this);
		btn_label5.setOnClickListener(this);
		btn_label6.setOnClickListener(this);
		btn_label7.setOnClickListener(this);
		
		
	}

	public void update(int layout, String labelstr0,String labelstr1,
			String labelstr2, String labelstr3, String labelstr4,
			String labelstr5, String labelstr6) {
	}

	/**
	 * Receives a selected flag and the label text; this class always passes true.
	 */
	public interface OnLabelSelectStateListener {
		public void onLabelSelected(boolean isSelect, String fragStr);
	}

	public void setOnLabelSelectStateListener(
			OnLabelSelectStateListener onLabelSelectStateListener) {
		this.mOnLabelSelectStateListener = onLabelSelectStateListener;
	}

	@Override
	public void onClick(View v) {
		// Only the seven label views register this handler, so v is always one of them.
		CustomTextView btn = (CustomTextView) v;
		
		if (mOnLabelSelectStateListener != null) {
			// The string sent is whatever text the label currently shows, not its id.
			mOnLabelSelectStateListener.onLabelSelected(true, btn.getText().toString());
		}
		
		switch (v.getId()) {
		case R.id.btn_label1:
			
			break;

		default:
			break;
		}

	}
}
