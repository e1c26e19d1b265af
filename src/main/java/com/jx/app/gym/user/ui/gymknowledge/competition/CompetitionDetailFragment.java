/*
 * Hosts a WebView that shows an event's detail page. Its settings allow network loads, images and
 * JavaScript, and update loads the Service's detail text as a URL.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jx.app.gym.user.R;
import com.jx.gym.entity.service.Service;

public class CompetitionDetailFragment extends Fragment {
	final String mimeType = "text/html";
	final String encoding = "utf-8";
	private WebView web_view;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_competiton_detail,container, false);
		web_view = (WebView) view.findViewById(R.id.web_view);
		
	    WebSettings webSettings = web_view.getSettings();
	    webSettings.setBlockNetworkLoads(false);
	    webSettings.setBlockNetworkImage(false);
	    webSettings.setLoadsImagesAutomatically(true);
	    webSettings.setJavaScriptEnabled(true);
		
		return view;
	}
	
	/**
	 * Must be called after onCreateView has run, because web_view is assigned there.
	 */
	public void update(Service service){
		web_view.loadUrl(service.getDetail());
	}
}
