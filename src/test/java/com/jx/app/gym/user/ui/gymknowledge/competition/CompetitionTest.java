package com.jx.app.gym.user.ui.gymknowledge.competition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.user.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J15: a competition the operator entered shows in the competition list and its detail opens. */
public class CompetitionTest extends AppTest {

    @Test
    public void seededCompetitionIsListedAndOpens() throws Exception {
        CompetitionListActivity list = Robolectric.buildActivity(CompetitionListActivity.class).setup().get();
        idle(3000);
        View row = find(list.getWindow().getDecorView(), "全民健身操大赛");
        while (!(row instanceof com.jx.app.gym.user.ui.item.ItemCompetition)) row = (View) row.getParent();
        row.findViewById(R.id.img_competition_list).performClick();
        Intent open = nextStarted();
        assertEquals(CompetitionActivity2.class.getName(), open.getComponent().getClassName());

        CompetitionActivity2 detail = Robolectric.buildActivity(CompetitionActivity2.class, open).setup().get();
        idle(2000);
        WebView web = detail.findViewById(R.id.web_view);
        assertEquals("http://www.fitshare.example/events/63.html", shadowOf(web).getLastLoadedUrl());
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
