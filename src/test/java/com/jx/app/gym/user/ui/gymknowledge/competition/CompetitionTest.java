package com.jx.app.gym.user.ui.gymknowledge.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymknowledge.sponsor.SponsorDetailActivity;
import com.jx.app.gym.user.ui.gymknowledge.sponsor.SponsorListActivity;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.account.CreateUserRequest;
import com.jx.gym.co.account.LoginRequest;
import com.jx.gym.co.service.CreateServiceRequest;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.service.Service;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J15: a competition created through the app shows in the competition list and its detail opens; J44: the sponsor page and its detail. */
public class CompetitionTest extends AppTest {

    @Test
    public void createdCompetitionIsListedAndOpens() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        User u = new User();
        u.setMoblileNo("13900000015");
        u.setPassword("pw");
        CreateUserRequest user = new CreateUserRequest();
        user.setUser(u);
        http.excuteHttpRequest(user);
        LoginRequest login = new LoginRequest();
        login.setAccount("13900000015");
        login.setPassword("pw");
        http.setToken(http.excuteHttpRequest(login).getToken());
        Service sv = new Service();
        sv.setName("城市健身挑战赛");
        sv.setOwnerId("SYSTEM");
        sv.setOwnerShip("OS_SYSTEM");
        sv.setServiceType("SRVTYPE_EVENT");
        sv.setStartDate(new Date());
        sv.setEndDate(new Date(System.currentTimeMillis() + 7 * 86400000L));
        sv.setDetail("http://127.0.0.1/event/challenge.html");
        CreateServiceRequest create = new CreateServiceRequest();
        create.setService(sv);
        Image img = new Image();
        img.setImgName("event/challenge.jpg");
        create.setImageList(Arrays.asList(img));
        http.excuteHttpRequest(create);

        CompetitionListActivity list = Robolectric.buildActivity(CompetitionListActivity.class).setup().get();
        idle(3000);
        View row = find(list.getWindow().getDecorView(), "城市健身挑战赛");
        while (!(row instanceof com.jx.app.gym.user.ui.item.ItemCompetition)) row = (View) row.getParent();
        row.findViewById(R.id.img_competition_list).performClick();
        Intent open = nextStarted();
        assertEquals(CompetitionActivity2.class.getName(), open.getComponent().getClassName());

        CompetitionActivity2 detail = Robolectric.buildActivity(CompetitionActivity2.class, open).setup().get();
        idle(2000);
        WebView web = detail.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/event/challenge.html", shadowOf(web).getLastLoadedUrl());
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void sponsorPictureOpensItsDetail() {
        SponsorListActivity list = Robolectric.buildActivity(SponsorListActivity.class).setup().get();
        ImageView item = list.findViewById(R.id.img_sponsor_item);
        assertNotNull(item.getDrawable());
        item.performClick();
        Intent open = nextStarted();
        assertEquals(SponsorDetailActivity.class.getName(), open.getComponent().getClassName());
        SponsorDetailActivity detail = Robolectric.buildActivity(SponsorDetailActivity.class, open).setup().get();
        ViewGroup page = (ViewGroup) detail.findViewById(R.id.app_title_bar).getParent();
        assertNotNull(((ImageView) page.getChildAt(1)).getDrawable());
    }
}
