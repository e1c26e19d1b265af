/*
 * Activity that only calls super.onCreate and sets no content view, so it shows only the window
 * its theme defines.
 */
package com.jx.app.gym.user.ui.widgets;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * 对话框
 */
public class DialogActivity extends Activity {

	private LinearLayout contentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
