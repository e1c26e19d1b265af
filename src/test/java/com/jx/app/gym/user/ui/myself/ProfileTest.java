/*
 * Covers the profile area. It opens the settings screen from the profile tab, edits the nickname
 * through PersonalInfoActivity and NickNameActivity, and logs out to restart through
 * SplashActivity into LoginActivity. It also opens another member's profile, where that member's
 * moment row must show its image but no delete button. The helper open checks that each started
 * intent targets the expected class before building it, so a wrong navigation fails at the step
 * that caused it. settings chains MyselfActivity and SettingActivity2 through open.
 */
package com.jx.app.gym.user.ui.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.homepage.HomePageTest;
import com.jx.app.gym.user.ui.main.GymMainActivity;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.user.ui.start.SplashActivity;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.gym.co.account.GetUserDetailRequest;
import com.jx.gym.entity.account.User;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The settings screen that the profile tab opens (SettingActivity2) shows the user's avatar; log out restarts at login; another user's profile. */
public class ProfileTest extends AppTest {

    /** Creates and logs in a user, caching the login as LoginCallback and the splash do; returns its id. */
    private static String loggedIn(String phone) throws Exception {
        // The user id is read from the GetUserDetailResponse that signIn returns;
        // editedNickNameIsStored needs it to read the user back.
        return signIn(AppManager.getInstance().getHttpClient(), phone, "MEMBER").getUser().getUserID();
    }

    private static <A extends Activity> A open(Class<A> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
        A a = Robolectric.buildActivity(c, i).setup().get();
        // Every activity returned by open has had idle(1000) after setup, so its start-up work has
        // run before the caller looks at its views.
        idle(1000);
        return a;
    }

    /** SettingActivity2 as the profile tab's setting button opens it. */
    private static SettingActivity2 settings() {
        // HomePageTest.tab(R.id.btn_main_page1) is the intent for the profile tab; its settings
        // button starts SettingActivity2.
        open(MyselfActivity.class, HomePageTest.tab(R.id.btn_main_page1)).findViewById(R.id.img_setting).performClick();
        return open(SettingActivity2.class, nextStarted());
    }

    @Test
    public void editedNickNameIsStored() throws Exception {
        String id = loggedIn("13500000001");
        SettingActivity2 setting = settings();
        assertNotNull(((ImageView) setting.findViewById(R.id.img_user_avatar)).getDrawable()); // a user without background pictures
        setting.findViewById(R.id.btn_user_info).performClick();
        PersonalInfoActivity info = open(PersonalInfoActivity.class, nextStarted());
        info.findViewById(R.id.ll_user_name).performClick();
        NickNameActivity nick = open(NickNameActivity.class, nextStarted());
        ((EditText) nick.findViewById(R.id.new_nick_name)).setText("小跑");
        nick.findViewById(R.id.btn_confirm).performClick();
        idle(2000);
        assertTrue(nick.isFinishing());
        GetUserDetailRequest read = new GetUserDetailRequest();
        // The read-back uses the id from loggedIn as its account, so it fetches the same user
        // whose nickname was edited.
        read.setAccount(id);
        assertEquals("小跑", AppManager.getInstance().getHttpClient().excuteHttpRequest(read).getUser().getUserNickName());
    }

    @Test
    public void logoutClearsTheLoginAndRestarts() throws Exception {
        loggedIn("13500000002");
        SettingActivity2 setting = settings();
        setting.findViewById(R.id.btn_exit).performClick();
        idle(2000);
        Intent restart = nextStarted();
        // Logout must start SplashActivity. The next two assertions require that "saved_token" is
        // removed from the shared preferences and that the client session has no token.
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertNull(AppManager.getInstance().getSharedPreferences().getString("saved_token", null));
        assertNull(AppManager.getInstance().getHttpClient().getSession().getToken());
        // With "issetguide" stored as true before the splash runs, the test expects the splash to
        // start LoginActivity next.
        PrefsUtils.putBoolean2(setting, "issetguide", true);
        Robolectric.buildActivity(SplashActivity.class, restart).setup();
        idle(2000);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anotherUsersMomentShowsNoDeleteHandle() throws Exception {
        // The other member signs in first and posts, so the moment belongs to them. The viewer
        // signs in afterwards and is the active account when the profile opens.
        User other = signIn(AppManager.getInstance().getHttpClient(), "13500000003", "MEMBER").getUser();
        postMoment(AppManager.getInstance().getHttpClient(), "晨跑五公里");
        loggedIn("13500000004");
        Robolectric.buildActivity(GymMainActivity.class, new Intent()).setup(); // the profile opens from the main screen's tabs
        idle(1000);
        // The profile is opened for another user by passing that User as "user", together with
        // KEY_FROME_AVATAR set to true.
        Intent intent = new Intent(AppManager.getInstance(), MyselfActivity.class).putExtra("user", other).putExtra("KEY_FROME_AVATAR", true);
        MyselfActivity aty = Robolectric.buildActivity(MyselfActivity.class, intent).setup().get();
        idle(2000);
        ListView list = (ListView) aty.findViewById(R.id.xlist_view); // the moments page of the pager; a row as the list builds it
        // getView at the first position after the headers builds the first moment row directly, so
        // the check does not depend on the list having laid out its children.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("晨跑五公里", ((TextView) row.findViewById(R.id.moment_text)).getText().toString());
        assertTrue(seen(row.findViewById(R.id.moment_img), row));
        assertFalse(seen(row.findViewById(R.id.btn_delete), row));
    }

    /**
     * Walks from v up to row and returns false as soon as v or any ancestor below row is not
     * VISIBLE; row's own visibility is never checked. For example, a VISIBLE button inside a GONE
     * container returns false. v must lie inside row, otherwise the walk goes past it.
     */
    private static boolean seen(View v, View row) {
        for (; v != row; v = (View) v.getParent()) if (v.getVisibility() != View.VISIBLE) return false;
        return true;
    }
}
