/*
 * Robolectric tests that drive the competition screens against the backend reached through
 * AppManager's shared JXHttpClient. Each test signs a member in through the base class's signIn
 * and builds an activity. It clicks a view, then takes the intent that the click started with
 * nextStarted and builds the next activity from it, so the chain follows the app's own navigation.
 * Assertions read view text, toasts, the loaded URL, a static share link or the receivers still
 * registered. List rows are found through the row helper, which asks the adapter for every
 * position instead of reading the children on screen.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.easeui.ui.EaseChatFragment;
import com.jx.app.gym.AppTest;
import com.jx.app.gym.user.R;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.umeng_thirdlogin.SharePopupWindow;
import com.jx.app.gym.user.ui.gymknowledge.sponsor.SponsorDetailActivity;
import com.jx.app.gym.user.ui.gymknowledge.sponsor.SponsorListActivity;
import com.jx.app.gym.user.ui.gymknowledge.UserSignOnLineActivity;
import com.jx.common.JXHttpClient;
import com.jx.app.gym.user.ui.gymknowledge.competition.chatrooms.CompetitionLiveActivity;
import com.jx.app.gym.user.ui.homepage.HomePageTest;
import com.jx.app.gym.user.ui.item.ItemGameLive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A competition the operator entered shows in the competition list and its detail opens; a sign-up
 *  the form's check refuses shows the check's reason and the user stays logged in; a sign-up shows its status in the list,
 *  a second one the server's reason.
 *  the sponsor page and its detail. */
public class CompetitionTest extends AppTest {

    @Test
    public void seededCompetitionIsListedAndOpens() throws Exception {
        // The same client object is kept so that its session token can be compared with the token
        // AppManager caches after the refused sign-up.
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        signIn(http, "13900000015", "MEMBER");
        // setup() runs create, start and resume, so the list sends its request here; idle then
        // lets the reply fill the adapter before any row is searched.
        CompetitionListActivity list = Robolectric.buildActivity(CompetitionListActivity.class).setup().get();
        idle(3000);
        // The row's picture, not the row itself, is the click target that starts the detail; the
        // assertion checks the started intent's component.
        row(list, "全民健身操大赛").findViewById(R.id.img_competition_list).performClick();
        Intent open = nextStarted();
        assertEquals(CompetitionActivity2.class.getName(), open.getComponent().getClassName());

        // The detail is built from the very intent the list started, so the extras the list put in
        // reach it unchanged.
        CompetitionActivity2 detail = Robolectric.buildActivity(CompetitionActivity2.class, open).setup().get();
        idle(2000);
        WebView web = detail.findViewById(R.id.web_view);
        // The WebView shadow records the last URL passed to loadUrl, so this checks which page the
        // detail chose for the clicked competition.
        assertEquals("http://www.fitshare.example/events/63.html", shadowOf(web).getLastLoadedUrl());

        detail.findViewById(R.id.btn_sign).performClick();
        UserSignOnLineActivity sign = Robolectric.buildActivity(UserSignOnLineActivity.class, nextStarted()).setup().get();
        sign.findViewById(R.id.btn_sign).performClick(); // the account has no e-mail: the form's own check fails
        idle(1000);
        assertEquals("报名失败：输入的参数非法", ShadowToast.getTextOfLatestToast());
        // A sign-up refused by the form's own check must not log the user out: the cached token
        // still equals the client's session token and is not empty.
        assertTrue(AppManager.getInstance().isLogedIn());
        assertEquals(http.getSession().getToken(), AppManager.getInstance().getCachedToken());
        assertTrue(AppManager.getInstance().getCachedToken().length() > 0);
    }

