/*
 * Wraps a borderless, title-less dialog with a hint line plus cancel and confirm buttons, each
 * given a label and click listener by the caller. The dialog and its views are built in the
 * constructor, so setters work before or after show. dismiss checks that the dialog is showing
 * first, so calling it more than once is harmless. The button listeners replace any earlier ones,
 * and closing the dialog from them takes an explicit dismiss call.
 */
package com.jx.app.gym.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elmelix.jianxiaoxi.R;

/**
 * 自定义dialog显示类
 */
public class SelectionDialog
{
    private Dialog dialog;
    private TextView hintView;
    private TextView confirmButton, cancelButton;

    private int cancelId = R.id.btn_cancle;
    private int defaultCode = -3;
    private int confirmId = R.id.btn_confirm;

    public SelectionDialog(Context context)
    {
        initViews(context);
    }

    /**
     * 显示dialog
     */
    public void show()
    {
        dialog.show();
    }

    /**
     * 隐藏dialog
     */
    public void dismiss()
    {
        if (dialog != null && dialog.isShowing())
        {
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
        // Each setter forces its button visible, so a button never set keeps whatever visibility
        // the layout gives it.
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
        // Takes a CharSequence, so styled text keeps its spans.
        hintView.setText(hint);
    }

    /**
     * 初始化Dialog View
     *
     * @param context
     */
    private void initViews(Context context)
    {
        // The theme goes into the constructor and the no-title feature is requested before
        // setContentView, which Android requires.
        dialog = new Dialog(context, R.style.waitting_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.selection_dialog);
        // These lookups only work after setContentView has installed the layout.
        hintView = (TextView) dialog.findViewById(R.id.tx_hint_msg);
        cancelButton = (TextView) dialog.findViewById(R.id.btn_cancle);
        confirmButton = (TextView) dialog.findViewById(R.id.btn_confirm);
    }
}
