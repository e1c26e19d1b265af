/*
 * Runs a seat-booking course from start to finish. A trainer, on a client of its own, creates a
 * club course that needs seat booking. A member on the app's shared client signs up, the trainer
 * approves the pending sign-up, and the member grabs seat 3 from the my-courses screen. The
 * server's booking list must then hold exactly that seat for the signed-in user. A second approved
 * member who opens the same grab screen must see seat 3 in the taken colour.
 */
package com.jx.app.gym.user.ui.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.homepage.HomePageTest;
import com.jx.app.gym.user.ui.item.ItemMySignUpCourse;
import com.jx.app.gym.user.ui.myself.MineSignUpCourseActivity;
import com.jx.common.JXHttpClient;
import com.jx.common.util.JsonUtil;
import com.jx.gym.co.service.CreateServiceRequest;
import com.jx.gym.co.service.GetServiceListRequest;
import com.jx.gym.co.service.GetServiceSeatBookingListRequest;
import com.jx.gym.co.service.GetServiceSignUpListRequest;
import com.jx.gym.co.service.ServiceSignUpApproveRequest;
import com.jx.gym.co.service.SignUpServiceRequest;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.service.ServiceSeatBooking;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Once the organiser approves a member's sign-up, my courses offer the seat grab and the member takes a seat. */
public class GrabSeatTest extends AppTest {

    @Test
    public void approvedSignUpGrabsASeat() throws Exception {
        // the organiser has a client of its own: the app's tasks put the cached login's token on the shared one
        JXHttpClient http = AppManager.getInstance().getHttpClient(), coach = new JXHttpClient(System.getProperty("api.url"));
        signIn(coach, "13900000351", "TRAINER");
        // The course is built from JSON so that isSeatNeedBookingYN is Y and a seat map URL is
        // set. These are what make the seat grab apply.
        Service sv = JsonUtil.fromJson("{\"name\":\"动感单车夜场\",\"ownerId\":\"C340001\",\"ownerShip\":\"OS_CLUB\",\"maxNo\":10,"
                + "\"isSeatNeedBookingYN\":\"Y\",\"seatMapURL\":\"http://pics.example/course/seats.png\"}", Service.class);
        CreateServiceRequest create = new CreateServiceRequest();
        create.setService(sv);
        coach.excuteHttpRequest(create);
        GetServiceListRequest courses = new GetServiceListRequest();
        courses.setOwnerIdList(Arrays.asList("C340001"));
        // Takes the id from the first course listed for the owner, so it relies on the new course
        // coming first.
        Long serviceId = coach.excuteHttpRequest(courses).getList().get(0).getId();
        // signIn switches the shared client to the member, while the trainer's client keeps its
        // own login.
        signIn(http, "13900000352", "MEMBER");
        SignUpServiceRequest join = new SignUpServiceRequest();
        join.setServiceId(serviceId);
        http.excuteHttpRequest(join);
        GetServiceSignUpListRequest pending = new GetServiceSignUpListRequest();
        pending.setServiceId(serviceId);
        pending.setStatus("PENDING");
        ServiceSignUpApproveRequest approve = new ServiceSignUpApproveRequest();
        // Only the first pending sign-up is approved; with one member signed up, it is this
        // member's.
        approve.setSignUpIdList(Arrays.asList(coach.excuteHttpRequest(pending).getList().get(0).getId()));
        assertTrue(coach.excuteHttpRequest(approve).isSuccess());

        MineSignUpCourseActivity mine = Robolectric.buildActivity(MineSignUpCourseActivity.class).setup().get();
        idle(2000);
        // HomePageTest.rows collects the list's rows of the given item type; row 0 is this
        // member's only course.
        ItemMySignUpCourse row = HomePageTest.rows(mine.findViewById(R.id.xlist_view), ItemMySignUpCourse.class).get(0);
        assertEquals("审核通过", ((TextView) row.findViewById(R.id.tx_book_state)).getText().toString());
        row.findViewById(R.id.btn_grab_seat).performClick();
        // The grab screen is built from the intent that the row's grab button started, so it opens
        // for this course.
        GrabSeatActivity grab = Robolectric.buildActivity(GrabSeatActivity.class, nextStarted()).setup().get();
        idle(2000);
        // The seat is found by its label text and picked before the grab button is pressed.
        find(grab.findViewById(R.id.seat_map_handle), "3").performClick();
        grab.findViewById(R.id.btn_grab_seat).performClick();
        idle(2000);
        GetServiceSeatBookingListRequest seats = new GetServiceSeatBookingListRequest();
        seats.setServiceId(serviceId);
        List<ServiceSeatBooking> taken = http.excuteHttpRequest(seats).getList();
        // One booking in total, for seat 3, owned by the user in the cached login.
        assertEquals(1, taken.size());
        assertEquals(3, taken.get(0).getSeatNumber().intValue());
        assertEquals(AppManager.getInstance().getUserDetailInfo().getUser().getUserID(), taken.get(0).getUserId());

        // another approved member, who has no seat yet, sees seat 3 as taken
        signIn(http, "13900000353", "MEMBER");
        // The same join request is sent again under the second member's login, signing that member
        // up for the same course.
        http.excuteHttpRequest(join);
        // The PENDING query now returns only the second member's sign-up, because the first one
        // was approved.
        approve.setSignUpIdList(Arrays.asList(coach.excuteHttpRequest(pending).getList().get(0).getId()));
        assertTrue(coach.excuteHttpRequest(approve).isSuccess());
        // Reusing the first grab screen's intent opens the same course for the second member.
        GrabSeatActivity other = Robolectric.buildActivity(GrabSeatActivity.class, grab.getIntent()).setup().get();
        idle(2000);
        TextView seat3 = (TextView) find(other.findViewById(R.id.seat_map_handle), "3");
        // A taken seat's label is drawn in light_gray12.
        assertEquals(other.getResources().getColor(R.color.light_gray12), seat3.getCurrentTextColor());
    }
}
