/*
 * Acts on a row picked in the main action menu. It closes the menu dialog, then opens the activity
 * for that row through GymStarActivity.showActivity.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.content.Intent;

import com.jx.app.gym.user.ui.qrdecoding.zxing.CaptureActivity;
import com.jx.app.gym.user.ui.radar.RadarActivity;
import com.jx.app.gym.user.ui.search.SearchUserActivity;

class MenuItemSelectListener implements ActionMenuDialog.ActionMenuListener {

	final MainMenuPopupHandler handler;
	
	MenuItemSelectListener(MainMenuPopupHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void onItemSelected(int position) {
		Intent gotoAct;
		// The dialog is dismissed before the switch, so it also closes for a position that has no
		// case.
		handler.activity.fragmentAdapter.dismiss();

		// Position 0 opens user search, 1 opens the capture screen, 2 opens the radar screen; any
		// other position only closes the menu.
		switch (position) {
			// 加好友
			case 0:
				gotoAct = new Intent(handler.activity, SearchUserActivity.class);
				handler.activity.showActivity(handler.activity, gotoAct);
				break;
	
			// 扫一扫
			case 1:
				gotoAct = new Intent(handler.activity, CaptureActivity.class);
				handler.activity.showActivity(handler.activity, gotoAct);
				break;
	
			// LBS引导
			case 2:
				gotoAct = new Intent(handler.activity, RadarActivity.class);
				handler.activity.showActivity(handler.activity, gotoAct);
				break;
		}		
	}	
}
