/*
 * Opens the link of the tapped banner in WebViewActivity, passing the URL and a fixed title as
 * extras; no activity starts when the AD has no link.
 */
package com.jx.app.gym.user.ui.homepage;

import android.content.Intent;
import android.util.Log;

import com.jx.app.gym.user.ui.common.WebViewActivity;
import com.jx.app.gym.user.ui.widgets.MyViewPager;
import com.jx.gym.entity.homepage.AD;

class BannerClickListener implements MyViewPager.OnTapListener {
	
	final HomePageActivity activity;

	BannerClickListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTap() {
		// The pager position is reduced modulo the list size because the adapter reports an
		// endless count; for example, item 7 with 3 ads maps to index 1.
		AD ad = (AD) activity.adList.get(activity.bannerPager.getCurrentItem() % activity.adList.size());

		String webUrl = ad.getRefURL();
		Log.d("temp", "###################webUrl################" + webUrl);

		if (webUrl != null) {
			Intent intent = new Intent(activity.aty, WebViewActivity.class);
			intent.putExtra("web_url", webUrl);
			intent.putExtra("web_title", "\u8be6\u60c5");
			activity.startActivity(intent);
		}
	}

}
