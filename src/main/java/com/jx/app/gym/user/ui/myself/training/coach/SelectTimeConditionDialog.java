/*
 * Full-screen dialog built from dialog_select_time_condition and positioned each time it is shown.
 * show() makes the window fill the screen, removes background dimming, anchors it top-left with a
 * 200-pixel downward offset, and lets an outside touch cancel it. The constructor casts its
 * context to Activity, so it must be created from an Activity.
 */
package com.jx.app.gym.user.ui.myself.training.coach;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jx.app.gym.user.R;

public class SelectTimeConditionDialog extends Dialog implements View.OnClickListener{

	public SelectTimeConditionDialog(Context context) {
		super(context, R.style.full_screen_dialog);
		setOwnerActivity((Activity)context);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_time_condition);
    }
    @Override
    public void show() {
    	Window window = getWindow();
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);// 弹窗的宽高
		window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		window.setGravity(Gravity.TOP | Gravity.LEFT);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// With TOP gravity, y shifts the window 200 pixels down from the top edge.
		params.y = 200;
		params.x=0;
		window.setAttributes(params);
		setCanceledOnTouchOutside(true);
    	super.show();
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

}
