/*
 * One test walks from the competition list to a competition, a player group, that group's ranking
 * and a player's detail. Each step builds the next activity from the intent the previous click
 * started. Rows are found by searching the window for a text and then climbing parents until the
 * item class is reached. The private share helper opens the share popup and clicks one grid cell
 * by position. The test uses it twice, once to copy the link and once to reach the chooser, and
 * both must carry the same player link.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.homepage.HomePageTest;
import com.jx.app.gym.user.ui.item.ItemCompetition;
import com.jx.app.gym.user.ui.item.ItemCompetitionPlayer1;
import com.jx.app.gym.user.ui.item.ItemPopularPlayerType;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A seeded competition's player group opens its ranking, most liked first, and a player's detail;
 *  that page's share button copies the player's link and offers it to the system chooser. */
public class PlayerRankingTest extends AppTest {

    @Test
    public void groupRankingOpensThePlayerWhoseLinkIsShared() {
        CompetitionListActivity list = Robolectric.buildActivity(CompetitionListActivity.class).setup().get();
        idle(3000);
        // find returns the view showing the name; the loop below climbs getParent until it reaches
        // the ItemCompetition row, whose picture opens the competition.
        View row = find(list.getWindow().getDecorView(), "全民健身操大赛");
        while (!(row instanceof ItemCompetition)) row = (View) row.getParent();
        row.findViewById(R.id.img_competition_list).performClick();
        CompetitionActivity2 competition = Robolectric.buildActivity(CompetitionActivity2.class, nextStarted()).setup().get();
        idle(3000);
        // The same climb turns the group's label into its ItemPopularPlayerType row, which is the
        // click target.
        View group = find(competition.getWindow().getDecorView(), "女子组");
        while (!(group instanceof ItemPopularPlayerType)) group = (View) group.getParent();
        group.performClick();
        Intent open = nextStarted();
        assertEquals(PlayerRankingActivity.class.getName(), open.getComponent().getClassName());
        PlayerRankingActivity ranking = Robolectric.buildActivity(PlayerRankingActivity.class, open).setup().get();
        idle(2000);
        List<ItemCompetitionPlayer1> players = HomePageTest.rows(ranking.findViewById(R.id.xlist_view), ItemCompetitionPlayer1.class);
        // The group has two seeded players. Rows are read in adapter order, so index 0 is the most
        // liked, with a like count of 2.
        assertEquals(2, players.size());
        assertEquals("陈静", ((TextView) players.get(0).findViewById(R.id.tx_player_name)).getText().toString());
        assertEquals("2", ((TextView) players.get(0).findViewById(R.id.tx_like_count)).getText().toString());
        // Only the user-info area of the row is clicked; it opens that player's detail.
        players.get(0).findViewById(R.id.ll_user_info).performClick();
        PlayerDetailActivity detail = Robolectric.buildActivity(PlayerDetailActivity.class, nextStarted()).setup().get();
        idle(2000);
        assertEquals("陈静", ((TextView) detail.findViewById(R.id.tx_player_name)).getText().toString());
        assertEquals("合肥", ((TextView) detail.findViewById(R.id.tx_player_city)).getText().toString());
        assertEquals("瑜伽七年。", ((TextView) detail.findViewById(R.id.tx_player_signature)).getText().toString()); // a short one too

        String link = "http://www.share-site.example/share/playerShare.html?shareId=103"; // 陈静's seeded sign-up
        // Cell 6 of the share grid copies the link, so the clipboard's first item must be the
        // link.
        share(detail, 6);
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Cell 7 starts the system chooser for a result; the ACTION_SEND intent wrapped in its
        // EXTRA_INTENT carries the same link as EXTRA_TEXT.
        share(detail, 7);
        Intent chooser = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Clicks the title bar's right button, takes the latest popup window from the application
     * shadow and builds the grid cell at position item. It then performs an item click with item
     * as both position and id, as a tap on that cell would report.
     */
    private static void share(PlayerDetailActivity aty, int item) {
        aty.findViewById(R.id.btn_right).performClick();
        GridView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_shard);
        View cell = grid.getAdapter().getView(item, null, grid);
        grid.performItemClick(cell, item, item);
    }
}
