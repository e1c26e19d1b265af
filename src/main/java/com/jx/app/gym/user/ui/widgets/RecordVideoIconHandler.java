/*
 * Drives a timed icon step for a RecordVideoImageButton while it is held. Each message with what 0
 * advances the button's playIconIndex, then loads and sizes the matching camera drawable. It then
 * posts another what 0 message through the button's mHandler 500 ms later. The loop runs only
 * while the button's action_down_start is not -1, so setting it to -1 ends it at the next tick.
 * The handler only reads and writes fields on the button it was built with.
 */
package com.jx.app.gym.user.ui.widgets;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;

/**
 * <p>Description: handler to handle icon show on record icon button for video </p>
 */
class RecordVideoIconHandler extends Handler{
	
	final RecordVideoImageButton button;
	
	RecordVideoIconHandler(RecordVideoImageButton button){
		this.button = button;
	}
	
	@Override
	public void handleMessage(Message msg) {

	    switch(msg.what){
	    	case 0:
				Log.d(button.TAG, "in CHANGE_VIDEO_RECORD_ICON");
				// A value of -1 stops the chain: the index does not change and no new message is
				// posted.
				if(button.action_down_start != -1){
					Log.d(button.TAG, "playIconIndex---"+button.playIconIndex);
					// The index goes 0, 1, 2, 3, 4, and index 3 reuses the third drawable; at 4 no
					// case matches, so the index stays at 4 while the ticks keep coming.
					switch(button.playIconIndex){
						case 0: {
							button.playIconIndex = 1;
							Log.d(button.TAG, "show record video index for index " + button.playIconIndex);
							Drawable meberIDLogBitmap = AppManager.getInstance().getResources()
									.getDrawable(R.drawable.camera_1_press);
							meberIDLogBitmap.setBounds(0, 0, meberIDLogBitmap.getMinimumWidth(), meberIDLogBitmap.getMinimumHeight());
							break;
						}
						case 1: {
							button.playIconIndex = 2;
							Log.d(button.TAG, "show record video index for index " + button.playIconIndex);
							Drawable meberIDLogBitmap = AppManager.getInstance().getResources()
									.getDrawable(R.drawable.camera_2_press);
							meberIDLogBitmap.setBounds(0, 0, meberIDLogBitmap.getMinimumWidth(), meberIDLogBitmap.getMinimumHeight());
							break;
						}
						case 2: {
							button.playIconIndex = 3;
							Log.d(button.TAG, "show record video index for index " + button.playIconIndex);
							Drawable meberIDLogBitmap = AppManager.getInstance().getResources()
									.getDrawable(R.drawable.camera_3_press);
							meberIDLogBitmap.setBounds(0, 0, meberIDLogBitmap.getMinimumWidth(), meberIDLogBitmap.getMinimumHeight());
							break;
						}
						case 3: {
							button.playIconIndex = 4;
							Log.d(button.TAG, "show record video index for index " + button.playIconIndex);
							Drawable meberIDLogBitmap = AppManager.getInstance().getResources()
									.getDrawable(R.drawable.camera_3_press);
							meberIDLogBitmap.setBounds(0, 0, meberIDLogBitmap.getMinimumWidth(), meberIDLogBitmap.getMinimumHeight());
							break;
						}
					}
					
					button.mHandler.sendEmptyMessageDelayed(0, 500);
				}
	    		break;
	    }
	}
}
