/*
 * Tests the gym tab and a club's notices. A member with no club picks a city on DoGymActivity and
 * opens a club whose detail must survive the page being recreated. A logged-out user searches
 * gyms, then logs in as a club member from the profile button, and the gym tab must turn into that
 * club's page. Opening one of a club's notices must raise its view count to one.
 */
package com.jx.app.gym.user.ui.gymhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.city.CitySortListViewMainActivity;
import com.jx.app.gym.user.ui.dogym.DoGymActivity;
import com.jx.app.gym.user.ui.item.ItemGymClub2;
import com.jx.app.gym.user.ui.main.GymMainActivity;
import com.jx.app.gym.user.ui.notificationmom.NotificationMomentActivity;
import com.jx.app.gym.user.ui.notificationmom.NotificationMomentDetailActivity;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.club.GetClubListRequest;
import com.jx.gym.co.notification.GetNotificationListRequest;
import com.jx.gym.entity.club.Club;
import com.jx.gym.entity.notification.Notification;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The gym tab of a member without a club finds clubs by city; a club's notices, and an opened notice counts a view. */
public class GymHouseTest extends AppTest {

    @Test
    public void memberWithoutClubFindsGymsByCityOnTheGymTab() throws Exception {
        signIn(AppManager.getInstance().getHttpClient(), "13900000291", "MEMBER");
        GymMainActivity main = Robolectric.buildActivity(GymMainActivity.class).setup().get();
        main.findViewById(R.id.btn_main_page2).performClick();
        // The current tab spec's content intent names the screen the gym tab shows; for a member
        // with no club it must be DoGymActivity.
        Intent tab = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        assertEquals(DoGymActivity.class.getName(), tab.getComponent().getClassName());
        DoGymActivity aty = Robolectric.buildActivity(DoGymActivity.class, tab).setup().get();
        idle(2000);
        aty.findViewById(R.id.select_city_layout).performClick();
        // The city picker is started for result. The result is fed back by hand with the same id
        // and name extras that CitySortListViewMainActivity returns.
        Intent pick = shadowOf(aty).getNextStartedActivityForResult().intent;
        assertEquals(CitySortListViewMainActivity.class.getName(), pick.getComponent().getClassName());
        // 310 and its name are just the city chosen; the list below must follow that city.
        Intent data = new Intent().putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_CITYID", "310")
                .putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_CITYNAME", "上海");
        shadowOf(aty).receiveResult(pick, Activity.RESULT_OK, data);
        idle(2000);
        View root = aty.getWindow().getDecorView();
        // After the city change, one named club must show and the other must not.
        assertNotNull(find(root, "健者帮健身(徐汇店)"));
        assertNull(find(root, "健者帮健身(政务区店)"));
        find(root, ItemGymClub2.class).findViewById(R.id.gym_house_item).performClick(); // a club without pictures
        // The club page is built from the intent the row click started.
        GymHouseActivity club = Robolectric.buildActivity(GymHouseActivity.class, nextStarted()).setup().get();
        idle(2000); // its detail arrives
        assertNotNull(find(club.getWindow().getDecorView(), "021-65550003"));
        // The idle above gives the club detail time to arrive, since the phone number and hours
        // must be on the page.
        assertNotNull(find(club.getWindow().getDecorView(), "07:00-23:00")); // hours come with the detail
        assertEquals(View.GONE, club.findViewById(R.id.tx_gym_club_lock).getVisibility());
        // A second controller is built from the same intent so that recreate can run on it.
        ActivityController<GymHouseActivity> turned = Robolectric.buildActivity(GymHouseActivity.class, club.getIntent()).setup();
        turned.recreate(); // the phone is turned: the club's page is built again
        idle(2000);
        assertNotNull(find(turned.get().getWindow().getDecorView(), "021-65550003"));
    }

