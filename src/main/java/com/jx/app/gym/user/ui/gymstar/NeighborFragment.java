/*
 * Inflates the fragment_neighbor layout without attaching it to the container, and prints a marker
 * line to standard output each time the view is created.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jx.app.gym.user.R;

public class NeighborFragment extends Fragment {
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		System.out.println("Page2Fragment");
        View page2Fragment = inflater.inflate(R.layout.fragment_neighbor, container, false);
        
        return page2Fragment;
    }
}
