/*
 * One test in which a member posts a moment through the base class's postMoment, and a second
 * member, signed in on the same client, finds it in the second tab's feed and reports it. The
 * report screen is reached through the moment detail's menu popup. The test checks the intent's
 * type and id extras, the thank-you toast and that the report screen finishes.
 */
package com.jx.app.gym.user.ui.momentdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymstar.GymStarActivity;
import com.jx.app.gym.user.ui.homepage.HomePageTest;
import com.jx.app.gym.user.ui.myself.ReportActivity;
import com.jx.common.JXHttpClient;
import com.jx.gym.entity.moment.Moment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Report someone else's moment from the moment detail's menu. */
public class ReportTest extends AppTest {

    @Test
    public void reportMomentFromDetailMenu() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        signIn(http, "13700000191", "MEMBER");
        Moment moment = postMoment(http, "加微信买蛋白粉");
        // Signing in again on the same client switches the session, so the reporter is a different
        // user from the author.
        signIn(http, "13700000192", "MEMBER");
        GymStarActivity feed = Robolectric.buildActivity(GymStarActivity.class, HomePageTest.tab(R.id.btn_main_page2)).setup().get();
        idle(2000);
        find(feed.getWindow().getDecorView(), "加微信买蛋白粉").performClick(); // the nearby feed's row
        CommentListActivity aty = Robolectric.buildActivity(CommentListActivity.class, nextStarted()).setup().get();
        idle(2000);
        aty.findViewById(R.id.img_report).performClick();
        // The report button lives in the popup the menu icon opened, reached as the application's
        // latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_report).performClick();
        Intent open = nextStarted();
        assertEquals(ReportActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(ReportActivity.GET_MOMENT, open.getIntExtra(ReportActivity.REPORT_TYPE, -1)); // the moment is reported, not the reporter
        // The id travels as a String extra, so the moment's numeric id is turned into text before
        // comparing.
        assertEquals(String.valueOf(moment.getId()), open.getStringExtra(ReportActivity.REPORT_ID));
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, open).setup().get();
        ((EditText) report.findViewById(R.id.edit_report)).setText("广告");
        report.findViewById(R.id.btn_confirm).performClick();
        idle(2000);
        assertEquals("感谢您的举报", ShadowToast.getTextOfLatestToast());
        // A confirmed report makes the screen finish itself.
        assertTrue(report.isFinishing());
    }
}