    /** Logged out, the gym tab finds gyms and a cleared search lists them again; a club member who logs in
     *  from the profile button then has the club's page on the gym tab. */
    @Test
    public void loginFromTheMainScreenTurnsTheGymTabToTheClub() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        ActivityController<GymMainActivity> main = Robolectric.buildActivity(GymMainActivity.class).setup();
        main.get().findViewById(R.id.btn_main_page2).performClick();
        DoGymActivity gyms = Robolectric.buildActivity(DoGymActivity.class, shadowOf(shadowOf(main.get().getTabHost()).getCurrentTabSpec()).getContentAsIntent()).setup().get();
        idle(2000);
        EditText search = gyms.findViewById(R.id.edt_search_content);
        // After the search is cleared, the check uses a club whose name lacks the search text, so
        // it can show only if the full list came back.
        search.setText("徐汇");
        idle(2000);
        search.setText("");
        idle(2000);
        assertNotNull(find(gyms.getWindow().getDecorView(), "健者帮健身(政务区店)"));

        main.get().findViewById(R.id.btn_main_page2).performClick(); // back to the moments
        // With no login, this button starts LoginActivity, and that intent is taken next.
        main.get().findViewById(R.id.btn_main_page1).performClick();
        Intent login = nextStarted();
        // Before logging in, the member gets an approved booking on a class that C340001 published
        // today.
        approvedBooking(http, ClubServicesTest.publish(http, "13900000293", "C340001", 0), "13900000294", "13900000293");
        LoginActivity aty = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) aty.findViewById(R.id.edt_account)).setText("13900000294");
        ((EditText) aty.findViewById(R.id.edt_password)).setText("pw");
        aty.findViewById(R.id.btn_login).performClick();
        // Lets the login finish before the gym tab is read again.
        idle(3000);
        // The tab is pressed again and its content intent read afresh; it must now name
        // GymHouseActivity with club C340001.
        main.get().findViewById(R.id.btn_main_page2).performClick();
        Intent tab = shadowOf(shadowOf(main.get().getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        assertEquals(GymHouseActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("C340001", ((Club) tab.getSerializableExtra("KEY_CLUB")).getClubId());
    }

    @Test
    public void clubNoticesShow() throws Exception {
        GetClubListRequest req = new GetClubListRequest();
        req.setCityCode("340");
        // The club is taken from the city's club list; the notice screen gets it under the
        // GYM_HOURSE key.
        Club club = AppManager.getInstance().getHttpClient().excuteHttpRequest(req).getList().stream()
                .filter(c -> "C340001".equals(c.getClubId())).findFirst().get();
        Intent intent = new Intent(AppManager.getInstance(), NotificationMomentActivity.class).putExtra("GYM_HOURSE", club);
        NotificationMomentActivity aty = Robolectric.buildActivity(NotificationMomentActivity.class, intent).setup().get();
        idle(2000);
        View root = aty.getWindow().getDecorView();
        assertNotNull(find(root, "会员月卡八折"));
        assertNotNull(find(root, "周末燃脂挑战赛"));
        // This notice must not be listed.
        assertNull(find(root, "器械区维护通知"));
        ListView list = aty.findViewById(R.id.xlist_view);
        // Clicks position 1 with id 0; the started intent carries the notice chosen.
        list.performItemClick(list, 1, 0);
        Intent open = nextStarted();
        Notification n = (Notification) open.getSerializableExtra(NotificationMomentActivity.KEY_NOTIFICATION_MOMENT);
        // The detail screen is only set up, and that alone must count the view.
        Robolectric.buildActivity(NotificationMomentDetailActivity.class, open).setup();
        idle(1000);
        GetNotificationListRequest read = new GetNotificationListRequest();
        read.setRefId("C340001");
        read.setRefType("REF_CLUB");
        // The club's notices are read back by ref id and ref type; the opened notice's view count
        // must be exactly 1.
        assertEquals(Integer.valueOf(1), AppManager.getInstance().getHttpClient().excuteHttpRequest(read).getList().stream()
                .filter(x -> x.getId().equals(n.getId())).findFirst().get().getViewNo());
    }
}
