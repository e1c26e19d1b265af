/*
 * Lists the videos of one MediaStore bucket, named by the "name" extra, in a grid, and opens
 * VideoCutActivity1 for the tapped one. initData calls initVideos, which queries the external
 * video table for that bucket display name, newest first. setAdapter then copies every cursor row
 * into a MediaModel that holds path, duration, width and height, and attaches a GridViewAdapter.
 * When scrolling changes state to anything other than fling, onScrollStateChanged tells the
 * adapter to rebind its visible cells.
 */
package com.jx.app.gym.user.ui.importvideo;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.importvideo.videoalbum.GridViewAdapter;
import com.jx.app.gym.user.ui.importvideo.videoalbum.MediaModel;
import com.jx.app.gym.utils.ActivityStack;

import java.util.ArrayList;

import org.kymjs.kjframe.ui.BindView;

public class VideoSelectActivity extends MyBaseActivity implements AbsListView.OnScrollListener {
    private static final String MEDIA_DATA = "_data";
    private int mDataColumnIndex;
    private ArrayList<MediaModel> mGalleryModelList;
    private GridView mVideoGridView;
    private GridViewAdapter mVideoAdapter;

    private Cursor mCursor;
    @BindView(id = R.id.app_title_bar)
    private AppTitleBar app_title_bar;

    public void initData() {
        super.initData();
        ActivityStack.getInstance().addActivity(this);
        app_title_bar.setTitleText(R.string.str_video_select);

        mVideoGridView = (GridView) findViewById(R.id.gridViewFromMediaChooser);

        Intent intent = getIntent();
        // This is the bucket display name that BucketVideoActivity passes; the "url" and
        // "isFromBucket" extras it also sends are not read here.
        String folderName = intent.getStringExtra("name");

        initVideos(folderName);
    }

    private void initVideos(String folderName) {
        try {
            String selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME
                    + " = ?";
            // String.valueOf turns a null name into the text "null", so a missing extra matches
            // only a bucket with that literal name.
            String[] selectionArgs = {String.valueOf(folderName)};

            String selectVideo[] = {MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT
            };
            mCursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selectVideo,
                    selection, selectionArgs, "datetaken DESC");
            setAdapter();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        int total = mCursor.getCount();
        MediaModel galleryModel = null;
        if (total > 0) {
            // "_data" is the file path column, the same one requested as
            // MediaStore.Video.Media.DATA.
            mDataColumnIndex = mCursor.getColumnIndex(MEDIA_DATA);
            mCursor.moveToFirst();
            mGalleryModelList = new ArrayList<MediaModel>();
            for (int i = 0; i < total; i++) {
                mCursor.moveToPosition(i);
                String imageUrl = mCursor.getString(mDataColumnIndex);

                // MediaStore durations are in milliseconds; GridViewAdapter divides by 1000 for
                // display.
                Long duration = mCursor
                        .getLong(mCursor
                                .getColumnIndex(MediaStore.Video.Media.DURATION));

                int m_videoHeight = mCursor.getInt(mCursor
                        .getColumnIndex(MediaStore.Video.Media.HEIGHT));

                int m_videoWidth = mCursor.getInt(mCursor
                        .getColumnIndex(MediaStore.Video.Media.WIDTH));


                Log.d("temp", "#########width#######" + mCursor.getInt(mCursor
                        .getColumnIndex(MediaStore.Video.Media.WIDTH)));
                Log.d("temp", "#########height#######" + mCursor.getInt(mCursor
                        .getColumnIndex(MediaStore.Video.Media.HEIGHT)));

                // The MediaModel constructor takes height before width, in that order.
                galleryModel = new MediaModel(imageUrl, false, m_videoHeight, m_videoWidth);
                galleryModel.setDuration(duration);
                mGalleryModelList.add(galleryModel);

            }
            mVideoAdapter = new GridViewAdapter(this, 0, mGalleryModelList,
                    true);
            mVideoGridView.setAdapter(mVideoAdapter);
            mVideoGridView.setOnScrollListener(this);
        } else {
            Toast.makeText(this, getString(R.string.no_media_file_available),
                    Toast.LENGTH_SHORT).show();
        }
        // The click listener is attached whether or not any videos were found.
        mVideoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                GridViewAdapter adpter = (GridViewAdapter) parent.getAdapter();
                MediaModel galleryModel = adpter.getItem(position);


                Log.d("temp", "#####galleryModel.getUrl()#######" + galleryModel.getUrl());
                Intent i = new Intent(aty, VideoCutActivity1.class);
                // Both the whole model and its path are passed, under separate keys, to the cut
                // screen.
                i.putExtra("media_medel", galleryModel);
                i.putExtra("media_url", galleryModel.getUrl());
                startActivity(i);

            }
        });
        mVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int scrollState) {
        // In AbsListView, state 2 is SCROLL_STATE_FLING, so the grid refreshes when idle or when
        // touch-scrolling. Each refresh calls getView again, and that starts new thumbnail loads.
        if (scrollState != 2) {
            mVideoAdapter.notifyDataSetChanged();
        }
    }

    public GridViewAdapter getAdapter() {
        return mVideoAdapter != null ? mVideoAdapter : null;
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_video_select);
    }


}
