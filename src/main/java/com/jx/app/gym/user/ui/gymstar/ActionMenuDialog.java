/*
 * A dialog with no title that lists three text rows built in code. A tap on a row reports the
 * row's index to the listener set by setActionMenuListener.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 右上角的操作菜单: 0 加好友, 1 扫一扫, 2 雷达找人。
 */
public class ActionMenuDialog extends Dialog implements View.OnClickListener {

	public interface ActionMenuListener {
		void onItemSelected(int position);
	}

	private static final String[] ITEMS = { "加好友", "扫一扫", "雷达找人" };
	private ActionMenuListener actionMenuListener;

	public ActionMenuDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout menu = new LinearLayout(context);
		menu.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < ITEMS.length; i++) {
			TextView item = new TextView(context);
			item.setText(ITEMS[i]);
			item.setPadding(40, 24, 40, 24);
			// The tag holds the row index that onClick passes on, so the order of ITEMS fixes
			// which action is position 0, 1 or 2.
			item.setTag(i);
			item.setOnClickListener(this);
			menu.addView(item);
		}
		setContentView(menu);
	}

	public void setActionMenuListener(ActionMenuListener listener) {
		this.actionMenuListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Taps before a listener is set are ignored. The dialog does not dismiss itself here.
		if (actionMenuListener != null) {
			actionMenuListener.onItemSelected((Integer) v.getTag());
		}
	}
}
