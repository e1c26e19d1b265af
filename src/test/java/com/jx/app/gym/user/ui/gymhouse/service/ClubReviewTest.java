/*
 * Signs a member in and opens the first club of the city listing, as the club list would. It
 * follows the club's comment button to the review screen, submits a typed review and checks that
 * the same text then appears in a non-editable TextView on that screen.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymhouse.GymHouseActivity;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.club.GetClubListRequest;
import com.jx.gym.entity.club.Club;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A member writes a review on a club's review screen and it is then listed. */
public class ClubReviewTest extends AppTest {

    @Test
    public void writtenReviewIsListed() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        GetClubListRequest clubs = new GetClubListRequest();
        clubs.setCityCode("340");
        Club club = http.excuteHttpRequest(clubs).getList().get(0);
        signIn(http, "13900000034", "MEMBER");

        Intent page = new Intent(AppManager.getInstance(), GymHouseActivity.class).putExtra("KEY_CLUB", club); // as the club list opens it
        // The review screen is built only from the intent the comment button started, so the club
        // page's wiring of that intent is part of what is checked.
        Robolectric.buildActivity(GymHouseActivity.class, page).setup().get().findViewById(R.id.btn_club_comment).performClick();
        CymClubCommentActivity aty = Robolectric.buildActivity(CymClubCommentActivity.class, nextStarted()).setup().get();
        idle(2000);
        ((EditText) aty.findViewById(R.id.edt_comment_content)).setText("器械新，教练专业");
        aty.findViewById(R.id.btn_confirm).performClick();
        // The longer wait covers the submit request and the list reload before the screen is
        // searched.
        idle(3000);
        assertNotNull(find(aty.getWindow().getDecorView(), v -> v instanceof TextView && !(v instanceof EditText) // listed, not the typed text
                && "器械新，教练专业".equals(((TextView) v).getText().toString())));
    }
}
