/*
 * Checks that comments on a moment show up in CommentListActivity when the activity is opened with
 * the Moment passed as the "moment" extra. The first test creates a text comment by request before
 * the screen opens, then scrolls past the list's header rows to find it. The second test sends two
 * comments from the screen itself: a voice comment, by pressing and releasing the talk button, and
 * a picture comment, through the "+" menu and a faked gallery result. It then reads the Comment
 * items straight from the adapter. Each test signs in with its own phone number and calls idle
 * between UI steps.
 */
package com.jx.app.gym.user.ui.momentdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.InputMenu.CommentExtendMenu;
import com.jx.app.gym.user.R;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.comment.CreateCommentRequest;
import com.jx.gym.entity.comment.Comment;
import com.jx.gym.entity.moment.Moment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.BaseCursor;

/** A moment of the feed opened as the feed opens it (extra "moment") shows its comments; voice and picture comments. */
public class CommentListTest extends AppTest {

    @Test
    public void openedMomentShowsItsComment() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        signIn(http, "13700000001", "MEMBER");
        Moment moment = postMoment(http, "晨跑五公里");
        // The comment is attached to the moment by rootId, which is the moment's id as a string,
        // and by rootType "MOMENT". The assertion on isSuccess makes the test stop at once if the
        // server refuses it, before any screen is built.
        Comment c = new Comment();
        c.setRootId(moment.getId().toString());
        c.setRootType("MOMENT");
        c.setContent("加油，坚持住");
        CreateCommentRequest comment = new CreateCommentRequest();
        comment.setComment(c);
        assertTrue(http.excuteHttpRequest(comment).isSuccess());

        // The Moment object itself travels in the intent, not just its id, so the activity can
        // show the moment without asking for it.
        Intent intent = new Intent(AppManager.getInstance(), CommentListActivity.class).putExtra("moment", moment);
        CommentListActivity aty = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        idle(3000);
        // find searches the whole decor view, so the moment's text is found wherever it sits in
        // the list's header area.
        assertNotNull(find(aty.getWindow().getDecorView(), "晨跑五公里"));
        ListView list = aty.findViewById(R.id.xlist_view);
        list.setSelection(list.getHeaderViewsCount()); // scrolls down to the first comment under the moment
        // After setSelection the list needs to lay out the new rows before they can be searched.
        // As an example, with one header view the selection is position 1, the first comment.
        idle(500);
        assertNotNull(find(aty.getWindow().getDecorView(), "加油，坚持住"));
    }

    /** Holding "按住 说话" records and sends a voice comment, "+" → 图片 sends a picked picture; both are listed. */
    @Test
    public void voiceAndPictureCommentsAreListed() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        signIn(http, "13700000002", "MEMBER");
        Intent intent = new Intent(AppManager.getInstance(), CommentListActivity.class).putExtra("moment", postMoment(http, "深蹲一百个"));
        CommentListActivity aty = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        idle(2000);
        View root = aty.getWindow().getDecorView();

        View speak = find(root, "按住 说话");
        ((ViewGroup) speak.getParent()).getChildAt(0).performClick(); // the voice toggle left of the text field
        // Both events use down time and event time 0 at point (10,10). The talk button is held for
        // idle(2500) between ACTION_DOWN and ACTION_UP. The assertions further down expect that
        // 2500 ms hold to appear as "2s" and as a duration of 2.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle(2500);
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(3000);

        assertFalse(aty.findViewById(R.id.extend_menu_container).isShown()); // the picture menu starts closed, "+" opens it
        find(root, "+").performClick();
        idle(500);
        View item = find(root, "图片");
        assertTrue(item.isShown());
        while (!(item.getParent() instanceof CommentExtendMenu)) item = (View) item.getParent();
        // The loop above climbs from the "图片" label to the menu's direct child, so the click goes
        // to the whole item and not to the label.
        item.performClick();
        // The picked image comes back through onActivityResult, so the pick intent is captured
        // here and later given back to receiveResult.
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 40×40 JPEG is written into the app's files directory, so the path the fake cursor
        // hands out points at a readable image.
        File pic = new File(aty.getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri picked = Uri.parse("content://gallery/images/7");
        // Every column name maps to index 0 and getString always returns the file's path. Whatever
        // column the activity asks the gallery row for, it therefore gets that path.
        shadowOf(aty.getContentResolver()).setCursor(picked, new BaseCursor() { // the gallery's row of that picture
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return pic.getPath(); }
            @Override public void close() { }
        });
        // RESULT_OK with the content Uri as data is the reply a gallery picker gives; the activity
        // resolves it through the cursor set up above.
        shadowOf(aty).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        idle(3000);

        ListView list = aty.findViewById(R.id.xlist_view);
        list.setSelection(list.getHeaderViewsCount());
        idle(500);
        // "2s" is the label the voice comment's row is expected to show for the 2500 ms hold.
        assertNotNull(find(root, "2s"));
        Comment voice = null, picture = null;
        // All adapter items are scanned and anything that is not a Comment is skipped. If several
        // items match, the last one wins. The picture comment is the one with exactly one image
        // URL.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object o = list.getAdapter().getItem(i);
            if (o instanceof Comment && "Y".equals(((Comment) o).getIsVoiceYN())) voice = (Comment) o;
            if (o instanceof Comment && ((Comment) o).getImageURLs().length == 1) picture = (Comment) o;
        }
        assertEquals(Long.valueOf(2), voice.getVoice().getDuration());
        // Both the voice URL and the image URL must start with "http", which shows they were
        // replaced by server addresses and are not local file paths.
        assertTrue(voice.getVoice().getURL().startsWith("http"));
        assertTrue(picture.getImageURLs()[0].startsWith("http") && picture.getImageURLs()[0].endsWith(".jpg"));
    }
}
