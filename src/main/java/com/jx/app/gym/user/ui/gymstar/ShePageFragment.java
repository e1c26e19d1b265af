/*
 * Shows the she page from the fragment_she layout and prints a line to standard output each time
 * its view is created.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jx.app.gym.user.R;

public class ShePageFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		System.out.println("Page2Fragment");
		return inflater.inflate(R.layout.fragment_she, container, false);
	}
}
