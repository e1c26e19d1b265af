/*
 * Writes three 720x720 PNGs of seeded random pixels and serves them from a fake media-store
 * provider. It then drives the album, slider, video editor and release screens in turn, building
 * each from the intent the previous one started. The MP4 handed to the editor must hold three
 * frames over 9 s, and the exported file must be over 512 KB. The server's feed must then return
 * that exact file under a VID moment. The feed activity opened first must show the typed text
 * without being touched again.
 */
package com.jx.app.gym.user.ui.release;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.release.picture.ImageSliderActivity;
import com.jx.app.gym.user.ui.gymstar.GymStarActivity;
import com.jx.app.gym.user.ui.release.record.EditVideoActivity1;
import com.jx.app.gym.user.ui.release.record.PicturesToVideoActivity;
import com.jx.app.gym.user.ui.release.record.ReleaseItemMomentActivity;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.entity.moment.Moment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;
import javax.imageio.ImageIO;

import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Three pictures picked in the album become an MP4 of one frame per picture; the video editor cuts it, adds each effect and the video is posted as a VID moment. */
public class PicturesToVideoTest extends AppTest {

    /** The phone's media store: one album of three pictures. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The uri, selection and sort order are ignored, so every query gets the same three rows.
         * The values are placed by position, and MatrixCursor.addRow rejects a row whose length
         * differs from the column count, so only a four-column projection works here.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = 0; i < 3; i++) {
                // Each path is the i + ".png" file the test writes before the album opens, so the
                // picker is shown real, readable pictures.
                cursor.addRow(new Object[] {i, new File(AppManager.getInstance().getFilesDir(), i + ".png").getPath(), "1", "Camera"});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: each frame is 720 px square
    public void threePicturesBecomeAVideo() throws Exception {
        // The fixed seed makes the noise, and so the PNG and video sizes, identical on every run.
        Random noise = new Random(26);
        for (int i = 0; i < 3; i++) { // pictures of noise: the video is over the upload SDK's 512 KB, so it goes up in blocks
            BufferedImage picture = new BufferedImage(720, 720, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 720; x++) {
                for (int y = 0; y < 720; y++) {
                    // nextInt fills all 32 bits and TYPE_INT_RGB drops the top byte, so every
                    // pixel gets a random colour, which compresses poorly and keeps the output
                    // large.
                    picture.setRGB(x, y, noise.nextInt());
                }
            }
            ImageIO.write(picture, "png", new File(AppManager.getInstance().getFilesDir(), i + ".png"));
        }
        signIn(AppManager.getInstance().getHttpClient(), "13600000026", "MEMBER");
        idle(500); // the location (stand-in) arrives as the app starts
        GymStarActivity star = Robolectric.buildActivity(GymStarActivity.class).setup().get(); // the feed stays open behind the release
        idle(2500);
        // Registered under the "media" authority before the album activity is built, so the
        // album's first query already reaches this provider.
        Robolectric.setupContentProvider(Media.class, "media");
        PicturesToVideoActivity album = Robolectric.buildActivity(PicturesToVideoActivity.class).setup().get();
        ((GridView) album.findViewById(R.id.album_gridview)).performItemClick(null, 0, 0);
        GridView pictures = (GridView) album.findViewById(R.id.album_detail_gridview);
        for (int i = 0; i < 3; i++) {
            // getView with a null convertView builds a fresh row for each position, and clicking
            // it selects that picture; the three pictures are selected in order 0, 1, 2.
            pictures.getAdapter().getView(i, null, pictures).performClick();
        }
        // shown asserts that the convert button has content and a non-zero size before it is
        // pressed.
        VideoTest.shown(album.findViewById(R.id.btn_start_conver)).performClick();
        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class, nextStarted()).setup().get();
        slider.findViewById(R.id.next_step).performClick();
        Intent edit = null;
        // The conversion finishes in the background, so the loop polls nextStarted up to 300 times
        // at 100 ms, about 30 s in all. If no intent ever arrives, edit stays null and the next
        // assertion fails with a NullPointerException.
        for (int t = 0; t < 300 && edit == null; t++) {
            idle(100);
            edit = nextStarted();
        }

        assertEquals(EditVideoActivity1.class.getName(), edit.getComponent().getClassName());
        // 9000 ms over three pictures is 3000 ms each; the MP4 track metadata below checks the
        // same 9 s, in seconds.
        assertEquals(9000L, edit.getLongExtra("KEYWORDS_EDITVIDEO_VIDEO_TIME", 0));
        File video = new File(edit.getStringExtra("KEY_WORDS_VIDEO_TMP_PATH"));
        assertTrue(video.length() > 0);
        DemuxerTrackMeta meta = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(video)).getVideoTrack().getMeta();
        assertEquals(3, meta.getTotalFrames());
        assertEquals(9.0, meta.getTotalDuration(), 0.01);

        // The editor plays and probes the file, so the shadowed player and retriever from
        // VideoTest.media must be in place before it is built.
        VideoTest.media();
        EditVideoActivity1 editor = Robolectric.buildActivity(EditVideoActivity1.class, edit).setup().get();
        idle(3000); // the cut, and the effects' music copied from the assets
        assertEquals("预览", ((TextView) editor.findViewById(R.id.tv_title_content)).getText().toString());
        // worded checks that the label next to the button reads as expected, and that the button
        // is shown.
        VideoTest.worded(editor.findViewById(R.id.btn_origin_video), "原视频");
        VideoTest.worded(editor.findViewById(R.id.btn_dynamic_effect1), "动感").performClick();
        idle(2000);
        VideoTest.worded(editor.findViewById(R.id.btn_graceful_effect1), "优雅").performClick();
        idle(2000);
        editor.findViewById(R.id.btn_right).performClick(); // 下一步
        idle(500);
        Intent next = nextStarted();
        // The exported bytes are kept so they can be compared with what the server serves back.
        byte[] exported = Files.readAllBytes(Paths.get(next.getStringExtra("KEY_WORDS_VIDEO_PATH")));
        assertTrue(exported.length > 512 * 1024);
        assertTrue(new File(next.getStringExtra("VIDEO_PREVIEW_PATH")).length() > 0);
        ReleaseItemMomentActivity release = Robolectric.buildActivity(ReleaseItemMomentActivity.class, next).setup().get();
        idle(2000);
        ((EditText) release.findViewById(R.id.xin_qing_edt)).setText("三张照片的视频");
        release.findViewById(R.id.btn_confirm_release).performClick();
        // This wait covers the upload and the post request set off by the release button.
        idle(5000);

        GetMomentListRequest feed = new GetMomentListRequest();
        // The first entry of the friends feed is taken to be the moment just posted.
        feed.setType("M_FRIENDS");
        Moment moment = AppManager.getInstance().getHttpClient().excuteHttpRequest(feed).getList().get(0);
        assertEquals("VID", moment.getResourceType());
        // Downloading the stored video and comparing it byte for byte shows the export reached the
        // server unchanged.
        try (InputStream in = new URL(moment.getVideoList().get(0).getURL()).openStream()) {
            assertArrayEquals(exported, in.readAllBytes());
        }
        // The text is looked up in the feed activity built before the release, so the post must
        // have refreshed it.
        assertNotNull(find(star.getWindow().getDecorView(), "三张照片的视频"));
    }
}
