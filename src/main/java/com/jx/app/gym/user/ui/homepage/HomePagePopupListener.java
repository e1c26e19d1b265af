/*
 * When a click passes the login check, builds an action menu dialog and stores it in the activity
 * so the item listener can dismiss it. The dialog is shown without dimming the background, near
 * the top right just below the city title bar, and closes on an outside touch.
 */
package com.jx.app.gym.user.ui.homepage;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.ui.base.LoginRequiredClickListener;
import com.jx.app.gym.user.ui.gymstar.ActionMenuDialog;
import com.jx.app.gym.utils.ScreenUtils;

class HomePagePopupListener extends LoginRequiredClickListener {

    final HomePageActivity activity;

    HomePagePopupListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void checkLoginOnClick(View v) {
    	
    	activity.actionMenuDialog = new ActionMenuDialog(activity.context);
    	activity.actionMenuDialog.setActionMenuListener(new PopupItemSelectListener(this));

        Window dialogWindow = activity.actionMenuDialog.getWindow();
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // With TOP|LEFT gravity, lp.x and lp.y below are offsets from the screen's top-left
        // corner.
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams lp = activity.actionMenuDialog.getWindow().getAttributes();
        Log.d("temp","##########titleBarLayout.getHeight()########"+activity.cityTitleBar.getHeight());
        lp.y = activity.cityTitleBar.getHeight()+10;// 新位置Y坐标
        // Screen width minus the pixel width of 105 dp; on a 1080 px screen where 105 dp is 315
        // px, x is 765.
        lp.x = AppManager.getInstance().getScreenWidth() - ScreenUtils.dpToPx(activity.context, 105.0F);// 新位置X坐标

        dialogWindow.setAttributes(lp);
        activity.actionMenuDialog.setCanceledOnTouchOutside(true);
        activity.actionMenuDialog.show();
    }
}
