package com.jx.app.gym.user.ui.gymstar;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.ui.base.LoginRequiredClickListener;
import com.jx.app.gym.utils.ScreenUtils;

/**
 * Handler of main menu popup clicked action
 * 
 */
class MainMenuPopupHandler extends LoginRequiredClickListener {

	/**
	 * The parent Activity
	 */
	final GymStarActivity activity;
	
	/**
	 * @param activity The parent
	 */
	MainMenuPopupHandler(GymStarActivity activity){
		// The activity gives the context, the title bar height, and the fragmentAdapter field that
		// holds the dialog.
		this.activity = activity;
	}
	
	@Override
	public void checkLoginOnClick(View v) {
		// A new menu dialog is built on each click. It is stored on the activity so
		// MenuItemSelectListener can dismiss it later.
		activity.fragmentAdapter = new ActionMenuDialog(activity.activityContext);
		activity.fragmentAdapter.setActionMenuListener(new MenuItemSelectListener(this));

		Window window = activity.fragmentAdapter.getWindow();// 得到对话框
		// Clearing the dim flag keeps the screen behind the menu at full brightness.
		window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// With TOP and LEFT gravity, the x and y below are offsets in pixels from the window's
		// top-left corner.
		window.setGravity(Gravity.TOP | Gravity.LEFT);
		WindowManager.LayoutParams wl = activity.fragmentAdapter.getWindow().getAttributes();
		// 设置显示位置
		Log.d("temp", "##########titleBarLayout.getHeight()########" + activity.titleBarLayout.getHeight());
		// The menu sits 10 px below the bottom of the title bar; for a 150 px bar, y is 160.
		wl.y = activity.titleBarLayout.getHeight() + 10;
		// This places the menu's left edge 105 dp in from the right edge. If 105 dp is 315 px on a
		// 1080 px screen, x is 765.
		wl.x = AppManager.getInstance().getScreenWidth() - ScreenUtils.dpToPx(activity.activityContext, 105.0F);

		window.setAttributes(wl);// 设置生效

		activity.fragmentAdapter.setCanceledOnTouchOutside(true);
		activity.fragmentAdapter.show();
	}		
}
