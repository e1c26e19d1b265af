/*
 * Shows a single web page inside the app, taking the title bar text and the page address from the
 * starting intent's extras under TITLE_KEY and URL_KEY.
 */
package com.jx.app.gym.user.ui.common;

import android.webkit.WebView;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;

import org.kymjs.kjframe.ui.BindView;

public class WebViewActivity extends MyBaseActivity {

	/**
	 * Callers put the heading under this key and the address under URL_KEY before starting the
	 * activity.
	 */
	public static final String TITLE_KEY = "web_title";
	public static final String URL_KEY = "web_url";

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar titleBar;

	@BindView(id = R.id.web_view)
	private WebView webView;
	
	private String title;
	private String url;
	
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_web_view);
	}

	@Override
	public void initData() {
		super.initData();
		
		title = this.getIntent().getStringExtra(TITLE_KEY);
		url = this.getIntent().getStringExtra(URL_KEY);
		
		titleBar.setTitleText(title);
		
        // Network loads, images and JavaScript are switched on before loadUrl, so the first page
        // loads with these settings.
        webView.getSettings().setBlockNetworkLoads(false);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a URL extra nothing is loaded and the view stays empty.
        if (url != null) {
        	webView.loadUrl(url);
        }
        
	}
	
}
