/*
 * Handles a choice in the home page action menu: it first dismisses the dialog held by the
 * activity, then opens one screen through the activity's showActivity. Index 0 opens user search,
 * 1 the QR capture screen and 2 the radar screen; any other index only closes the menu.
 */
package com.jx.app.gym.user.ui.homepage;

import android.content.Intent;

import com.jx.app.gym.user.ui.gymstar.ActionMenuDialog;
import com.jx.app.gym.user.ui.qrdecoding.zxing.CaptureActivity;
import com.jx.app.gym.user.ui.radar.RadarActivity;
import com.jx.app.gym.user.ui.search.SearchUserActivity;

class PopupItemSelectListener implements ActionMenuDialog.ActionMenuListener {
	final HomePagePopupListener owner;
	
    PopupItemSelectListener(HomePagePopupListener owner) {
    	this.owner=owner;
    }

	@Override
	public void onItemSelected(int which) {
		owner.activity.actionMenuDialog.dismiss();
		Intent intent;
    	switch (which) {
    	case 0:
    		intent = new Intent(owner.activity, SearchUserActivity.class);
    		owner.activity.showActivity(owner.activity, intent);
    		break;
    	case 1:
    		intent = new Intent(owner.activity, CaptureActivity.class);
    		 owner.activity.showActivity(owner.activity, intent);
    		break;
    	case 2:
    		intent = new Intent(owner.activity, RadarActivity.class);
    		 owner.activity.showActivity(owner.activity, intent);
    		break;
        default:
            break;
    	}
	}
}
