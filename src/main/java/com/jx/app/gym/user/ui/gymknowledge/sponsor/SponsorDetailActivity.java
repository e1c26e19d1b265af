/*
 * Sponsor detail screen that inflates its layout and puts the fixed title "参赛详情" on the title bar;
 * it reads no extras and loads no data.
 */
package com.jx.app.gym.user.ui.gymknowledge.sponsor;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;

public class SponsorDetailActivity extends MyBaseActivity{
	
	
	private AppTitleBar app_title_bar;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_sponsor_detail);
	}


	
	@Override
	public void initWidget() {
		// The base widget setup runs first, before the title bar is looked up and titled.
		super.initWidget();
		
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		
		app_title_bar.setTitleText("参赛详情");
	}
	
	
	
	


}
