/*
 * Shows a club's member moments in an XListView, with an ItemClubHotTopic header filled from the
 * club. The header is built in onCreateView. Loading starts from onViewCreated, so the list is
 * only filled if setClub was called before the view was created. The request is limited to the
 * club's id and the "C_MEMBER" user type. Paging and display are handed to ClubMomentList.
 */
package com.jx.app.gym.user.ui.gymhouse.social;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.ClubMomentList;
import com.jx.app.gym.user.ui.item.ItemClubHotTopic;
import com.jx.gym.co.moment.GetClubUserMomentListRequest;
import com.jx.gym.entity.club.Club;

public class ClubHotTopicFragment extends Fragment implements View.OnClickListener {

    private XListView listView;
    private ClubMomentList loader;
    private Club club;
    private ItemClubHotTopic topicItem;
    /**
     * Must run before onViewCreated. A club set later is stored but never loaded.
     */
    public void setClub(Club club) {
        this.club = club;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_moment, container, false);
        listView = (XListView) rootView.findViewById(R.id.xlist_view);
        // The header is created here rather than in loadMoments because loadMoments needs it to
        // exist already.
        topicItem = new ItemClubHotTopic(getContext());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadMoments();
    }

    private void loadMoments() {
        // With no club, only a debug line is logged; the list and the header stay empty.
        if (club != null) {
            GetClubUserMomentListRequest request = new GetClubUserMomentListRequest();
            request.setClubId(club.getClubId());
            request.setClubUserType("C_MEMBER");

            // The header is filled with the club before it is handed to the loader.
            topicItem.updateData(club);

            loader = new ClubMomentList(getActivity(), listView, request, topicItem);
            loader.startLoading();
        } else {
            Log.d("temp", "######mClub == null##########");
        }
    }

    @Override
    public void onClick(View view) {

    }

    public void a() {

    }

    public void b() {

    }

}
