/*
 * Checks which screen the splash opens under each state. The issetguide preference chooses between
 * the guide and the main screen, and a cached token makes the splash load the user first.
 * Robolectric does not launch the next activity by itself, so each screen is built with start from
 * the intent the previous one issued. Tab content is handled the same way: it is read from
 * TabHost's current spec and then started.
 */
package com.jx.app.gym.user.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymstar.GymStarActivity;
import com.jx.app.gym.user.ui.main.GymMainActivity;
import com.jx.app.gym.user.ui.myself.MyselfActivity;
import com.jx.app.gym.user.ui.widgets.NavigationControlsView;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.account.CreateUserRequest;
import com.jx.gym.co.account.LoginRequest;
import com.jx.gym.entity.account.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher routes to the guide (its last page leads to login) or the main screen; ProfileTest follows log out to login. */
public class LaunchTest extends AppTest {

    /**
     * setup runs the lifecycle up to resumed. The 2 s idle then lets the new screen's timers and
     * posted work run before the test inspects it.
     */
    private static <A extends Activity> A start(Class<A> c, Intent intent) {
        A a = Robolectric.buildActivity(c, intent).setup().get();
        idle(2000);
        return a;
    }

    /** Runs the splash (its 1 s timer) and returns the intent of the screen it opens. */
    private static Intent splash(boolean guideSeen, Intent intent) {
        // The flag is written before the splash starts because it decides the route: false leads
        // to the guide and true to the main screen, as the tests below show.
        PrefsUtils.putBoolean2(RuntimeEnvironment.getApplication(), "issetguide", guideSeen);
        start(SplashActivity.class, intent);
        // The 2 s idle inside start outlasts the splash's 1 s timer, so the splash has already
        // issued its intent by this point.
        return nextStarted();
    }

    private static void assertOpens(Class<?> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    /** The screen of the tab the main screen shows, as TabHost holds it. */
    private static Intent tab(GymMainActivity main) {
        TabHost host = main.getTabHost();
        // Two shadows are needed: the TabHost shadow yields the current TabSpec, and that spec's
        // shadow exposes the intent the tab was built with.
        return shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent();
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageLeadsToLogin() {
        Intent i = splash(false, new Intent());
        assertOpens(BaseGuideActivity.class, i);
        BaseGuideActivity guide = start(BaseGuideActivity.class, i);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_view);
        // Four pages, so the last one is index 3.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        View begin = guide.findViewById(R.id.tx_bigin);
        // The begin control is checked to be visible on the last page before it is clicked.
        assertEquals(View.VISIBLE, begin.getVisibility());
        begin.performClick();
        assertOpens(LoginActivity.class, nextStarted());
        // Leaving the guide stores the flag as true, the value that sends a later splash to the
        // main screen.
        assertTrue(PrefsUtils.getBoolean2(guide, "issetguide", false));
    }

    @Test
    public void noLoginOpensTheMainScreenOnItsDefaultTab() {
        Intent i = splash(true, new Intent());
        assertOpens(GymMainActivity.class, i);
        GymMainActivity main = start(GymMainActivity.class, i);
        // With no login, the main screen starts on the tab whose index is PAGE_TYPE_GYM_START, and
        // tab() shows that this tab hosts GymStarActivity.
        assertEquals(NavigationControlsView.PAGE_TYPE_GYM_START, main.getTabHost().getCurrentTab());
        assertOpens(GymStarActivity.class, tab(main));
        assertTrue(main.findViewById(R.id.navigation_controls).isShown());
        GymStarActivity star = start(GymStarActivity.class, tab(main));
        assertEquals(2, ((ViewPager) star.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void cachedLoginLoadsTheUserAndShowsItOnTheMainScreen() throws Exception {
        User u = new User();
        u.setMoblileNo("13900000021");
        u.setPassword("pw1234");
        u.setUserNickName("Xiao Li");
        CreateUserRequest create = new CreateUserRequest();
        create.setUser(u);
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        assertTrue(http.excuteHttpRequest(create).isSuccess());
        LoginRequest login = new LoginRequest();
        login.setAccount("13900000021");
        login.setPassword("pw1234");
        // The user is created and logged in through the HTTP client. Its token is cached so the
        // splash starts in a logged-in state.
        AppManager.getInstance().cacheToken(http.excuteHttpRequest(login).getToken());

        Intent i = splash(true, new Intent());
        assertOpens(GymMainActivity.class, i);
        // The nickname is already loaded once the splash has routed, before the main screen is
        // built.
        assertEquals("Xiao Li", AppManager.getInstance().getUserDetailInfo().getUser().getUserNickName());
        GymMainActivity main = start(GymMainActivity.class, i);
        // btn_main_page1 switches to the tab whose index is PAGE_TYPE_GYM_MYSELFE.
        main.findViewById(R.id.btn_main_page1).performClick();
        assertEquals(NavigationControlsView.PAGE_TYPE_GYM_MYSELFE, main.getTabHost().getCurrentTab());
        assertOpens(MyselfActivity.class, tab(main));
        MyselfActivity myself = start(MyselfActivity.class, tab(main));
        View navigation = main.findViewById(R.id.re_navigation);
        assertFalse(navigation.isShown()); // a first run: the bar comes back with the tips
        // The tips come up as the latest dialog, and clicking their image brings the bar back.
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_img).performClick();
        assertTrue(navigation.isShown());
        ViewGroup bar = (ViewGroup) myself.findViewById(R.id.avatar_info_bar);
        // The nickname is read from the second child of the avatar bar, so this check depends on
        // the layout's child order.
        assertEquals("Xiao Li", ((TextView) bar.getChildAt(1)).getText().toString());
    }
}
