/*
 * Sponsor list screen that inflates its layout, sets a fixed title on the bar, and opens the
 * sponsor detail screen when the single sponsor item image is tapped.
 */
package com.jx.app.gym.user.ui.gymknowledge.sponsor;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;

public class SponsorListActivity extends MyBaseActivity {
	
	private AppTitleBar app_title_bar;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_sponsor_list);
	}
	
	
	
	
	@Override
	public void initWidget() {
		super.initWidget();
		
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		
		app_title_bar.setTitleText("健士帮.您是主角");
		
		
		
		
		
		// Only this one image view gets a listener, and the Intent carries no extras, so the
		// detail screen receives no item data whichever sponsor was shown.
		findViewById(R.id.img_sponsor_item).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(aty, SponsorDetailActivity.class);
				
				startActivity(intent);
				
			}
		});
		
		
		
		
		
		
		
		
		
		
		
	}

}
