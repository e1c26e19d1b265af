/*
 * Shows one club equipment item passed in the "equiment" intent extra: its title in the title bar
 * and name view, its content text, and the first of its videos in an IjkVideoView driven by a
 * GymMediaController. Playback starts from initData when that first video has a URL. onStop either
 * tears the player down or sends it to the background, and ends the native profiling begun in
 * initData.
 */
package com.jx.app.gym.user.ui.gymhouse.instrument;

import android.widget.TextView;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.gym.entity.club.ClubEquiment;
import com.jx.gym.entity.vid.Video;

import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.sample.widget.media.GymMediaController;
import tv.danmaku.ijk.media.sample.widget.media.IjkVideoView;

public class EquimentDetailActivity extends NoLoginBaseActivity {

    private AppTitleBar titleBar;
    private TextView nameView;
    private TextView contentView;
    private IjkVideoView videoView;
    private String videoPath;
    private GymMediaController mediaController;
    private ClubEquiment equiment;
    private List<Video> videoList ;

    @Override
    public void initData() {
        super.initData();
        titleBar=(AppTitleBar)findViewById(R.id.app_title_bar);
        nameView=(TextView)findViewById(R.id.tx_equiment_name);
        contentView=(TextView)findViewById(R.id.tx_equiment_content);
        mediaController = new GymMediaController(this,false);
        // The native player libraries are loaded before the video view is looked up and given a
        // source; the profiling begun on the next line is ended in onStop.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        videoView=(IjkVideoView)findViewById(R.id.video_view);
        videoView.setMediaController(mediaController);
        equiment = (ClubEquiment)getIntent().getSerializableExtra("equiment");
        if(equiment!=null){
            titleBar.setTitleText(equiment.getTitle());
            videoList = equiment.getVideoList();
            nameView.setText(equiment.getTitle());
            contentView.setText(equiment.getContent());
            // Only the first video of the list is used; a null or empty list leaves the player
            // without a source, so nothing starts.
            if(videoList!=null&&videoList.size()>0){
                Video video = videoList.get(0);
                videoPath=video.getURL();
                // The preview image is set even when the video URL turns out to be null.
                videoView.setPreviewImagePath(video.getPreviewImageURL());
                if(videoPath!=null){
                    videoView.setVideoPath(videoPath);
                    videoView.start();
                }
            }
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_equiment_detail);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Without background play the player is stopped, released and any background play ended;
        // with it, the player keeps running behind the app.
        if (!videoView.isBackgroundPlayEnabled()) {
            videoView.stopPlayback();
            videoView.release(true);
            videoView.stopBackgroundPlay();
        } else {
            videoView.enterBackground();
        }
        IjkMediaPlayer.native_profileEnd();
    }
}
