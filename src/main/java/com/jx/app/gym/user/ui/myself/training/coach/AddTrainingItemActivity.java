/*
 * Form for entering one TrainingPlanItem, a name plus a description, and handing it back to the
 * caller through setResult. When KEY_EDIT_MODEL is true, it prefills the fields from the
 * KEY_TRAINING_ITME extra and shows delete and save buttons. Otherwise it hides those buttons and
 * confirms through the title bar's right action. Every path that finishes returns RESULT_OK with
 * the item under KEY_TRAINING_ITME. The caller tells the cases apart by the "is_delete" flag and
 * by the edit mode it launched.
 */
package com.jx.app.gym.user.ui.myself.training.coach;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.entity.training.TrainingPlanItem;

import org.kymjs.kjframe.ui.ViewInject;

/**
 * 添加计划项页面
 */
public class AddTrainingItemActivity extends MyBaseActivity {

	/**
	 * The item received in edit mode; it stays null in add mode, and while null the delete and
	 * save buttons do nothing.
	 */
	private TrainingPlanItem mTrainingPlanItem;
	/**
	 * Boolean intent extra; defaults to false, which selects add mode.
	 */
	public static final String KEY_EDIT_MODEL = "edit_model";
	/**
	 * Key used both for the incoming item in edit mode and for the item returned in every result.
	 */
	public static final String KEY_TRAINING_ITME = "KEY_TRAINING_ITME";
	private AppTitleBar app_title_bar;
	EditText edt_program_name;
	EditText edt_strength_amount;
	private TextView btn_delete_program;
	private TextView btn_save_modify;
	private LinearLayout handle_delete_modify;
	InputMethodManager inputMethodManager;

	private boolean isEdit = false;

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Obtained before the title-bar listener is set so the confirm handler can hide the
		// keyboard.
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		isEdit = (getIntent().getBooleanExtra(KEY_EDIT_MODEL, false));
		// initView looks up every view the branch below uses, so it must run first.
		initView();
		// 设置编辑模式
		if (isEdit) {
			handle_delete_modify.setVisibility(View.VISIBLE);
			mTrainingPlanItem = (TrainingPlanItem) getIntent()
					.getSerializableExtra(KEY_TRAINING_ITME);
			app_title_bar.setTitleText(R.string.str_edit_program);
			if (null != mTrainingPlanItem) {
				edt_program_name.setText(mTrainingPlanItem.getName());
				// The item's description is shown and edited in the strength amount field.
				edt_strength_amount.setText(mTrainingPlanItem.getDescription());
			}
		} else {
			handle_delete_modify.setVisibility(View.GONE);
			app_title_bar.setTitleText(R.string.str_add_program);
			// 右边按钮
			app_title_bar.setTitleRightText(getString(R.string.str_confirm));
			// This listener is set only in add mode.
			app_title_bar.setOnClickListener(new TitleBarClickListener() {
				@Override
				public void onNextClicked() {

					// Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS; the keyboard is hidden for
					// both fields before validation shows any toast.
					inputMethodManager.hideSoftInputFromWindow(
							edt_program_name.getWindowToken(), 2);
					inputMethodManager.hideSoftInputFromWindow(
							edt_strength_amount.getWindowToken(), 2);
					// On incomplete input, checkInputComplete has already shown a toast, and the
					// screen stays open.
					if (checkInputComplete()) {
						TrainingPlanItem newTrainingPlanItem = new TrainingPlanItem();
						newTrainingPlanItem.setName(edt_program_name.getText()
								.toString());
						newTrainingPlanItem
								.setDescription(edt_strength_amount.getText()
										.toString());

						Intent dataIntent = new Intent();
						dataIntent.putExtra(KEY_TRAINING_ITME,
								newTrainingPlanItem);
						// A new item with only name and description set is returned.
						setResult(RESULT_OK, dataIntent);
						finish();
					}
				}

				@Override
				public void onBackClicked() {
					onBackPressed();
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_delete_program:
			if (null != mTrainingPlanItem) {
				Intent dataIntent = new Intent();
				dataIntent.putExtra(KEY_TRAINING_ITME, mTrainingPlanItem);
				// Delete and save both return RESULT_OK and the item, so this extra is what marks
				// a deletion.
				dataIntent.putExtra("is_delete", true);
				setResult(RESULT_OK, dataIntent);
				finish();
			}
			break;
		case R.id.btn_save_modify:

			// Saving needs both an item and complete input; the received item is updated in place
			// and sent back.
			if (null != mTrainingPlanItem && checkInputComplete()) {
				mTrainingPlanItem.setName(edt_program_name.getText()
						.toString());
				mTrainingPlanItem.setDescription(edt_strength_amount.getText()
						.toString());

				Intent dataIntent = new Intent();
				dataIntent.putExtra(KEY_TRAINING_ITME, mTrainingPlanItem);
				setResult(RESULT_OK, dataIntent);
				finish();
			}

			break;
		}
	}

	private void initView() {
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		edt_program_name = (EditText) findViewById(R.id.edt_program_name);
		edt_strength_amount = (EditText) findViewById(R.id.edt_strength_amount);
		btn_delete_program = (TextView) findViewById(R.id.btn_delete_program);
		btn_save_modify = (TextView) findViewById(R.id.btn_save_modify);
		handle_delete_modify = (LinearLayout) findViewById(R.id.handle_delete_modify);

		// Both buttons use the activity as listener, so taps arrive in onClick above.
		btn_delete_program.setOnClickListener(this);
		btn_save_modify.setOnClickListener(this);
	}

	/**
	 * Both fields must be non-empty; whitespace counts as content. One toast is shown however many
	 * fields are missing.
	 */
	final boolean checkInputComplete() {
		boolean isComplete = true;
		if (TextUtils.isEmpty(edt_program_name.getText())
				|| TextUtils.isEmpty(edt_strength_amount.getText())) {
			isComplete = false;
			ViewInject.toast(getString(R.string.str_tips_complete));
		}
		return isComplete;
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_add_training_item);
	}

}
