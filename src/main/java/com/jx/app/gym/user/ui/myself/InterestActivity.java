/*
 * Activity shell whose root-view hook is empty, so it sets no layout.
 */
package com.jx.app.gym.user.ui.myself;

import com.jx.app.gym.user.ui.base.MyBaseActivity;

public class InterestActivity extends MyBaseActivity {

	
	@Override
	public void setRootView() {
		
	}
	
}
