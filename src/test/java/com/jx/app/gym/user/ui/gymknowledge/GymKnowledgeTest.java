/*
 * Opens the knowledge tab through the main screen's third navigation button and checks that it
 * shows a single entry row, whose left and right halves carry the two seeded service names. It
 * then follows the right entry to its article list. The list is checked again after a
 * delete-progress broadcast, so a reload must keep the same service's articles.
 */
package com.jx.app.gym.user.ui.gymknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymstar.KnowledgeMomentListActivity;
import com.jx.app.gym.user.ui.homepage.HomePageTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The knowledge tab shows the system's services as entries, and the knowledge entry lists its articles. */
public class GymKnowledgeTest extends AppTest {

    @Test
    public void entriesShowTheSystemServicesAndOpenTheArticles() {
        GymKnowledgeActivity knowledge = Robolectric.buildActivity(GymKnowledgeActivity.class, HomePageTest.tab(R.id.btn_main_page3)).setup().get();
        idle(3000);
        ViewGroup entries = knowledge.findViewById(R.id.gymknowledge_type_entrance_handle);
        // One row holds two entries, so the two seeded services fill exactly one row.
        assertEquals(1, entries.getChildCount());
        View left = entries.getChildAt(0).findViewById(R.id.gym_knowledge_item_left), right = entries.getChildAt(0).findViewById(R.id.gym_knowledge_item_right);
        assertEquals("答疑解惑", ((TextView) left.findViewById(R.id.tx_service_name)).getText().toString());
        assertEquals("健身知识", ((TextView) right.findViewById(R.id.tx_service_name)).getText().toString());
        right.performClick();
        Intent open = nextStarted();
        // Only the target class is checked here; the list screen is then built from the same
        // intent, so it receives the entry's extras.
        assertEquals(KnowledgeMomentListActivity.class.getName(), open.getComponent().getClassName());
        KnowledgeMomentListActivity list = Robolectric.buildActivity(KnowledgeMomentListActivity.class, open).setup().get();
        idle(2000);
        assertNotNull(find(list.getWindow().getDecorView(), "减脂期怎么吃"));
        // a deleted moment anywhere reloads the list of the same entry
        list.sendBroadcast(new Intent("ACTION_REFRESH_DELETE_PROGRESS"));
        idle(2000);
        assertNotNull(find(list.getWindow().getDecorView(), "减脂期怎么吃"));
    }
}
