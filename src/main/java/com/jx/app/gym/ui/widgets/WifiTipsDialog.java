/*
 * Wraps a borderless, title-less dialog for a non-Wifi network warning, with a hint,
 * caller-configured cancel and confirm buttons, and a checkbox. The checkbox listener mirrors its
 * state into noMoreChecked. dismiss reads that flag and, when it is set, saves true under
 * NO_MORE_TIPS_KEY in preferences before closing. Only this dismiss method writes the preference,
 * so a dialog closed another way does not record the choice.
 */
package com.jx.app.gym.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jx.app.gym.utils.PrefsUtils;
import com.elmelix.jianxiaoxi.R;

/**
 *
 * 非Wifi环境的提示弹出框（可添加"不再提示"的标识）
 * 
 */
public class WifiTipsDialog
{
	public static final String NO_MORE_TIPS_KEY = "no_more_tips";
	private Dialog dialog;
	private TextView hintView;
	private TextView confirmButton, cancelButton;
	private CheckBox noMoreCheckBox;

	private int cancelId = R.id.btn_cancle;
	private int defaultCode = -3;
	private int confirmId = R.id.btn_confirm;

	/**
	 * Package-private so WifiTipsCheckListener can write it; it starts false, so nothing is saved
	 * unless the box is ticked.
	 */
	boolean noMoreChecked=false;
	private Context context;

	public WifiTipsDialog(Context context)
	{
		initViews(context);
		// The stored context is what dismiss later passes to the preferences call.
		this.context = context;
	}

	public void show()
	{
		dialog.show();
	}

	public void dismiss()
	{
		if (dialog != null && dialog.isShowing()) {
			// Only true is ever written; unticking does not write false, so an earlier saved
			// choice stays.
			if(noMoreChecked){
				PrefsUtils.putBoolean2(context, NO_MORE_TIPS_KEY, true);
			}
			dialog.dismiss();
		}
	}

	/**
	 * 设置取消键的事件
	 *
	 * @param hint
	 * @param listener
	 */
	public void setCancelButton(String hint, android.view.View.OnClickListener listener)
	{
		// Each button setter forces its button visible and replaces its listener, so a button left
		// unset keeps the layout's own visibility.
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setText(hint);
		cancelButton.setOnClickListener(listener);
	}

	/**
	 * 设置确定键的事件
	 *
	 * @param hint
	 * @param listener
	 */
	public void setConfirmButton(String hint, android.view.View.OnClickListener listener)
	{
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
		// The no-title feature must be requested before setContentView, which Android requires.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.wifi_tips_dialog);
		
		hintView = (TextView) dialog.findViewById(R.id.tx_hint_msg);
		cancelButton = (TextView) dialog.findViewById(R.id.btn_cancle);
		confirmButton = (TextView) dialog.findViewById(R.id.btn_confirm);
		// The checkbox is looked up with the other views, after the layout is installed.
		noMoreCheckBox = (CheckBox) dialog.findViewById(R.id.check_box_no_more);
		
		// The listener gets this wrapper so it can write noMoreChecked directly.
		noMoreCheckBox.setOnCheckedChangeListener(new WifiTipsCheckListener(this));
	}
}
