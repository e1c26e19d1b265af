/*
 * Holds helpers shared by the release tests and two tests of its own. The helpers are a fake media
 * store, a shadowed media player and retriever set up by media(), and the shown and worded checks
 * on controls. The recording test registers a camera and a camcorder profile, starts the recorder
 * from the release-type screen and fires surface creation itself. It holds the record button about
 * 3.1 s, then writes a 5 s MP4 at the path the editor is given, because the shadowed camera writes
 * nothing. The import test picks the album and video through the fake provider, then cuts the clip
 * once per cut type and checks that each result keeps all 5 frames.
 */
package com.jx.app.gym.user.ui.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.importvideo.VideoCutActivity1;
import com.jx.app.gym.user.ui.importvideo.VideoSelectActivity;
import com.jx.app.gym.user.ui.importvideo.videoalbum.BucketVideoActivity;
import com.jx.app.gym.user.ui.release.record.EditVideoActivity1;
import com.jx.app.gym.user.ui.release.record.VideoRecordNewActivity;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.app.gym.utils.StoragePaths;

import java.io.File;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/** Record a video, import one and cut it (each cut type): from the posting screen to the video editor. */
public class VideoTest extends AppTest {

    /** The phone's media store: one video in the album "Camera". */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(columns);
            // A query whose first argument names another album gets no rows. A query with no
            // arguments, or one asking for "Camera", gets the single video.
            if (args != null && !"Camera".equals(args[0])) return c;
            Object[] row = new Object[columns.length];
            // The row is built by column name, so any projection works: _data is the clip's path,
            // bucket_display_name is "Camera", duration is 5000 ms and every other column is 1.
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case "_data": row[i] = video().getPath(); break;
                    case "bucket_display_name": row[i] = "Camera"; break;
                    default: row[i] = columns[i].equals("duration") ? 5000 : 1;
                }
            }
            c.addRow(row);
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String w, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String w, String[] a) { return 0; }
    }

    /**
     * This is the one file both the provider's _data column and clip point at for the import test.
     */
    private static File video() {
        return new File(AppManager.getInstance().getFilesDir(), "v1.mp4");
    }

    /** The phone's media framework: the player plays any file, the retriever tells its size and length and gives its middle frame. */
    static void media() {
        // Every source handed to a MediaPlayer gets retriever metadata of 64x64 and 5000 ms, plus
        // a frame at 2,500,000 µs, which is 2.5 s, the middle of 5 s. MediaInfo(5000, 0) gives the
        // player a 5000 ms duration and no preparation delay. The metadata is registered inside
        // the provider, so it exists once a player asks about that source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
            ShadowMediaMetadataRetriever.addFrame(source, 2500000, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
            return new ShadowMediaPlayer.MediaInfo(5000, 0);
        });
    }

    /** A control the user presses: it shows a picture or words, so it is not 0x0. */
    public static View shown(View v) {
        // An ImageView needs a drawable. Any other view is cast to TextView and must hold text, so
        // a view of some other type fails with a ClassCastException.
        assertTrue(v instanceof ImageView ? ((ImageView) v).getDrawable() != null : ((TextView) v).length() > 0);
        // A zero width or height means the control was never laid out or is gone, even if it has
        // content.
        assertTrue(v.getWidth() > 0 && v.getHeight() > 0);
        return v;
    }

    /** A shown control whose word is the view right after it. */
    static View worded(View v, String word) {
        ViewGroup parent = (ViewGroup) v.getParent();
        // The label must be the sibling at the next index. If v is the last child, getChildAt
        // returns null and the check throws.
        assertEquals(word, ((TextView) parent.getChildAt(parent.indexOfChild(v) + 1)).getText().toString());
        return shown(v);
    }

    /** A 5 s MP4 of one frame a second, made with jcodec. */
    private static void clip(File file) throws Exception {
        // The parent directory, such as the video tmp dir in the recording test, may not exist
        // yet.
        file.getParentFile().mkdirs();
        // One frame per second over five blank 64x64 frames gives a 5 s clip, matching the 5000 ms
        // the media shadows report.
        SequenceEncoder encoder = SequenceEncoder.createWithFps(NIOUtils.writableChannel(file), Rational.R(1, 1));
        for (int i = 0; i < 5; i++) encoder.encodeNativeFrame(Picture.create(64, 64, ColorSpace.RGB));
        encoder.finish();
    }

    /**
     * Signs in the given phone as a member, builds the release-type screen and clicks the given
     * button. After a 2 s wait it returns whatever intent that click started.
     */
    private static Intent choose(String phone, int button) throws Exception {
        signIn(AppManager.getInstance().getHttpClient(), phone, "MEMBER");
        SelectReleaseTypeActivity aty = Robolectric.buildActivity(SelectReleaseTypeActivity.class).setup().get();
        aty.findViewById(button).performClick();
        idle(2000);
        return nextStarted();
    }

    @Test
    public void recordedVideoGoesToTheEditor() throws Exception {
        // Camera 0 is registered with default info, so the recorder has a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(5, 1, 2, 2, 8000000, 30, 1280, 720, 3, 96000, 44100, 1));
        Intent open = choose("13600000241", R.id.takeVideoImg);
        VideoRecordNewActivity aty = Robolectric.buildActivity(VideoRecordNewActivity.class, open).setup().get();
        SurfaceView preview = (SurfaceView) ((ViewGroup) aty.findViewById(R.id.container)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(preview)).getFakeSurfaceHolder();
        // No real surface is ever created, so the test calls surfaceCreated on every callback the
        // recorder registered with the fake holder.
        for (SurfaceHolder.Callback cb : holder.getCallbacks()) cb.surfaceCreated(holder);
        idle(200);
        View button = shown(aty.findViewById(R.id.btn_record_video));
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Down and up share the same timestamps; what separates press from release is a real 3.1 s
        // sleep.
        Thread.sleep(3100);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent edit = nextStarted();
        assertEquals(EditVideoActivity1.class.getName(), edit.getComponent().getClassName());
        String path = edit.getStringExtra("KEY_WORDS_VIDEO_TMP_PATH");
        assertTrue(path, path.startsWith(StoragePaths.getInstance().getVideoTmpDir()) && path.endsWith(".mp4"));
        clip(new File(path)); // what the camera would have written there
        media();
        EditVideoActivity1 editor = Robolectric.buildActivity(EditVideoActivity1.class, edit).setup().get();
        idle(2000); // the cut, and the configuration's video logo is fetched and saved
        assertNotNull(find(editor.getWindow().getDecorView(), "预览"));
        // The LOGO_PATH preference must point at a non-empty file, showing the logo was fetched
        // and saved.
        assertTrue(new File(PrefsUtils.getString2(editor, "LOGO_PATH", "")).length() > 0);
    }

    @Test
    public void importedVideoIsCutForTheEditor() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        Intent open = choose("13600000251", R.id.importVideoImg);
        BucketVideoActivity albums = Robolectric.buildActivity(BucketVideoActivity.class, open).setup().get();
        // Position 0 is the only album the fake provider reports.
        shadowOf((GridView) albums.findViewById(R.id.gridViewFromMediaChooser)).performItemClick(0);
        Intent album = shadowOf(albums).getNextStartedActivityForResult().intent;
        VideoSelectActivity videos = Robolectric.buildActivity(VideoSelectActivity.class, album).setup().get();
        shadowOf((GridView) videos.findViewById(R.id.gridViewFromMediaChooser)).performItemClick(0);
        Intent cut = nextStarted();
        // The cut screen gets the provider's _data path; the file itself is only written after
        // this, before the cutter is built.
        assertEquals(video().getPath(), cut.getStringExtra("media_url"));
        clip(video());
        media();
        // Cut types and their labels are paired by index. The white-background button is only
        // checked for its label, never clicked.
        int[] types = {R.id.btn_cut_type_square, R.id.btn_cut_type_black_bg};
        String[] words = {"正方形", "黑色背景"};
        for (int i = 0; i < types.length; i++) {
            // A fresh cutter is built from the same intent for each type, so one cut does not
            // carry over into the next.
            VideoCutActivity1 cutter = Robolectric.buildActivity(VideoCutActivity1.class, cut).setup().get();
            idle(500);
            worded(cutter.findViewById(R.id.btn_cut_type_white_bg), "白色背景");
            worded(cutter.findViewById(types[i]), words[i]).performClick();
            cutter.findViewById(R.id.btn_right).performClick(); // 完成
            idle(2000);
            Intent edit = nextStarted();
            assertTrue(edit.getBooleanExtra(VideoCutActivity1.FROM_VIDEO_CUT, false));
            EditVideoActivity1 editor = Robolectric.buildActivity(EditVideoActivity1.class, edit).setup().get();
            idle(500);
            assertNotNull(find(editor.getWindow().getDecorView(), "预览"));
            // Five frames, the same as the source clip, show that the cut kept every frame.
            assertEquals(5, MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(new File(edit.getStringExtra("KEY_WORDS_VIDEO_TMP_PATH")))).getVideoTrack().getMeta().getTotalFrames());
        }
    }
}
