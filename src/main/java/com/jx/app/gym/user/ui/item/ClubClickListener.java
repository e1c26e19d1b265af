/*
 * Opens the gym house screen for the club stored in the clicked view's tag. It uses the context of
 * the course item, reached through the club list callback.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.user.ui.gymhouse.GymHouseActivity;
import com.jx.gym.entity.club.Club;

class ClubClickListener implements View.OnClickListener {

    final ClubListCallback outerClubList;

    ClubClickListener(ClubListCallback clubListCallback) {
        outerClubList = clubListCallback;
    }

    @Override
    public void onClick(View view) {
        // The tag is set by ClubListCallback.showClub. A view without a club tag does nothing on
        // click.
        final Club club = (Club) view.getTag();
        if (club != null) {
            Intent intent = new Intent(outerClubList.outerCourse.getContext(), GymHouseActivity.class);
            intent.putExtra("KEY_CLUB", club);
            outerClubList.outerCourse.getContext().startActivity(intent);
        }
    }
}
