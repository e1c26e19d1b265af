/*
 * Wraps a title-less dialog with two text buttons and forwards a click on either to one listener
 * set by the caller, who tells the buttons apart by the clicked view's id. The dialog is built in
 * the constructor, so show and dismiss can be called at once.
 */
package com.jx.app.gym.user.ui.myself.calendar.coach;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.jx.app.gym.user.R;

public class SelectCalTypeDialog implements OnClickListener {
	private Dialog mDialog;
	private TextView btn_single_add;
	private TextView btn_model_add;
	private OnClickListener mOnClickListener;
	
	public SelectCalTypeDialog(Context context){
		initView(context);
	}
	
	public void show(){
		mDialog.show();
	}
	
	public void dismiss(){
		if(mDialog!=null && mDialog.isShowing()){
			mDialog.dismiss();
		}
	}

	private void initView(Context context){
		mDialog = new Dialog(context, R.style.waitting_dialog);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.dialog_select_cal_type);
		btn_single_add = (TextView) mDialog.findViewById(R.id.btn_single_add);
		btn_model_add = (TextView) mDialog.findViewById(R.id.btn_model_add);
		btn_single_add.setOnClickListener(this);
		btn_model_add.setOnClickListener(this);
	}
	
	public void setOnClickListener(OnClickListener onClickListener){
		this.mOnClickListener = onClickListener;
	}
	@Override
	public void onClick(View v) {
		// With no listener set, clicks do nothing; the dialog never dismisses itself on a click.
		if(mOnClickListener!=null){
			mOnClickListener.onClick(v);
		}
	}

}
