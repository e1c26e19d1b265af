/*
 * Signs in a member, posts one help-request moment through the HTTP client, then opens the profile
 * screen, taps its radar button and builds the radar activity from the intent that tap starts. The
 * moment is sent before any screen exists, so the radar's own load can find it. The fixed idle
 * waits give each screen's load time to finish before its views are read.
 */
package com.jx.app.gym.user.ui.radar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.homepage.HomePageTest;
import com.jx.app.gym.user.ui.myself.MyselfActivity;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.moment.CreateMomentRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The radar, opened from my profile, places the help request of a user who never set a gender. */
public class RadarTest extends AppTest {

    @Test
    public void placesHelpRequestOfUserWithoutGender() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        signIn(http, "13900000211", "MEMBER");
        CreateMomentRequest help = new CreateMomentRequest();
        help.setContent("深蹲总是膝盖内扣，求指点");
        help.setIsRequestHelpYN("Y");
        http.excuteHttpRequest(help);

        MyselfActivity myself = Robolectric.buildActivity(MyselfActivity.class, HomePageTest.tab(R.id.btn_main_page1)).setup().get();
        idle(2000);
        myself.findViewById(R.id.btn_radar).performClick();
        Intent open = nextStarted();
        assertEquals(RadarActivity.class.getName(), open.getComponent().getClassName());
        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class, open).setup().get();
        idle(2000);
        // Exactly one child is expected: the single help request, even though its author has no
        // gender.
        assertEquals(1, ((RandomImageFrameLayout) radar.findViewById(R.id.random_user_frame)).getChildCount());
    }
}
