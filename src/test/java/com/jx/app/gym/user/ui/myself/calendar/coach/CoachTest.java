/*
 * Tests of a coach's calendar work and of a member's rating, run on the shared client with
 * sessions switched by signIn. Static helpers set up the data: coach signs a trainer in, and mine
 * lists the signed-in user's personal calendars. publish creates a public free class for tomorrow
 * and returns the first listed calendar, booked adds a member's booking and signs the coach back
 * in, and pick opens a time picker popup and confirms it. Each test then drives the screens from
 * the started intents and checks the stored calendar, plan or comment through the API.
 */
package com.jx.app.gym.user.ui.myself.calendar.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.main.GymMainActivity;
import com.jx.app.gym.user.ui.myself.MyselfActivity;
import com.jx.app.gym.user.ui.myself.ViewCalendarActivity;
import com.jx.app.gym.user.ui.myself.training.coach.AddTrainingItemActivity;
import com.jx.app.gym.user.ui.myself.training.coach.CoachAddTrainingActivity;
import com.jx.app.gym.user.ui.myself.training.vip.PlanListActivity;
import com.jx.app.gym.user.ui.myself.training.vip.RatingBarActivity;
import com.jx.app.gym.user.ui.search.SearchData;
import com.jx.app.gym.user.ui.search.SearchHistoryActivity;
import com.jx.app.gym.user.ui.gymhouse.service.AppointCoachActivity;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.common.JXHttpClient;
import com.jx.common.util.JsonUtil;
import com.jx.gym.co.calendar.CalendarTimeBookingApproveRequest;
import com.jx.gym.co.calendar.CreateCalendarRequest;
import com.jx.gym.co.calendar.CreateCalendarTimeBookingRequest;
import com.jx.gym.co.calendar.GetCalendarDetailRequest;
import com.jx.gym.co.calendar.GetCalendarFlagsResponse;
import com.jx.gym.co.calendar.GetCalendarListRequest;
import com.jx.gym.co.calendar.GetCalendarTimeBookingListRequest;
import com.jx.gym.co.comment.GetCommentListRequest;
import com.jx.gym.co.training.CreateTrainingPlanRequest;
import com.jx.gym.co.training.GetTrainingPlanListRequest;
import com.jx.gym.entity.calendar.Calendar;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A coach adds a class (its open calendar flags it), approves a booking of it and writes a plan for it; the member rates a plan. */
public class CoachTest extends AppTest {

