/*
 * Receives a user club list response and shows the first club's name and distance on the home page
 * course item. It also wires the name so that a click opens that club. Failures are only logged.
 */
package com.jx.app.gym.user.ui.item;

import android.util.Log;
import android.widget.TextView;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.utils.DistanceFormatter;
import com.jx.gym.co.club.GetUserClubListResponse;
import com.jx.gym.entity.club.Club;

class ClubListCallback implements BaseRequestTask.DataObserver {

    final ItemHomePageCourse outerCourse;

    ClubListCallback(ItemHomePageCourse itemHomePageCourse) {
        outerCourse = itemHomePageCourse;
    }

    @Override
    public void onLoadFinishObserver(Object response) {
        showClub((GetUserClubListResponse) response);
    }

    /**
     * Precondition: response.getList() must be non-null, because its size is read for the log line
     * before the emptiness check. An empty list leaves every view unchanged.
     */
    public void showClub(final GetUserClubListResponse response) {
        Log.d("temp", "###GetUserClubListResponse###result.getList().size()########" + response.getList().size());
        if (response.getList().size() > 0) {
            final Club club = response.getList().get(0);
            final TextView name = outerCourse.tx_club_name;
            final TextView distance = outerCourse.tx_club_distance;
            name.setText("@" + club.getName());
            name.setTag(club);
            name.setOnClickListener(new ClubClickListener(this));
            // Distances above 1000 get the unit "km", otherwise "m". For example, 1000 shows "m"
            // and 1001 shows "km". The number itself comes from DistanceFormatter.
            if (club.getDistance() != null) {
                distance.setText(DistanceFormatter.formatDistance(club.getDistance()));
                if (club.getDistance() > 1000) {
                    outerCourse.tx_gym_club_distance_unit.setText("km");
                } else {
                    outerCourse.tx_gym_club_distance_unit.setText("m");
                }
            } else {
                // With no distance, both the value and the unit are blanked, so neither view keeps
                // a leftover value.
                distance.setText(" ");
                outerCourse.tx_gym_club_distance_unit.setText("");
            }
        }
    }

    @Override
    public void onLoadFailObserver(String errorCode, String errorMessage) {
        Log.d("temp", "###GetUserClubListResponse  onLoadFailObserver###########" + errorMessage);
    }
}
