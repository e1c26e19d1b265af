/*
 * Contract for a pull-to-refresh header. It supplies the header view and its height, and lets a
 * refresh controller toggle the arrow, progress, hint and time text as the header moves between
 * four states.
 */
package com.jx.app.gym.ui.widgets;

import android.view.View;
import android.view.animation.Animation;

/**
 * 刷新控件初始值设定
 *
 */
public interface RefreshHeader {

	/** 
	 * 刷新控件的状态
	 */
	public static final int STATE_NORMAL = 0;
    /**
     * The states run 0 to 3 in order: normal, ready, refreshing, done.
     */
    public static final int STATE_READY  = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;
	
    /** 
     * 设置刷新headerView
     */
	View getHeaderView();

	/**设置刷新时等待进度
	 * @param visibility
	 */
	void setProgressVisibility(int visibility);
	
	void setArrowVisibility(int visibility);
	void startArrowAnimation(Animation anim);
	void clearArrowAnimation();
	
	/**设置刷新提示文字
	 * @param text
	 */
	void setHintText(String text);
	
	void setTimeText(String text);
	void setTimeVisibility(int param);
	void onStateChanged(int state, boolean backForward);
	int getHeaderHeight();
	
}