    /** A viewer opens the live channel from the home page's live card and writes two messages in its chat room; its share link names the room. */
    @Test
    public void liveChatShowsWrittenMessages() throws Exception {
        signIn(AppManager.getInstance().getHttpClient(), "13900000014", "MEMBER");
        // Every live card row from the home page helper is scanned, and each one containing the
        // channel title is clicked; nextStarted then takes the intent that was started.
        for (ItemGameLive row : HomePageTest.liveCardChannels()) if (find(row, "决赛现场直播") != null) row.performClick();
        CompetitionLiveActivity live = Robolectric.buildActivity(CompetitionLiveActivity.class, nextStarted()).setup().get();
        idle(2000);
        Fragment room = null;
        // The last EaseChatFragment in the manager is kept; if there is none, room stays null and
        // the next line throws.
        for (Fragment f : live.getSupportFragmentManager().getFragments()) if (f instanceof EaseChatFragment) room = f;
        assertEquals("room121", room.getArguments().getString("userId")); // the seeded channel's chat room
        View chat = room.getView();
        // Each message is typed into the first EditText of the fragment's view and sent with the
        // view showing the send label, so both must be listed afterwards.
        for (String text : new String[] { "加油！", "冠军是谁？" }) {
            ((EditText) find(chat, EditText.class)).setText(text);
            find(chat, "发送").performClick();
        }
        idle(500);
        assertTrue(find(chat, "加油！") != null && find(chat, "冠军是谁？") != null);
        live.findViewById(R.id.app_title_bar).findViewById(R.id.btn_right).performClick(); // share: the link names the chat room
        // SharePopupWindow keeps the target URL in a static field, which lets the test read what
        // the share button built without any share target opening.
        assertEquals("http://www.fitshare.example/live/121?letvActivityId=A121&chatRoomId=room121", SharePopupWindow.shareTargetUrl);
    }

    @Test
    public void signUpFromTheListShowsItsStatusThere() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        signIn(http, "13900000016", "MEMBER");

        // The controller is kept so the list can be paused, stopped and destroyed at the end, and
        // its receivers checked.
        ActivityController<CompetitionListActivity> screen = Robolectric.buildActivity(CompetitionListActivity.class).setup();
        CompetitionListActivity list = screen.get();
        idle(3000);
        // Tapping the row's sign label, not its picture, opens the sign-up form.
        row(list, "夏季马拉松挑战").findViewById(R.id.tx_sign).performClick();
        Intent open = nextStarted();
        UserSignOnLineActivity sign = Robolectric.buildActivity(UserSignOnLineActivity.class, open).setup().get();
        ((EditText) sign.findViewById(R.id.edt_user_name)).setText("李雷");
        ((EditText) sign.findViewById(R.id.edt_email)).setText("lilei@example.com");
        sign.findViewById(R.id.btn_sign).performClick();
        idle(3000);
        // The row is fetched again after the sign-up because the adapter builds a new view from
        // its current data, which carries the updated status.
        TextView status = row(list, "夏季马拉松挑战").findViewById(R.id.tx_have_sign_statue);
        assertEquals("已报名，等待审核", status.getText().toString());
        // This form is built from the same intent, so it signs up for the same competition a
        // second time with only the e-mail filled in.
        sign = Robolectric.buildActivity(UserSignOnLineActivity.class, open).setup().get(); // a second sign-up gets the server's reason
        ((EditText) sign.findViewById(R.id.edt_email)).setText("lilei@example.com");
        sign.findViewById(R.id.btn_sign).performClick();
        idle(2000);
        assertEquals("报名失败：对不起，该用户已经报过名啦，请确认你的注册编码、手机号码、身份证、email的唯一性!", ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy(); // left: the list takes no more sign-up broadcasts
        // An empty receiver list shows that destroying the list unregistered its sign-up broadcast
        // receiver.
        assertTrue(shadowOf(list.getApplication()).getReceiversForIntent(new Intent("ACTION_REFRESH_SIGN_DONE_PROGRESS")).isEmpty());
    }

    /** The list's row of that competition, as its adapter builds it (a row below the screen has no view yet). */
    private static View row(CompetitionListActivity list, String name) {
        // Rows come from the adapter with a null convertView, so a row is built even for a
        // position that is off screen.
        ListView lv = list.findViewById(R.id.xlist_view);
        // Positions are tried in adapter order and the first row containing the name wins; with no
        // match the helper returns null, and a caller's findViewById would throw.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (find(row, name) != null) return row;
        }
        return null;
    }

    @Test
    public void sponsorPictureOpensItsDetail() {
        // No sign-in is needed here; the first sponsor image must already have a drawable right
        // after setup.
        SponsorListActivity list = Robolectric.buildActivity(SponsorListActivity.class).setup().get();
        ImageView item = list.findViewById(R.id.img_sponsor_item);
        assertNotNull(item.getDrawable());
        item.performClick();
        Intent open = nextStarted();
        assertEquals(SponsorDetailActivity.class.getName(), open.getComponent().getClassName());
        SponsorDetailActivity detail = Robolectric.buildActivity(SponsorDetailActivity.class, open).setup().get();
        // The detail's picture is reached by position, as child 1 of the title bar's parent,
        // because the test does not look it up by id.
        ViewGroup page = (ViewGroup) detail.findViewById(R.id.app_title_bar).getParent();
        assertNotNull(((ImageView) page.getChildAt(1)).getDrawable());
    }
}
