/*
 * A trainer fills in AddNewCourseActivity and picks the first slot's background twice from the
 * Gallery provider. A price that is not a number is refused with a toast, then the corrected form
 * is submitted. The course read back from the server must have the entered name, exactly one
 * image, and an image URL that contains the trainer's user id.
 */
package com.jx.app.gym.user.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.service.GetServiceListRequest;
import com.jx.gym.entity.service.Service;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A coach creates a course with a picture from the gallery (AddNewCourseActivity: no screen of the app opens it). */
public class AddNewCourseTest extends AppTest {

    /**
     * Path of the JPEG written by the test. Gallery reads it statically, so it must be set before
     * any query reaches the provider.
     */
    static File picture;

    /** The phone's gallery: every picture is the one file. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns one row holding the picture path, whatever the uri, selection or
         * order. MatrixCursor.addRow throws if columns does not name exactly one column.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(columns);
            c.addRow(new Object[] { picture.getPath() });
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String w, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String w, String[] a) { return 0; }
    }

    @Test
    public void coachCreatesCourseWithPicture() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        String me = signIn(http, "13900000401", "TRAINER").getUser().getUserID();
        picture = new File(AppManager.getInstance().getFilesDir(), "gym.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 40 by 40 bitmap, compressed as JPEG at quality 90, gives the app a real
            // image file to read.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "media");

        AddNewCourseActivity aty = Robolectric.buildActivity(AddNewCourseActivity.class).setup().get();
        idle(1000);
        // the first slot's picture is picked twice: the course keeps one
        for (int i = 0; i < 2; i++) {
            // The slot button opens a dialog; clicking its list item at position 1 must start an
            // activity for result, which the next line reads.
            aty.findViewById(R.id.btn_add_course_bg1).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
            Intent pick = shadowOf(aty).getNextStartedActivityForResult().intent;
            // The result comes back with a content uri under the media authority, so the app's
            // lookup of the path reaches Gallery.
            shadowOf(aty).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        }
        // Field ids and texts are paired by index, so both arrays must keep the same length and
        // order.
        int[] ids = { R.id.pro_theme, R.id.edt_course_summary, R.id.edt_pro_detail, R.id.edt_pro_location, R.id.edt_charge_standard, R.id.edt_charge_standard_unit };
        String[] text = { "壶铃入门", "小班教学", "八节课掌握基本动作", "政务区店", "99", "节" };
        for (int i = 0; i < ids.length; i++) ((EditText) aty.findViewById(ids[i])).setText(text[i]);
        // a price that is not a number is refused with a message and the screen stays
        ((EditText) aty.findViewById(R.id.edt_charge_standard)).setText("abc");
        aty.findViewById(R.id.btn_confirm).performClick();
        assertEquals("亲，收费标准格式不正确哦！", ShadowToast.getTextOfLatestToast());
        assertFalse(aty.isFinishing());
        ((EditText) aty.findViewById(R.id.edt_charge_standard)).setText("99");
        aty.findViewById(R.id.btn_confirm).performClick();
        // 5000 ms of idle lets the picture and the course reach the server before they are
        // checked.
        idle(5000);

        GetServiceListRequest mine = new GetServiceListRequest();
        mine.setOwnerIdList(Collections.singletonList(me));
        // Takes the first course owned by the trainer, so the account must have no earlier course
        // listed first.
        Service course = http.excuteHttpRequest(mine).getList().get(0);
        assertEquals("壶铃入门", course.getName());
        // Exactly one image, even though the first slot was picked twice.
        assertEquals(1, course.getImageList().size());
        String url = course.getImageList().get(0).getURL();
        // The url itself is the assertion message, so it is printed if it lacks the user id.
        assertTrue(url, url.contains(me));
    }
}
