/*
 * One row of a training record, showing index, program name, description and a completion check
 * box. Check changes go to a CompleteCheckChangeListener that holds this row. setIsCompletedYN
 * sets the box and disables it, while setting a complete listener enables it again. Whichever of
 * those two calls comes last decides whether the user can toggle the box.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;

public class ItemTrainingRecord extends LinearLayout {

	private TextView tx_sequence;
	private TextView tx_program_name;
	private TextView tx_description;
	private View view_line;

	private View handle_check_place;
	/**
	 * Index from setContent, also shown as the sequence number.
	 */
	int mIndex = 0;// 索引号

	private CheckBox check_box_complete;

	public interface OnCheckCompleteListener {
		public void onCheckComplete(int index,boolean isComplete);
	}

	OnCheckCompleteListener mOnCheckCompleteListener;

	public ItemTrainingRecord(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_train_record, this);
		tx_sequence = (TextView) findViewById(R.id.tx_sequence);
		tx_program_name = (TextView) findViewById(R.id.tx_program_name);
		tx_description = (TextView) findViewById(R.id.tx_description);

		handle_check_place = findViewById(R.id.handle_check_place);

		check_box_complete = (CheckBox) findViewById(R.id.check_box_complete);
		view_line = findViewById(R.id.view_line);
		check_box_complete
				.setOnCheckedChangeListener(new CompleteCheckChangeListener(this));
	}

	public void setContent(int index/* 索引 */, String name, String description) {
		mIndex = index;
		tx_sequence.setText(String.valueOf(mIndex));
		tx_program_name.setText(name);
		tx_description.setText(description);

	}
	
	/**
	 * @param isComplet    是否完成
	 */
	public void setIsCompletedYN(String isComplet) {
		// Only exactly "Y" checks the box; null, "N" or any other value clears it.
		if("Y".equals(isComplet)){
			check_box_complete.setChecked(true);
		}else{
			check_box_complete.setChecked(false);
		}
		// setChecked fires the check-change listener even for this programmatic change, and it
		// runs before the box is disabled.
		check_box_complete.setEnabled(false);
	}

	public void setOnCheckCompleteListener(
			OnCheckCompleteListener onCheckCompleteListener) {
		mOnCheckCompleteListener = onCheckCompleteListener;
		check_box_complete.setEnabled(true);
	}

}
