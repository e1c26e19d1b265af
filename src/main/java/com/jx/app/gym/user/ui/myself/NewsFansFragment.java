/*
 * Shows the fans page as a plain layout: onCreateView only inflates fragment_fans without
 * attaching it, and holds no data, request or adapter.
 */
package com.jx.app.gym.user.ui.myself;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jx.app.gym.user.R;

/**
 * "粉丝"的Fragment
 */

public class NewsFansFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fans, container, false);
    }
}
