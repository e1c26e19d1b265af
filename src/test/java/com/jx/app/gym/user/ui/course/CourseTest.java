/*
 * A trainer creates a course owned by the first club of city code 340. A member then opens that
 * club's page as the club list would, follows the course button to the course list, opens a course
 * row and signs up from the detail screen. The member's sign-up list fetched from the server must
 * then hold exactly one course, with the created name.
 */
package com.jx.app.gym.user.ui.course;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymhouse.GymHouseActivity;
import com.jx.app.gym.user.ui.item.ItemCourse;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.club.GetClubListRequest;
import com.jx.gym.co.service.CreateServiceRequest;
import com.jx.gym.co.service.GetMySignUpServiceListRequest;
import com.jx.gym.entity.club.Club;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.service.ServiceSignUp;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A course a trainer opens in a club is listed there and a member signs up from its detail. */
public class CourseTest extends AppTest {

    @Test
    public void memberSignsUpForClubCourse() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        GetClubListRequest clubs = new GetClubListRequest();
        clubs.setCityCode("340");
        // The first club listed for city 340 is used both as the course's owner and as the page
        // that is opened.
        Club club = http.excuteHttpRequest(clubs).getList().get(0);
        signIn(http, "13900000011", "TRAINER");
        Service sv = new Service();
        sv.setName("搏击操");
        sv.setOwnerId(club.getClubId());
        sv.setOwnerShip("OS_CLUB");
        sv.setPrice(50f);
        sv.setUnit("次");
        CreateServiceRequest create = new CreateServiceRequest();
        create.setService(sv);
        http.excuteHttpRequest(create);
        // signIn switches the shared client's login, so the screens and the later check run as the
        // member.
        signIn(http, "13900000012", "MEMBER");

        Intent page = new Intent(AppManager.getInstance(), GymHouseActivity.class).putExtra("KEY_CLUB", club); // as the club list opens it
        Robolectric.buildActivity(GymHouseActivity.class, page).setup().get().findViewById(R.id.btn_club_course).performClick();
        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class, nextStarted()).setup().get();
        idle(2000);
        ListView lv = list.findViewById(R.id.xlist_view);
        ItemCourse row = null;
        // Keeps the last ItemCourse among the list's laid-out children and skips other views. If
        // none is laid out, row stays null and the click below throws.
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (lv.getChildAt(i) instanceof ItemCourse) row = (ItemCourse) lv.getChildAt(i);
        }
        row.performClick();
        Intent open = nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), open.getComponent().getClassName());
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, open).setup().get();
        idle(1000);
        // The idle after the sign-up button lets the request reach the server before the member's
        // list is fetched.
        detail.findViewById(R.id.btn_sign_up).performClick();
        idle(2000);
        GetMySignUpServiceListRequest mine = new GetMySignUpServiceListRequest();
        // Queries by the member's own id, read from the cached login.
        mine.setUserId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
        List<ServiceSignUp> signed = http.excuteHttpRequest(mine).getList();
        assertEquals(1, signed.size());
        assertEquals("搏击操", signed.get(0).getService().getName());
    }
}
