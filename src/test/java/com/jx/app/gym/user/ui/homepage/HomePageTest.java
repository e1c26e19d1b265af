/*
 * Builds home-page screens through the main screen's tabs and checks what the seeded server fills
 * them with. That covers the live channel cards, the knowledge entries, a goal's course list and
 * the channels behind the first live card. tab and rows are static helpers that other tests use,
 * and CompetitionTest also calls liveCardChannels to reach a channel row.
 */
package com.jx.app.gym.user.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymstar.KnowledgeFqaActivity;
import com.jx.app.gym.user.ui.gymstar.KnowledgeMomentListActivity;
import com.jx.app.gym.user.ui.item.ItemGameLive;
import com.jx.app.gym.user.ui.item.ItemHomePageCourse;
import com.jx.app.gym.user.ui.main.GymMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home page on the seeded server: live channels and knowledge entries; a goal's courses; a service's live channels. */
public class HomePageTest extends AppTest {

    /** The main screen's tab that the given navigation button opens, as TabHost holds it. */
    public static Intent tab(int button) {
        // A fresh main screen is built on every call, so no tab state carries over between
        // callers.
        GymMainActivity main = Robolectric.buildActivity(GymMainActivity.class).setup().get();
        main.findViewById(button).performClick();
        // The tab spec's content intent is returned, not a running screen; callers build the tab's
        // activity from it.
        return shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
    }

    private static HomePageActivity home() {
        // The home page sits under the fourth navigation button; the wait lets its loading settle
        // before views are read.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, tab(R.id.btn_main_page4)).setup().get();
        idle(3000);
        return home;
    }

    @Test
    public void showsLiveChannelsAndOpensTheKnowledgeEntries() {
        HomePageActivity home = home();
        LinearLayout live = home.findViewById(R.id.ll_live_channels);
        // Three cards are expected: the first must show the seeded competition title, and the
        // second's state text must match the seeded state.
        assertEquals(3, live.getChildCount());
        assertEquals("全民健身操大赛", ((TextView) live.getChildAt(0).findViewById(R.id.tx_competition_title)).getText().toString());
        assertEquals("直播中", ((TextView) live.getChildAt(1).findViewById(R.id.channel_state)).getText().toString());
        home.findViewById(R.id.ll_item_three).performClick();
        Intent qa = nextStarted();
        assertEquals(KnowledgeFqaActivity.class.getName(), qa.getComponent().getClassName());
        // Each entry passes its service name as an extra, and that name is how the two entries are
        // told apart.
        assertEquals("答疑解惑", qa.getStringExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_NAME"));
        home.findViewById(R.id.ll_item_one).performClick();
        Intent knowledge = nextStarted();
        assertEquals(KnowledgeMomentListActivity.class.getName(), knowledge.getComponent().getClassName());
        assertEquals("健身知识", knowledge.getStringExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_NAME"));
    }

    @Test
    public void goalEntryListsTheCoursesOfThatGoal() {
        HomePageActivity home = home();
        // The goal entry is found by its visible text, not by an id.
        find(home.getWindow().getDecorView(), "塑形").performClick();
        Intent open = nextStarted();
        assertEquals(MillionPlanActivity.class.getName(), open.getComponent().getClassName());
        MillionPlanActivity plan = Robolectric.buildActivity(MillionPlanActivity.class, open).setup().get();
        idle(2000);
        List<ItemHomePageCourse> rows = rows(plan.findViewById(R.id.xlist_view), ItemHomePageCourse.class);
        assertEquals(1, rows.size());
        assertEquals("翘臀塑形课", ((TextView) rows.get(0).findViewById(R.id.tx_course_name)).getText().toString());
    }

    /** The channel rows that the home page's first live card opens (HomeLivePlayActivity). */
    public static List<ItemGameLive> liveCardChannels() {
        HomePageActivity home = home();
        ((LinearLayout) home.findViewById(R.id.ll_live_channels)).getChildAt(0).performClick();
        Intent open = nextStarted();
        assertEquals(HomeLivePlayActivity.class.getName(), open.getComponent().getClassName());
        HomeLivePlayActivity play = Robolectric.buildActivity(HomeLivePlayActivity.class, open).setup().get();
        idle(2000);
        return rows(play.findViewById(R.id.xlist_view), ItemGameLive.class);
    }

    @Test
    public void liveChannelCardListsTheChannelsOfItsService() {
        List<ItemGameLive> rows = liveCardChannels();
        assertEquals(2, rows.size());
        List<String> shown = new ArrayList<>();
        for (ItemGameLive row : rows) shown.add(((TextView) row.findViewById(R.id.tx_sponsor_signature)).getText().toString());
        // The order of the two channel rows is not checked, only that both seeded signatures
        // appear.
        assertEquals(true, shown.contains("初赛精彩回放") && shown.contains("决赛现场直播"));
    }

    public static <T extends View> List<T> rows(ViewGroup list, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Only direct children that are instances of the type are collected, so views of another
        // type, such as headers or footers, are skipped, and rows the list has not laid out are
        // not seen.
        for (int i = 0; i < list.getChildCount(); i++) if (type.isInstance(list.getChildAt(i))) found.add(type.cast(list.getChildAt(i)));
        return found;
    }
}
