/*
 * Tests what a club's page leads to: a class in the month calendar and its comment, the equipment
 * list and detail, QR codes scanned from the equipment screen, and the club video. club fetches a
 * club's detail through the shared client, and open builds GymHouseActivity around it. publish
 * signs a trainer in and creates a class. Each test first sets up server data this way, then
 * switches the shared client to the user whose screens it drives.
 */
package com.jx.app.gym.user.ui.gymhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymhouse.service.CoachAppointmentTest;
import com.jx.app.gym.user.ui.gymhouse.instrument.EquimentDetailActivity;
import com.jx.app.gym.user.ui.gymhouse.instrument.InstrumentListActivity;
import com.jx.app.gym.user.ui.item.ItemClubDynamic;
import com.jx.app.gym.user.ui.item.ItemEquiment;
import com.jx.app.gym.user.ui.item.ItemGymHouseGallery;
import com.jx.app.gym.user.ui.qrdecoding.zxing.CaptureActivity;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.calendar.CreateCalendarRequest;
import com.jx.gym.co.calendar.GetCalendarListRequest;
import com.jx.gym.co.calendar.GetCalendarTimeBookingSignListRequest;
import com.jx.gym.co.club.GetClubDetailRequest;
import com.jx.gym.co.comment.GetCommentListRequest;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.entity.club.Club;
import com.jx.gym.entity.vid.Video;
import com.jx.app.gym.utils.DateUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Class calendar and detail, equipment, QR scan, club video: from the club's page (as the club list opens it). */
public class ClubServicesTest extends AppTest {

    /**
     * Fetches the club's full detail from the server, including the video list used by the gallery
     * test.
     */
    static Club club(String id) throws Exception {
        GetClubDetailRequest req = new GetClubDetailRequest();
        req.setClubId(id);
        return AppManager.getInstance().getHttpClient().excuteHttpRequest(req).getClub();
    }

    /**
     * Builds the club page as the club list would, then advances 2000 ms so its requests settle.
     */
    static GymHouseActivity open(Club club) {
        Intent intent = new Intent(AppManager.getInstance(), GymHouseActivity.class).putExtra("KEY_CLUB", club);
        GymHouseActivity aty = Robolectric.buildActivity(GymHouseActivity.class, intent).setup().get();
        idle(2000);
        return aty;
    }

    /** A class (in days, at noon) published by a coach for the club or (clubId null) as his own; returns its id. */
    static Long publish(JXHttpClient http, String coach, String clubId, int days) throws Exception {
        // signIn switches the shared client to the coach. The owner is the club when one is given,
        // otherwise the coach's own user id.
        String me = signIn(http, coach, "TRAINER").getUser().getUserID(), owner = clubId != null ? clubId : me;
        Calendar c = new Calendar();
        c.setTitle("晨练瑜伽");
        c.setCalenarType("CLASS");
        c.setOwnerType(clubId != null ? "OS_CLUB" : "OS_PERSONAL");
        c.setOwnerId(owner);
        // The start time is today's midnight plus days and 12 hours. Midnight comes from
        // formatting now as a day and parsing it back. For days 2, that is midnight plus 60 hours,
        // which is noon two days on.
        c.setStartTime(new Date(DateUtils.parseWithPattern("yyyy/MM/dd", DateUtils.formatWithPattern(new Date(), "yyyy/MM/dd")).getTime() + (days * 24 + 12) * 3600000L));
        // Each class lasts one hour, 3600000 ms.
        c.setEndTime(new Date(c.getStartTime().getTime() + 3600000L));
        CreateCalendarRequest publish = new CreateCalendarRequest();
        publish.setCalendar(c);
        http.excuteHttpRequest(publish);
        GetCalendarListRequest list = new GetCalendarListRequest();
        list.setOwnerId(owner);
        // Returns the id of the first calendar listed for the owner, so it relies on the new class
        // coming first.
        return http.excuteHttpRequest(list).getList().get(0).getId();
    }

