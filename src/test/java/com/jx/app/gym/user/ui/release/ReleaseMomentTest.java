/*
 * Holds two tests. The first writes a 40x40 JPEG and runs it through the picture editor with one
 * text sticker, then types text and turns the location off on the release screen. Its upload is
 * held on a local socket so the main screen's upload bar can be checked mid-flight, then relayed
 * to the API server's upload port. It then checks the moment on the server and in the open feed:
 * content, empty location, image URL, one sticker and a working like. The second test walks the
 * main screen's composer menu to record a video for another user.
 */
package com.jx.app.gym.user.ui.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.OnScrollListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.release.picture.EditPicNewActivity;
import com.jx.app.gym.user.ui.gymstar.GymStarActivity;
import com.jx.app.gym.user.ui.item.ItemMonment;
import com.jx.app.gym.user.ui.main.GymMainActivity;
import com.jx.app.gym.user.ui.release.record.ReleaseItemMomentActivity;
import com.jx.app.gym.user.ui.release.record.VideoRecordNewActivity;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.entity.moment.Moment;
import com.jx.stub.server.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

/** The picture editor's next button opens ReleaseItemMomentActivity with the picture's sticker; the typed text is sent after the picture is uploaded and the open feed shows it; its heart likes it. */
public class ReleaseMomentTest extends AppTest {

    @Test
    public void sentPictureMomentIsInTheFeed() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        signIn(http, "13600000001", "MEMBER");
        idle(500); // the location (stand-in) arrives as the app starts
        GymStarActivity star = Robolectric.buildActivity(GymStarActivity.class).setup().get(); // the feed stays open behind the release
        idle(2500);
        // Any small JPEG will do: its pixels are never checked, only the name of the uploaded
        // image's URL.
        File pic = new File(AppManager.getInstance().getFilesDir(), "cut.jpg");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        Intent intent = new Intent(AppManager.getInstance(), EditPicNewActivity.class) // as PicCutActivity opens it
                .putExtra("pic_path", pic.getPath()).putExtra("KEY_WORDS_REMOVE_ORIGINAL_FILE", true);
        EditPicNewActivity edit = Robolectric.buildActivity(EditPicNewActivity.class, intent).setup().get();
        edit.findViewById(R.id.btn_add_face_text).performClick(); // one text sticker
        // The sticker screen is started for a result; the test answers it itself with a face_text
        // extra instead of building that screen.
        Intent sticker = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(sticker, Activity.RESULT_OK, new Intent().putExtra("face_text", "核心发力"));
        // The next button starts the release screen, whose intent nextStarted returns below.
        edit.findViewById(R.id.btn_right).performClick();
        idle(500);
        ReleaseItemMomentActivity aty = Robolectric.buildActivity(ReleaseItemMomentActivity.class, nextStarted()).setup().get();
        idle(2000);
        ((EditText) aty.findViewById(R.id.xin_qing_edt)).setText("新动作练起来");
        // A "·" in the address text shows a place was filled in from the user's location.
        assertTrue(((TextView) aty.findViewById(R.id.select_address)).getText().toString().contains("·")); // the place where the user is
        aty.findViewById(R.id.select_address).performClick(); // the place list's 不显示位置 row
        Intent open = shadowOf(aty).getNextStartedActivityForResult().intent;
        SelectAddressActivity place = Robolectric.buildActivity(SelectAddressActivity.class, open).setup().get();
        ((EditText) place.findViewById(R.id.edt_search_content)).setText("深南"); // a search lists the street: not yet chosen
        idle(100);
        ListView found = (ListView) place.findViewById(R.id.main_search_pois);
        // The search for the street yields one row, and its tick is INVISIBLE because nothing has
        // been chosen yet.
        assertEquals(1, found.getAdapter().getCount());
        assertEquals(View.INVISIBLE, found.getAdapter().getView(0, null, found).findViewById(R.id.img_select).getVisibility());
        View none = place.findViewById(R.id.ll_title); // the list's first row
        assertNotNull(find(none, "不显示位置"));
        // Clicking the first row must finish the picker and leave a result intent.
        none.performClick();
        assertTrue(place.isFinishing());
        // The picker's result intent is delivered to the release screen by hand, with result code
        // 3; the empty location checked later comes from this choice.
        shadowOf(aty).receiveResult(open, 3, shadowOf(place).getResultIntent());
        // The main activity is built now so its upload bar exists while the release is running.
        GymMainActivity main = Robolectric.buildActivity(GymMainActivity.class).setup().get();
        ShadowChoreographer.setPaused(true); // frames wait for the clock, which the bar's looping indicator would run on
        // The previous property value is kept so the finally block can restore it for later tests.
        String upload = System.getProperty("qiniu.upload.url");
        // Port 0 lets the system pick a free port. The app's upload connects here and gets no
        // answer until accept runs, so the upload stays in flight while the bar is checked.
        try (ServerSocket hold = new ServerSocket(0)) { // the upload waits here until the bar has been seen
            System.setProperty("qiniu.upload.url", "http://127.0.0.1:" + hold.getLocalPort() + "/qiniu/");
            aty.findViewById(R.id.btn_confirm_release).performClick();
            idle(1500);
            assertEquals(View.VISIBLE, main.findViewById(R.id.uploadProgress).getVisibility());
            assertEquals("上传中…", ((TextView) main.findViewById(R.id.progress_show_text)).getText().toString());
            assertTrue(((ImageView) main.findViewById(R.id.uploadIndicator)).getDrawable() != null);
            // accept takes the app's waiting connection, and a second socket opens to the stub
            // server's upload port. One thread per direction then copies bytes, so the held upload
            // completes unchanged.
            Socket app = hold.accept(), server = new Socket("127.0.0.1", ApiServer.uploadPort());
            new Thread(() -> pass(app, server)).start();
            new Thread(() -> pass(server, app)).start();
        } finally {
            // Restored even if an assertion inside fails; the relay threads keep running after the
            // try block ends.
            System.setProperty("qiniu.upload.url", upload);
        }
        idle(5000);