    /**
     * Signs the phone in as a trainer and returns the shared client for the test's own requests.
     */
    static JXHttpClient coach(String phone) throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        signIn(http, phone, "TRAINER");
        return http;
    }

    /**
     * Lists the calendars owned personally by whoever AppManager holds as signed in, so the result
     * follows the most recent signIn.
     */
    static List<Calendar> mine(JXHttpClient http) throws Exception {
        GetCalendarListRequest req = new GetCalendarListRequest();
        req.setOwnerId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
        req.setOwnerType("OS_PERSONAL");
        return http.excuteHttpRequest(req).getList();
    }

    /**
     * Clicks the time field, then confirms the latest popup without changing the picker, so
     * whatever time it shows is kept.
     */
    static void pick(Activity aty, int id) {
        aty.findViewById(id).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm).performClick();
    }

    /**
     * The class starts one day (86,400,000 ms) ahead and ends one hour (3,600,000 ms) later. The
     * returned calendar is index 0 of mine, which is the new class when the coach has no other.
     */
    static Calendar publish(JXHttpClient http) throws Exception {
        Calendar c = new Calendar();
        c.setTitle("私教课");
        c.setCalenarType("FREE");
        c.setOwnerType("OS_PERSONAL");
        c.setIsPublicYN("Y");
        c.setOwnerId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
        c.setStartTime(new Date(System.currentTimeMillis() + 86400000L));
        c.setEndTime(new Date(c.getStartTime().getTime() + 3600000L));
        CreateCalendarRequest publish = new CreateCalendarRequest();
        publish.setCalendar(c);
        http.excuteHttpRequest(publish);
        return mine(http).get(0);
    }

    /** A class of the coach, booked by a member; the coach is signed in again. */
    static Calendar booked(JXHttpClient http, String coach, String member) throws Exception {
        Calendar c = publish(http);
        signIn(http, member, "MEMBER");
        // The booking carries the member's phone and a fixed name, and refers to the class by the
        // id publish returned.
        CreateCalendarTimeBookingRequest book = new CreateCalendarTimeBookingRequest();
        book.setUserName("会员");
        book.setPhoneNo(member);
        book.setCarlendarId(c.getId());
        http.excuteHttpRequest(book);
        signIn(http, coach, "TRAINER");
        return c;
    }

    @Test
    public void coachAddsSingleClassAndItsCalendarFlagsIt() throws Exception {
        JXHttpClient http = coach("13900000031");
        // The coach's appointment calendar is opened with the coach's own user as the "user"
        // extra.
        Intent calendar = new Intent(AppManager.getInstance(), AppointCoachActivity.class)
                .putExtra("user", AppManager.getInstance().getUserDetailInfo().getUser());
        Robolectric.buildActivity(AppointCoachActivity.class, calendar).setup(); // stays open while the class is added
        idle(1000);
        Intent open = new Intent(AppManager.getInstance(), ViewCalendarActivity.class) // as the month calendar opens a day
                .putExtra("TIME", System.currentTimeMillis() + 86400000L).putExtra("user", AppManager.getInstance().getUserDetailInfo().getUser());
        ActivityController<ViewCalendarActivity> days = Robolectric.buildActivity(ViewCalendarActivity.class, open).setup();
        days.recreate(); // the phone is turned: the days' lists are made again
        ViewCalendarActivity day = days.get();
        day.findViewById(R.id.btn_right).performClick();
        // The right button opens a dialog whose single-add choice starts the class form.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_single_add).performClick();
        CoachSecheduleSingleAddActivity aty = Robolectric.buildActivity(CoachSecheduleSingleAddActivity.class, nextStarted()).setup().get();
        aty.findViewById(R.id.tx_sechedule_title).performClick();
        Intent search = nextStarted();
        // The title field starts a search screen; the same search intent is reused below.
        SearchHistoryActivity titles = Robolectric.buildActivity(SearchHistoryActivity.class, search).setup().get();
        ((EditText) titles.findViewById(R.id.et_search)).setText("Zumba");
        titles.findViewById(R.id.tv_search).performClick(); // an earlier title, kept in the history
        // A second screen from the same intent reads the kept history. Typing the prefix "zu"
        // filters it, and the first match must keep its original case.
        titles = Robolectric.buildActivity(SearchHistoryActivity.class, search).setup().get();
        ((EditText) titles.findViewById(R.id.et_search)).setText("zu");
        ListView rows = titles.findViewById(R.id.lv_history);
        assertEquals("Zumba", ((SearchData) rows.getAdapter().getItem(0)).getContent()); // as it was kept, not lowercased
        // The title result is delivered by hand under the key named in the search intent's
        // _HISTORY_KEY extra, so the class gets this title rather than the searched one.
        shadowOf(aty).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra(search.getStringExtra("_HISTORY_KEY"), "动感单车"));
        pick(aty, R.id.tx_course_start_time);
        pick(aty, R.id.tx_course_end_time);
        aty.findViewById(R.id.btn_right).performClick();
        idle(2000);
        List<Calendar> list = mine(http);
        // Exactly one calendar exists, carrying the delivered title.
        assertEquals(1, list.size());
        assertEquals("动感单车", list.get(0).getTitle());
        idle(1500); // the calendar's refresh receiver reloads the month's flags a second after the broadcast
        String cached = PrefsUtils.getString2(AppManager.getInstance(), "save_my_moment_list", " ");
        // The cached flags response must hold exactly one day entry, the class's day.
        assertEquals(1, JsonUtil.fromJson(cached, GetCalendarFlagsResponse.class).getDayFlagsMap().size());
    }

    @Test
    public void coachApprovesBooking() throws Exception {
        JXHttpClient http = coach("13900000032");
        // booked ends with the coach signed in, so the screens below run in the coach's session.
        Long calendarId = booked(http, "13900000032", "13900000033").getId();

        Robolectric.buildActivity(GymMainActivity.class, new Intent()).setup(); // the coach's own page is a tab of the main screen
        MyselfActivity me = Robolectric.buildActivity(MyselfActivity.class, new Intent()).setup().get();
        idle(1000);
        me.findViewById(R.id.btn_appointment_manage).performClick();
        AppointmentManageActivity list = Robolectric.buildActivity(AppointmentManageActivity.class, nextStarted()).setup().get();
        idle(2000);
        // The first appointment row in the window is the class booked above.
        find(list.getWindow().getDecorView(), ItemCoachAppointmentManage.class).performClick();
        AppointmentCheckActivity check = Robolectric.buildActivity(AppointmentCheckActivity.class, nextStarted()).setup().get();
        idle(1000);
        check.findViewById(R.id.btn_appointment_approve).performClick();
        CoachAppointmentApproveActivity approve = Robolectric.buildActivity(CoachAppointmentApproveActivity.class, nextStarted()).setup().get();
        idle(2000);
        // The approve button of the first pending booking row is clicked.
        find(approve.getWindow().getDecorView(), ItemAppointmentApprove.class).findViewById(R.id.btn_approve).performClick();
        idle(2000);
        // The status is read in the member's session, whose booking it is.
        signIn(http, "13900000033", "MEMBER");
        GetCalendarDetailRequest read = new GetCalendarDetailRequest();
        read.setCalendarId(calendarId);
        assertEquals("APPROVED", http.excuteHttpRequest(read).getCalendar().getMyBookingInfo().getStatus());
    }

    @Test
    public void coachCreatesTrainingPlan() throws Exception {
        JXHttpClient http = coach("13900000034");
        Calendar c = booked(http, "13900000034", "13900000035");
        GetCalendarTimeBookingListRequest bookings = new GetCalendarTimeBookingListRequest();
        bookings.setCalendarId(c.getId());
        CalendarTimeBookingApproveRequest ok = new CalendarTimeBookingApproveRequest();
        // The first booking of the class is approved through the API, so the check screen opens on
        // an approved booking without going through the approve screens.
        ok.setBookingId(http.excuteHttpRequest(bookings).getList().get(0).getId());
        http.excuteHttpRequest(ok);
        // The calendar travels under ItemCoachAppointmentManage.CALENDAR, the key the booking
        // list's row uses.
        Intent open = new Intent(AppManager.getInstance(), AppointmentCheckActivity.class).putExtra(ItemCoachAppointmentManage.CALENDAR, c);
        AppointmentCheckActivity check = Robolectric.buildActivity(AppointmentCheckActivity.class, open).setup().get(); // as the booking list opens it
        idle(1000);
        check.findViewById(R.id.btn_training_plan).performClick();
        CoachAddTrainingActivity aty = Robolectric.buildActivity(CoachAddTrainingActivity.class, nextStarted()).setup().get();
        idle(1000);
        ((EditText) aty.findViewById(R.id.edt_plan_title)).setText("减脂计划");
        aty.findViewById(R.id.btn_add_program_item).performClick();
        Intent add = nextStarted();
        AddTrainingItemActivity item = Robolectric.buildActivity(AddTrainingItemActivity.class, add).setup().get();
        ((EditText) item.findViewById(R.id.edt_program_name)).setText("深蹲");
        ((EditText) item.findViewById(R.id.edt_strength_amount)).setText("3组x12");
        item.findViewById(R.id.btn_right).performClick();
        // The item screen's result code and intent are handed to the plan form through
        // receiveResult, because both screens were built separately and nothing returns the result
        // between them.
        shadowOf(aty).receiveResult(add, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        aty.findViewById(R.id.btn_right).performClick();
        idle(2000);
        GetCalendarDetailRequest read = new GetCalendarDetailRequest();
        read.setCalendarId(c.getId());
        // A saved plan leaves the calendar with a training plan id.
        assertNotNull(http.excuteHttpRequest(read).getCalendar().getTrainingPlanId());
    }

    @Test
    public void memberRatesCoachsPlan() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        // The member signs in first only to learn their user id, which becomes the plan's target
        // once the coach is signed in.
        String member = signIn(http, "13900000037", "MEMBER").getUser().getUserID();
        coach("13900000036");
        CreateTrainingPlanRequest plan = new CreateTrainingPlanRequest();
        plan.setTitle("增肌计划");
        plan.setRemarks("每周三练");
        plan.setToId(member);
        plan.setToType("OT_USER");
        // The plan is addressed to that member as an OT_USER target.
        http.excuteHttpRequest(plan);
        signIn(http, "13900000037", "MEMBER");
        GetTrainingPlanListRequest mine = new GetTrainingPlanListRequest();
        mine.setToType("OT_USER");
        // The member's first plan is the one just created, since no other plan targets this
        // member.
        Long planId = http.excuteHttpRequest(mine).getList().get(0).getId();
        Intent open = new Intent(AppManager.getInstance(), PlanListActivity.class).putExtra("mItem", planId);
        PlanListActivity aty = Robolectric.buildActivity(PlanListActivity.class, open).setup().get();
        idle(1000);
        assertEquals("每周三练", ((TextView) aty.findViewById(R.id.edit_plan_detail)).getText().toString());
        aty.findViewById(R.id.tx_student_satisfaction).performClick();
        Intent rate = nextStarted();
        RatingBarActivity bar = Robolectric.buildActivity(RatingBarActivity.class, rate).setup().get();
        ((ViewGroup) bar.findViewById(R.id.ratingbar)).getChildAt(3).performClick();
        bar.findViewById(R.id.tx_confirm).performClick();
        shadowOf(aty).receiveResult(rate, shadowOf(bar).getResultCode(), shadowOf(bar).getResultIntent());
        idle(1000);
        GetCommentListRequest comments = new GetCommentListRequest();
        comments.setRootId(planId.toString());
        comments.setRootType("MOMENT");
        // The rating is stored as a comment rooted at the plan id with root type MOMENT, and its
        // satisfaction score is read back.
        assertEquals(4, http.excuteHttpRequest(comments).getList().get(0).getSatisScore());
    }
}