    @Test
    public void classDetailTakesAComment() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        Long id = publish(http, "13900000301", "C340001", 2);
        signIn(http, "13900000302", "MEMBER");
        GymHouseActivity club = open(club("C340001"));
        // The class list lives in the GymDynamicFragment2 fragment, whose view holds both the
        // header and the list used below.
        View classes = club.getSupportFragmentManager().getFragments().stream().filter(GymDynamicFragment2.class::isInstance).findFirst().get().getView();
        ((ViewGroup) classes.findViewById(R.id.vgHeader)).getChildAt(7).performClick(); // the month calendar
        // The header button starts the month calendar for result, and the intent is kept so the
        // result can be routed back.
        Intent pick = shadowOf(club).getNextStartedActivityForResult().intent;
        GymHouseCalendarActivity month = Robolectric.buildActivity(GymHouseCalendarActivity.class, pick).setup().get();
        idle(1000);
        // Clicks the day two days from now, the day the class was published with days 2.
        // CoachAppointmentTest.find locates that day's view in the calendar.
        CoachAppointmentTest.find(month.calendarView, Void.class, CalendarDay.from(new Date(System.currentTimeMillis() + 2 * 86400000L))).performClick();
        // The month screen's result code and intent are handed back to the club page as if that
        // screen had returned.
        shadowOf(club).receiveResult(pick, shadowOf(month).getResultCode(), shadowOf(month).getResultIntent());
        idle(2000);
        // the club page's pager gets no height on the test screen: take the row the class list makes
        ListView list = classes.findViewById(R.id.xlist_view);
        ((ItemClubDynamic) list.getAdapter().getView(list.getHeaderViewsCount(), null, list)).performClick();
        // The row at the first position after the list's headers is built from the adapter and
        // clicked; the class detail it opens is the next started intent.
        GymHouseCalendarDetailActivity aty = Robolectric.buildActivity(GymHouseCalendarDetailActivity.class, nextStarted()).setup().get();
        idle(1000);
        ((EditText) aty.findViewById(R.id.edt_comment_content)).setText("几点开始？");
        aty.findViewById(R.id.btn_confirm).performClick();
        idle(2000);
        GetCommentListRequest comments = new GetCommentListRequest();
        // Comments are looked up with the class id as root and CALENDAR as root type.
        comments.setRootId(id.toString());
        comments.setRootType("CALENDAR");
        // Relies on the new comment being first in the list.
        assertEquals("几点开始？", http.excuteHttpRequest(comments).getList().get(0).getContent());
    }

    @Test
    public void equipmentListOpensTheDetail() throws Exception {
        GymHouseActivity club = open(club("C340001"));
        club.findViewById(R.id.btn_equiment_video).performClick();
        InstrumentListActivity list = Robolectric.buildActivity(InstrumentListActivity.class, nextStarted()).setup().get();
        idle(2000);
        // find returns the first ItemEquiment under the screen's decor view. The first row may be
        // either of the club's two named machines.
        View item = find(list.getWindow().getDecorView(), ItemEquiment.class);
        String name = ((TextView) item.findViewById(R.id.tx_equiment_name)).getText().toString();
        assertTrue(name.equals("跑步机") || name.equals("史密斯架"));
        item.performClick();
        EquimentDetailActivity aty = Robolectric.buildActivity(EquimentDetailActivity.class, nextStarted()).setup().get();
        // The detail must show the same name as the row it was opened from.
        assertEquals(name, ((TextView) aty.findViewById(R.id.tx_equiment_name)).getText().toString());
    }

    /** The scanner decodes text (as its decode thread hands the result over) and the user confirms. */
    private static void scan(Intent open, String text) {
        CaptureActivity aty = Robolectric.buildActivity(CaptureActivity.class, open).setup().get();
        // Result is given no raw bytes and no result points, and no barcode bitmap is passed.
        aty.handleDecode(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
        // The text is acted on only after the dialog's confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle(2000);
    }

    @Test
    public void scannedCodesOpenTheEquipmentAndSignInToTheClass() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        // A personal class for today (days 0) is published by the coach. approvedBooking then gets
        // the class id with the member and coach numbers, so the member has a booking to sign in
        // with.
        Long id = publish(http, "13900000303", null, 0);
        approvedBooking(http, id, "13900000304", "13900000303");

        ((AudioManager) AppManager.getInstance().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE); // no beep to load
        open(club("C340001")).findViewById(R.id.btn_equiment_video).performClick();
        InstrumentListActivity list = Robolectric.buildActivity(InstrumentListActivity.class, nextStarted()).setup().get();
        // btn_right on the equipment list starts the scanner; its intent is reused for both scans.
        list.findViewById(R.id.btn_right).performClick();
        Intent open = nextStarted();
        // The equipment-play code must lead to EquimentDetailActivity, carrying the equipment
        // whose title is asserted below.
        scan(open, "QR_EQUIMENT_PLAY$21");
        Intent detail = nextStarted();
        assertEquals(EquimentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("跑步机", ((com.jx.gym.entity.club.ClubEquiment) detail.getSerializableExtra("equiment")).getTitle());

        // The time-booking sign code carries the id of the class just published.
        scan(open, "QR_TIMEBOOKING_SIGN$" + id);
        // The sign list is read as the coach who owns the class.
        signIn(http, "13900000303", "TRAINER");
        GetCalendarTimeBookingSignListRequest signed = new GetCalendarTimeBookingSignListRequest();
        signed.setCalendarId(id);
        // Exactly one sign-in, made by the member through the scan.
        assertEquals(1, http.excuteHttpRequest(signed).getTotalSignedCount());
    }

    @Test
    public void galleryItemPlaysTheClubVideo() throws Exception {
        // The club's first video in the server detail is the one the gallery item must play.
        Video video = club("C340001").getShowsVideoList().get(0);
        // The gallery item is built directly with the club page as its context and then given the
        // video at position 0.
        ItemGymHouseGallery item = new ItemGymHouseGallery(open(club("C340001")));
        item.update(video, 0);
        item.findViewById(R.id.btn_check_video).performClick();
        GymHouseVideoActivity aty = Robolectric.buildActivity(GymHouseVideoActivity.class, nextStarted()).setup().get();
        VideoView player = (VideoView) find(aty.getWindow().getDecorView(), VideoView.class);
        // The player must be handed the video's URL as its path.
        assertEquals(video.getURL(), shadowOf(player).getVideoPath());
    }
}