        GetMomentListRequest feed = new GetMomentListRequest();
        feed.setType("M_FRIENDS");
        Moment moment = http.excuteHttpRequest(feed).getList().get(0);
        assertEquals("新动作练起来", moment.getContent());
        // The location is the empty string because the "不显示位置" row was chosen.
        assertEquals("", moment.getLocation());
        String url = moment.getImageList().get(0).getURL();
        // The URL must contain the account plus "MEMO" and end in ".jpeg", even though the picture
        // was written as cut.jpg.
        assertTrue(url, url.contains(http.getSession().getAccount() + "MEMO") && url.endsWith(".jpeg"));
        View row = find(star.getWindow().getDecorView(), "新动作练起来"); // refreshed by the release, not by hand
        while (!(row instanceof ItemMonment)) row = (View) row.getParent();
        XListView list = (XListView) row.getParent();
        // The list is stopped twice, and the row must still hold only one sticker afterwards, so a
        // second idle stop must not draw a copy.
        for (int stop = 0; stop < 2; stop++) { // the sticker is drawn once, however often the list stops
            list.onScrollStateChanged(list, OnScrollListener.SCROLL_STATE_IDLE);
            idle(1000);
        }
        ViewGroup stickers = row.findViewById(R.id.wordsLabelsLayout);
        assertEquals(1, stickers.getChildCount());
        assertEquals("核心发力", ((TextView) stickers.getChildAt(0)).getText().toString());
        VideoTest.shown(row.findViewById(R.id.btn_praise)).performClick(); // the heart on the feed row likes the moment
        idle(2000);
        // One click on the heart moves the like count from nothing to "1".
        assertEquals("1", ((TextView) row.findViewById(R.id.tx_praise_number)).getText().toString());
    }

    /**
     * Copies one direction until the source stream ends. An IOException from either side ends the
     * copy quietly, so the other thread closes in its own time.
     */
    private static void pass(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException e) {
            // the other side closed
        }
    }

    /** From the main screen's bar, shooting a video for another user picks the user, then opens the recorder for that user. */
    @Test
    public void videoForAnotherUserOpensTheRecorderForThatUser() throws Exception {
        signIn(AppManager.getInstance().getHttpClient(), "13600000002", "MEMBER");
        GymMainActivity main = Robolectric.buildActivity(GymMainActivity.class).setup().get();
        idle(500);
        // The composer's toggle icon must be drawn and sized before its enclosing button is
        // clicked.
        VideoTest.shown(main.findViewById(R.id.composer_buttons_show_hide_button_icon));
        main.findViewById(R.id.composer_buttons_show_hide_button).performClick();
        idle(500);
        VideoTest.shown(main.findViewById(R.id.btn_release)).performClick();
        SelectReleaseTypeActivity aty = Robolectric.buildActivity(SelectReleaseTypeActivity.class, nextStarted()).setup().get();
        aty.findViewById(R.id.btn_release_for_ta_video).performClick();
        idle(1000); // the upload settings load first, then the click is replayed
        // The user picker is started for a result. The test answers it with result code 4, a
        // chosen user id and a name.
        Intent pick = shadowOf(aty).getNextStartedActivityForResult().intent;
        assertEquals(SortListViewMainActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(aty).receiveResult(pick, 4, new Intent().putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERID", "U42")
                .putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERNAME", "小美"));
        // After that result the release-type screen starts the recorder directly and passes the
        // chosen user id on.
        Intent record = nextStarted();
        assertEquals(VideoRecordNewActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("U42", record.getStringExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERID"));
    }
}
