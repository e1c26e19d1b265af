package com.jx.app.gym.user.ui.gymknowledge.competition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymknowledge.UserSignOnLineActivity;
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

/** J15: a competition created through the app shows in the competition list and its detail opens; a sign-up shows its status in the list. */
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
        competition(http, "城市健身挑战赛");

        CompetitionListActivity list = Robolectric.buildActivity(CompetitionListActivity.class).setup().get();
        idle(3000);
        row(list, "城市健身挑战赛").findViewById(R.id.img_competition_list).performClick();
        Intent open = nextStarted();
        assertEquals(CompetitionActivity2.class.getName(), open.getComponent().getClassName());

        CompetitionActivity2 detail = Robolectric.buildActivity(CompetitionActivity2.class, open).setup().get();
        idle(2000);
        WebView web = detail.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/event/challenge.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void signUpFromTheListShowsItsStatusThere() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        signIn(http, "13900000016", "MEMBER");
        competition(http, "春季力量赛");

        CompetitionListActivity list = Robolectric.buildActivity(CompetitionListActivity.class).setup().get();
        idle(3000);
        row(list, "春季力量赛").findViewById(R.id.tx_sign).performClick();
        Intent open = nextStarted();
        UserSignOnLineActivity sign = Robolectric.buildActivity(UserSignOnLineActivity.class, open).setup().get();
        ((EditText) sign.findViewById(R.id.edt_user_name)).setText("李雷");
        ((EditText) sign.findViewById(R.id.edt_email)).setText("lilei@example.com");
        sign.findViewById(R.id.btn_sign).performClick();
        idle(3000);
        TextView status = row(list, "春季力量赛").findViewById(R.id.tx_have_sign_statue);
        assertEquals("已报名，等待审核", status.getText().toString());
    }

    /** A running system competition with its detail page and picture, as the backend lists them. */
    private static void competition(JXHttpClient http, String name) throws Exception {
        Service sv = new Service();
        sv.setName(name);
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
    }

    /** The list's row of that competition, as its adapter builds it (a row below the screen has no view yet). */
    private static View row(CompetitionListActivity list, String name) {
        ListView lv = list.findViewById(R.id.xlist_view);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (find(row, name) != null) return row;
        }
        return null;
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
