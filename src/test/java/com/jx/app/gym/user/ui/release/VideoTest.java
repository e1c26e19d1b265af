package com.jx.app.gym.user.ui.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/** J24 record a video, J25 import one: from the posting screen to the video editor / cutter. */
public class VideoTest extends AppTest {

    /** The phone's media store: one video in the album "Camera". */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(columns);
            if (args != null && !"Camera".equals(args[0])) return c;
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case "_data": row[i] = "/sdcard/DCIM/Camera/v1.mp4"; break;
                    case "bucket_display_name": row[i] = "Camera"; break;
                    default: row[i] = columns[i].equals("duration") ? 8000 : 1;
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

    private static Intent choose(String phone, int button) throws Exception {
        signIn(AppManager.getInstance().getHttpClient(), phone, "MEMBER");
        SelectReleaseTypeActivity aty = Robolectric.buildActivity(SelectReleaseTypeActivity.class).setup().get();
        aty.findViewById(button).performClick();
        idle(2000);
        return nextStarted();
    }

    @Test
    public void recordedVideoGoesToTheEditor() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(5, 1, 2, 2, 8000000, 30, 1280, 720, 3, 96000, 44100, 1));
        Intent open = choose("13600000241", R.id.takeVideoImg);
        VideoRecordNewActivity aty = Robolectric.buildActivity(VideoRecordNewActivity.class, open).setup().get();
        SurfaceView preview = (SurfaceView) ((ViewGroup) aty.findViewById(R.id.container)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback cb : holder.getCallbacks()) cb.surfaceCreated(holder);
        View button = aty.findViewById(R.id.btn_record_video);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(3100);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent edit = nextStarted();
        assertEquals(EditVideoActivity1.class.getName(), edit.getComponent().getClassName());
        String path = edit.getStringExtra("KEY_WORDS_VIDEO_TMP_PATH");
        assertTrue(path, path.startsWith(StoragePaths.getInstance().getVideoTmpDir()) && path.endsWith(".mp4"));
        EditVideoActivity1 editor = Robolectric.buildActivity(EditVideoActivity1.class, edit).setup().get();
        idle(2000); // the configuration's video logo is fetched and saved
        assertTrue(new File(PrefsUtils.getString2(editor, "LOGO_PATH", "")).length() > 0);
    }

    @Test
    public void importedVideoOpensInTheCutter() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        Intent open = choose("13600000251", R.id.importVideoImg);
        BucketVideoActivity albums = Robolectric.buildActivity(BucketVideoActivity.class, open).setup().get();
        shadowOf((GridView) albums.findViewById(R.id.gridViewFromMediaChooser)).performItemClick(0);
        Intent album = shadowOf(albums).getNextStartedActivityForResult().intent;
        VideoSelectActivity videos = Robolectric.buildActivity(VideoSelectActivity.class, album).setup().get();
        shadowOf((GridView) videos.findViewById(R.id.gridViewFromMediaChooser)).performItemClick(0);
        Intent cut = nextStarted();
        assertEquals("/sdcard/DCIM/Camera/v1.mp4", cut.getStringExtra("media_url"));
        Robolectric.buildActivity(VideoCutActivity1.class, cut).setup();
    }
}
