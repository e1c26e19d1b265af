/*
 * Builds a full-screen popup with one action button and one cancel button over a translucent dark
 * background. The constructor inflates the layout, picks the action button's label from the
 * reportable and owned flags and the mode, and sends clicks on the action button, cancel button
 * and pop_layout area to the caller's listener. Touches on the content above pop_layout dismiss it
 * through PopupOutsideTouchListener. The getters and setters only change the stored flags, and the
 * label is not recomputed after construction.
 */
package com.jx.app.gym.user.ui.widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jx.app.gym.user.R;

public class ActionPopupWindow extends PopupWindow {

	private Activity activity;
	private Button actionButton;
	private Button cancelButton;
	private RelativeLayout popLayout;
	private Boolean reportable;
	private Boolean owned;
	/**
	 * Chooses the owner's action label, with the TYPE_ constants below as the values the switch
	 * handles.
	 */
	private int mode = 0;
	/**
	 * Package-visible so PopupOutsideTouchListener can find pop_layout inside it.
	 */
	View contentView;

	public static final int TYPE_DELETE = 0;
	public static final int TYPE_FREEZE = 1;
	public static final int TYPE_OTHER = 2;

	public ActionPopupWindow(Activity context, View.OnClickListener itemsOnClick,
			boolean reportable, boolean owned,int mode) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		// 加载popupWindow的布局文件
		contentView = inflater.inflate(R.layout.custom_popupwindow,
				null);
		this.owned = owned;
		this.reportable = reportable;
		this.activity = context;
		this.mode = mode;
		actionButton = (Button) contentView
				.findViewById(R.id.btn_report);
		cancelButton = (Button) contentView
				.findViewById(R.id.btn_cancel);

		popLayout = (RelativeLayout) contentView
				.findViewById(R.id.pop_layout);

		// A popup that is reportable and not owned gets the report-user label. Any owned popup
		// takes its label from mode, and a mode outside the three constants keeps the layout's
		// default text.
		if (reportable && !owned) {
			actionButton.setText("举报该用户");
		} else if (owned) {
			switch (mode) {
			case TYPE_DELETE:
				actionButton.setText("删除");
				break;
			case TYPE_FREEZE:
				actionButton.setText("冻结改用户");
				break;
			case TYPE_OTHER:
				actionButton.setText("删除");
				break;
			}
		} else {
			actionButton.setText("举报");
		}
		cancelButton.setOnClickListener(new PopupCancelListener(this));
		// 取消按钮
		// 设置按钮监听
		actionButton.setOnClickListener(itemsOnClick);
		// A view holds one click listener, so this replaces the PopupCancelListener set above and
		// cancel clicks go to itemsOnClick.
		cancelButton.setOnClickListener(itemsOnClick);
		popLayout.setOnClickListener(itemsOnClick);
		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		contentView.setOnTouchListener(new PopupOutsideTouchListener(this));

	}

	public Boolean getReportable() {
		return reportable;
	}

	public void setReportable(Boolean reportable) {
		this.reportable = reportable;
	}

	public Boolean getOwned() {
		return owned;
	}

	public void setOwned(Boolean owned) {
		this.owned = owned;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

}
