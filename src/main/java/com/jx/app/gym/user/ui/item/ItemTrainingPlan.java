/*
 * One row of a training plan, showing sequence number, program name and description. The sequence
 * handle and the place-top button each get their own listener object holding this row. The handle
 * is made visible when a sequence-change listener is set. In edit mode, tapping the row opens
 * AddTrainingItemActivity for result with the row's plan item.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.training.coach.AddTrainingItemActivity;
import com.jx.gym.entity.training.TrainingPlanItem;

public class ItemTrainingPlan extends LinearLayout implements View.OnClickListener {

	private TextView tx_sequence;
	private TextView tx_program_name;
	private TextView tx_description;
	private View view_line;

	private View handle_check_place;

	public interface OnSequenceChangeListener {
		public void onSequenceChange(int fromPosition);
	}

	OnSequenceChangeListener onSequenceChangeListener;

	/**
	 * Holds the index passed to setContent, which is also the number shown as the sequence.
	 */
	int mOldSequence = 0;// 旧顺序号
	
	private boolean isEditModel = false;  //是否是编辑模式
	private TrainingPlanItem mTrainingPlanItem;   //TrainingPlanItem

	public ItemTrainingPlan(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_training_plan, this);

		tx_sequence = (TextView) findViewById(R.id.tx_sequence);
		tx_program_name = (TextView) findViewById(R.id.tx_program_name);
		tx_description = (TextView) findViewById(R.id.tx_description);
		view_line = findViewById(R.id.view_line);

		handle_check_place = findViewById(R.id.handle_check_place);
		handle_check_place
				.setOnClickListener(new SequenceChangeClickListener(this));
		
		btn_place_top = (ImageView) findViewById(R.id.btn_place_top);
		this.setOnClickListener(this);
		btn_place_top
		.setOnClickListener(new SequenceChangeTapListener(this));
	}

	/**
	 * The index is shown exactly as given, with no offset; numbering that starts at 1 needs 1
	 * passed for the first row.
	 */
	public void setContent(int index/* 索引 */, String name, String description) {
		mOldSequence = index;
		tx_sequence.setText(String.valueOf(mOldSequence));
		tx_program_name.setText(name);
		tx_description.setText(description);

	}

	public void setOnSequenceChangeListener(
			OnSequenceChangeListener onSequenceChangeListener) {
		handle_check_place.setVisibility(View.VISIBLE);
		this.onSequenceChangeListener = onSequenceChangeListener;
	}


	private ImageView btn_place_top;
	// 置顶
	
	public void setIsEditModel(TrainingPlanItem trainingPlanItem, boolean isEditModel){
		this.mTrainingPlanItem = trainingPlanItem;
		this.isEditModel = isEditModel;
	}

	@Override
	public void onClick(View view) {
		// Outside edit mode a tap does nothing. In edit mode the intent carries edit_model true
		// and the item under KEY_TRAINING_ITME, with request code 3016 for onActivityResult. The
		// cast requires the view's context to be an Activity.
		if(isEditModel){
			Intent intent = new Intent(getContext(), AddTrainingItemActivity.class);
			intent.putExtra("edit_model", true);
			intent.putExtra("KEY_TRAINING_ITME",mTrainingPlanItem);
			((Activity)getContext()).startActivityForResult(intent, 3016);
		}
	}

}
