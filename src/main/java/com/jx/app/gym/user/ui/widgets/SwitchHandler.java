/*
 * Handles message 100 by laying out the switch knob at the bounds stored in the cursor fields,
 * which is posted after a slide animation ends. Other messages are ignored.
 */
package com.jx.app.gym.user.ui.widgets;

import android.os.Handler;
import android.os.Message;

class SwitchHandler extends Handler {
	final SwitchView switchView;

	SwitchHandler(SwitchView switchView) {
		this.switchView = switchView;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:// 滑块移动到最终位置
			switchView.iv_switch_cursor.layout(switchView.cursor_left,
					switchView.cursor_top, switchView.cursor_right,
					switchView.cursor_bottom);
			break;
		}
	}

}
