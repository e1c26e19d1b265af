/*
 * Wraps a borderless, title-less dialog that shows a hint message and one confirm button whose
 * label and click action the caller supplies. The dialog and its views are built in the
 * constructor, so the setters can be called before show(). dismiss does nothing when the dialog is
 * not showing.
 */
package com.jx.app.gym.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elmelix.jianxiaoxi.R;

/**
 *
 * 一次性提示信息，"不再提示"采用标识的形式
 * 
 */
public class OneTimeTipsDialog
{
	public static final String NO_MORE_TIPS_KEY = "no_more_tips";
	private Dialog dialog;
	private TextView hintView;
	private TextView confirmButton;

	private int cancelId = R.id.btn_cancle;
	private int defaultCode = -3;
	private int confirmId = R.id.btn_confirm;
	
	private Context context;

	public OneTimeTipsDialog(Context context)
	{
		// initViews uses the parameter, not the field, so it can run before context is stored.
		initViews(context);
		this.context = context;
	}

	public void show()
	{
		dialog.show();
	}

	public void dismiss()
	{
		// The guard makes dismiss harmless before show or when called twice.
		if (dialog != null && dialog.isShowing())
		{
			dialog.dismiss();
		}
	}

	/**
	 * 设置确定键的事件
	 *
	 * @param hint
	 * @param listener
	 */
	public void setConfirmButton(String hint, android.view.View.OnClickListener listener)
	{
		// Setting VISIBLE shows the button even if the layout starts it hidden.
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setText(hint);
		confirmButton.setOnClickListener(listener);
	}

	/**
	 * 设置提示文字
	 *
	 * @param hint
	 */
	public void setHintText(CharSequence hint)
	{
		hintView.setText(hint);
	}

	/**
	 * 初始化Dialog View
	 *
	 * @param context
	 */
	private void initViews(Context context)
	{
		dialog = new Dialog(context, R.style.waitting_dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must come before setContentView, which Android requires for window
		// features.
		dialog.setContentView(R.layout.dialog_one_time_tips);
		// findViewById on the dialog only finds views after setContentView, so these lookups must
		// follow it.
		hintView = (TextView) dialog.findViewById(R.id.tx_hint_msg);
		confirmButton = (TextView) dialog.findViewById(R.id.btn_confirm);
	}
}
