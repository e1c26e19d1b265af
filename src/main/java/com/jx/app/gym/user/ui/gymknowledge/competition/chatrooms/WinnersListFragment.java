/*
 * Shows a web page in a JavaScript-enabled WebView. It starts with a fixed site and switches to a
 * Service's match-result address when update is given a non-null Service.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition.chatrooms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jx.app.gym.user.R;
import com.jx.gym.entity.service.Service;

public class WinnersListFragment extends Fragment {

	private WebView web_view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_competiton_detail,
				container, false);
		web_view = (WebView) rootView.findViewById(R.id.web_view);

		// Network loads and images are allowed and JavaScript is on before any page is loaded.
		web_view.getSettings().setBlockNetworkLoads(false);
		web_view.getSettings().setBlockNetworkImage(false);
		web_view.getSettings().setLoadsImagesAutomatically(true);
		web_view.getSettings().setJavaScriptEnabled(true);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);


		// Runs after onCreateView, so web_view is already assigned.
		web_view.loadUrl("http://fitshare.example/");

	}

	/**
	 * Must be called after onCreateView, where web_view is assigned; a null result keeps the
	 * current page.
	 */
	public void update(Service result) {

		if (result != null) {

			
			web_view.loadUrl(result.getMatchResult());

		}
	}
}
