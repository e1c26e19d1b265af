/*
 * Opens the city picker from the home page's city button and taps a city. The picker must end with
 * SELECT_CITY as its result code and the city's id and name as extras. The list must show five
 * cities, and the test searches the adapter for the named city rather than relying on its
 * position.
 */
package com.jx.app.gym.user.ui.city;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.homepage.HomePageActivity;
import com.jx.app.gym.user.ui.main.GymMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The city picker from the home page's city button. */
public class CityTest extends AppTest {

    @Test
    public void pickedCityIsReturned() {
        Robolectric.buildActivity(GymMainActivity.class, new Intent()).setup(); // the home page is a tab of the main screen
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, new Intent()).setup().get();
        idle(1000);
        home.findViewById(R.id.select_city_layout).performClick();
        CitySortListViewMainActivity a = Robolectric.buildActivity(CitySortListViewMainActivity.class, nextStarted()).setup().get();
        idle(1000);
        ListView list = (ListView) a.findViewById(R.id.country_lvcountry);
        assertEquals(5, list.getAdapter().getCount());
        // pos is advanced through the adapter until the item's name matches; a missing city would
        // run past the end and throw.
        int pos = 0;
        while (!"深圳".equals(((com.jx.app.gym.user.ui.widgets.SortListView.SortItem) list.getAdapter().getItem(pos)).getName())) pos++;
        // The row view is built from the adapter and clicked with pos as both position and id.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        ShadowActivity s = shadowOf(a);
        assertEquals(CitySortListViewMainActivity.SELECT_CITY, s.getResultCode());
        assertEquals("441", s.getResultIntent().getStringExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_CITYID"));
        assertEquals("深圳", s.getResultIntent().getStringExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_CITYNAME"));
    }
}
