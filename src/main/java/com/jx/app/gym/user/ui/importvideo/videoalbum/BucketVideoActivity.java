/*
 * Shows the device's video folders as a grid and opens VideoSelectActivity for the chosen one.
 * init queries bucket id, bucket name and file path for every external video, newest first. It
 * then collapses the rows into one BucketEntry per bucket id, so each entry keeps the path of its
 * folder's newest video. Tapping an entry passes its name and path with request code 2000. The
 * cursor is closed once the list is built.
 */
package com.jx.app.gym.user.ui.importvideo.videoalbum;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.importvideo.VideoSelectActivity;
import com.jx.app.gym.utils.ActivityStack;

import java.util.ArrayList;

import org.kymjs.kjframe.ui.BindView;

public class BucketVideoActivity extends MyBaseActivity {
    @BindView(id = R.id.gridViewFromMediaChooser)
    private GridView mGridView;

    /**
     * These indices must follow the column order of PROJECTION_BUCKET.
     */
    private final int INDEX_BUCKET_ID = 0;
    private final int INDEX_BUCKET_NAME = 1;
    private final int INDEX_BUCKET_URL = 2;

    private static final String[] PROJECTION_BUCKET = {
            MediaStore.Video.VideoColumns.BUCKET_ID,
            MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATA};
    private Cursor mCursor;
    private BucketGridAdapter mBucketAdapter;

    @BindView(id = R.id.app_title_bar)
    private AppTitleBar app_title_bar;

    public void initData() {
        super.initData();
        ActivityStack.getInstance().addActivity(this);
        app_title_bar.setTitleText(R.string.str_video_album);
        init();

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.view_grid_layout_media_chooser);
    }

    private void init() {
        // With no selection, every video row is returned, so a folder with n videos gives n rows
        // before they are collapsed.
        mCursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                PROJECTION_BUCKET, null, null, "datetaken DESC");

        Log.d("temp", "$$$$$$$$$$$$$$$MediaStore.Video.Media.EXTERNAL_CONTENT_URI$$$$$$$$$$$$$$$" + MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        Log.d("temp", "$$$$$$$$$$$$$$$MediaStore.Video.Media.EXTERNAL_CONTENT_URI$$$$$$$$$$$$$$$" + MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "*******bucket_id");
        Log.d("temp", "$$$$$$$$$$$$$$$MediaStore.Video.Media.EXTERNAL_CONTENT_URI$$$$$$$$$$$$$$$" + MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "*****bucket_display_name");
        Log.d("temp", "$$$$$$$$$$$$$$$MediaStore.Video.Media.EXTERNAL_CONTENT_URI$$$$$$$$$$$$$$$" + MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "*****_data");

        Log.d("temp", "$$$$$$$$$$$$$$$MediaStore.Video.Media.EXTERNAL_CONTENT_URI$$$$$$$$$$$$$$$" + MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "*****" + PROJECTION_BUCKET);

        ArrayList<BucketEntry> list = new ArrayList<BucketEntry>();

        try {
            while (mCursor.moveToNext()) {
                BucketEntry entry = new BucketEntry(mCursor
                        .getInt(INDEX_BUCKET_ID), mCursor
                        .getString(INDEX_BUCKET_NAME), mCursor
                        .getString(INDEX_BUCKET_URL));
                // contains compares by bucketId alone, and the first row for each id wins. For
                // example, rows (5, a.mp4) then (5, b.mp4) keep only a.mp4, which under the
                // newest-first sort is the newest file. The check scans the list for each row.
                if (!list.contains(entry)) {
                    list.add(entry);
                }
            }
            // This counts video rows, not buckets; any nonzero count yields at least one entry.
            if (mCursor.getCount() > 0) {
                mBucketAdapter = new BucketGridAdapter(this, 0, list, true);
                mGridView.setAdapter(mBucketAdapter);
            } else {
                Toast.makeText(this,
                        getString(R.string.no_media_file_available),
                        Toast.LENGTH_SHORT).show();
            }
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // The item comes back through the adapter as the BucketEntry built above.
                    BucketEntry entry = (BucketEntry) parent
                            .getItemAtPosition(position);
                    Intent intent = new Intent(BucketVideoActivity.this,
                            VideoSelectActivity.class);
                    intent.putExtra("name", entry.bucketName);
                    intent.putExtra("url", entry.bucketUrl);
                    intent.putExtra("isFromBucket", true);
                    startActivityForResult(intent, 2000);
                }
            });
        } finally {
            // The cursor is closed even if building fails; the adapter holds its own BucketEntry
            // objects, so it does not need the cursor afterwards.
            mCursor.close();
        }
    }

    public BucketGridAdapter getAdapter() {
        return mBucketAdapter != null ? mBucketAdapter : null;
    }
}
