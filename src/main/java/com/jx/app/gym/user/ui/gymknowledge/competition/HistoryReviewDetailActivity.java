/*
 * Displays one past event. It reads a ServiceHistoryItem from the intent extra stored under
 * HISTORY_DEATIL and shows its name in the title bar. Its detail string is loaded as a URL into a
 * WebView that has JavaScript, network loads and images enabled.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.entity.service.ServiceHistoryItem;

import org.kymjs.kjframe.ui.BindView;

/**
 * 历史赛事-详情
 * 
 */
public class HistoryReviewDetailActivity extends MyBaseActivity
{
	@BindView( id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;
	
	@BindView( id = R.id.web_view)
	private WebView web_view;

	/**
	 * Callers must put the ServiceHistoryItem under this key for initData to find it.
	 */
	public static final String HISTORY_DEATIL = "history_deatil";
	private ServiceHistoryItem mServiceHistoryItem;
	
	@Override
	public void initData()
	{
		super.initData();
		mServiceHistoryItem = (ServiceHistoryItem) getIntent().getSerializableExtra(HISTORY_DEATIL);
		app_title_bar.setTitleText(mServiceHistoryItem.getName());
		// The settings are applied before loadUrl so that the first page load already allows
		// network images and JavaScript.
		WebSettings settings = web_view.getSettings();
		settings.setBlockNetworkLoads(false);
		settings.setBlockNetworkImage(false);
		settings.setLoadsImagesAutomatically(true);
		settings.setJavaScriptEnabled(true);
		if(mServiceHistoryItem != null){
			web_view.loadUrl(mServiceHistoryItem.getDetail());
		}
	}

	@Override
	public void setRootView()
	{
		setContentView(R.layout.activity_history_review_detail);
	}
}
