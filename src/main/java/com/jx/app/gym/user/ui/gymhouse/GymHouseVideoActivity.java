/*
 * Plays one video full screen with a tap-to-toggle control overlay, a seek bar, and swipe gestures
 * for seeking, volume and screen brightness. onCreate picks the video address from the intent
 * extras, and setupVideo hands it to the player together with the prepared, completion and touch
 * listeners of this package. Once the video is prepared, a timer sends a message to handler each
 * second, and handler copies the play position into the seek bar and the time label. The seek bar
 * works in percent of the duration. hideControlsTask is posted on the same handler after
 * HIDE_DELAY and calls toggleControls, which hides the bars when they are visible; onPause
 * restores the brightness read at creation.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.jx.app.gym.ui.widgets.FullScreenVideoView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.entity.vid.Video;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 健身圈-视频
 */
public class GymHouseVideoActivity extends NoLoginBaseActivity {

    VideoView videoView;
    FullScreenVideoView fullScreenVideoView;
    View topLayout, bottomLayout;
    SeekBar seekBar;
    TextView playTime, totalTime;
    ImageView playButton;

    /**
     * Reference point for the touch listener: set on press, moved after each handled move step so
     * distances are measured step by step, and zeroed on release.
     */
    float touchStartX, touchStartY;
    private VolumeToast volumeOverlay;
    private AudioManager audioManager;
    /**
     * Used as the denominator when a horizontal swipe is turned into a seek distance;
     * onConfigurationChanged reassigns it.
     */
    float screenWidth;
    private float screenHeight;
    /**
     * Playback position in milliseconds that VideoPreparedListener seeks to after starting; 0
     * means start from the beginning.
     */
    int seekPosition;
    /**
     * Brightness read in onCreate before any gesture changes it, written back in onPause.
     */
    private int originalBrightness;
    /**
     * Milliseconds the control bars stay up before hideControlsTask runs.
     */
    private static final int HIDE_DELAY = 5000;
    private Video video;
    private Boolean fromGymClub;

    /**
     * Movement in pixels, from 18 dp, beyond which a touch counts as a drag rather than a tap.
     */
    int touchSlop;
    /**
     * Press point kept apart from touchStartX/Y, so ACTION_UP can compare the release point with
     * where the finger first went down.
     */
    int downX, downY;

    /**
     * Intent extra holding a plain address, read when neither the club flag nor a Video extra is
     * present.
     */
    public static final String VIDEO_URL_KEY = "video_url";

    /**
     * Default address, replaced in onCreate by whichever extra applies; that lookup yields null
     * when the extra is absent, and setupVideo then skips the player setup.
     */
    private String videoUrl = "http://mvvideo1.meitudata.com/55813c5298bd27176.mp4";

    // Lets the listener classes of this package reach the private helpers
    static String formatTimeFor(GymHouseVideoActivity activity, long time) {
        return activity.formatTime(time);
    }

    static void rewindFor(GymHouseVideoActivity activity, float distanceX) {
        activity.rewindBy(distanceX);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_gym_house_video);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The club flag selects the GYM_CLUB_VIDEO_URL string; otherwise a serialized Video under
        // GYM_HOUSE_VIDEO wins over the VIDEO_URL_KEY string.
        fromGymClub = getIntent().getBooleanExtra("FROM_GYM_CLUB", false);

        if(!fromGymClub) {

            this.video =(Video)getIntent().getSerializableExtra("GYM_HOUSE_VIDEO");
            if(video != null){
                this.videoUrl = video.getURL();
                Log.d("temp","#############videoUrl####videoUrl#######"+videoUrl);
            }else{
                this.videoUrl = getIntent().getStringExtra(VIDEO_URL_KEY);
                Log.d("temp","#############videoUrl####getStringExtra#######"+videoUrl);
            }
        } else{
            this.videoUrl = getIntent().getStringExtra("GYM_CLUB_VIDEO_URL");
            Log.d("temp","#############videoUrl####GYM_CLUB_VIDEO_URL#######"+videoUrl);
        }


        volumeOverlay = new VolumeToast(this);
        fullScreenVideoView = (FullScreenVideoView) findViewById(R.id.videoview);
        playTime = (TextView) findViewById(R.id.play_time);
        totalTime = (TextView) findViewById(R.id.total_time);
        playButton = (ImageView) findViewById(R.id.play_btn);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        topLayout = findViewById(R.id.top_layout);
        bottomLayout = findViewById(R.id.bottom_layout);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Screen size scales every gesture: a swipe across the full width or height is the unit
        // the seek, volume and brightness helpers divide by.
        screenWidth = ScreenUtils.getScreenWidth(this);

        screenHeight = ScreenUtils.getScreenHeight(this);

        touchSlop = ScreenUtils.dpToPx(this, 18.0F);
        originalBrightness = BrightnessUtils.getBrightness(this);

        playButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        setupVideo();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // In landscape the values from ScreenUtils are stored crosswise, so screenHeight takes
        // what getScreenWidth returns and screenWidth takes what getScreenHeight returns.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenHeight = ScreenUtils.getScreenWidth(this);
            screenWidth = ScreenUtils.getScreenHeight(this);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = ScreenUtils.getScreenWidth(this);
            screenHeight = ScreenUtils.getScreenHeight(this);
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Gestures change the brightness directly, so leaving the screen puts back the value
        // captured in onCreate.
        BrightnessUtils.setBrightness(this, originalBrightness);
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Restarts the hide countdown so the bars stay up for a full HIDE_DELAY after the
            // drag, then maps percent to milliseconds, e.g. progress 40 of a 150000 ms video seeks
            // to 60000.
            handler.removeCallbacks(hideControlsTask);
            handler.postDelayed(hideControlsTask, HIDE_DELAY);
            fullScreenVideoView.seekTo(seekBar.getProgress() * fullScreenVideoView.getDuration() / 100);
            // VideoTouchListener checks isTap on its next ACTION_UP before toggling the controls
            // and then sets it back to true.
            isTap = false;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Cancels the pending hide so the bars stay visible for the whole drag.
            handler.removeCallbacks(hideControlsTask);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Label derived from the 0 to 100 progress as a share of the duration.
            playTime.setText(formatTime((long) progress * fullScreenVideoView.getDuration() / 100));
        }
    };

    /**
     * Created on the main thread as a field, so messages sent from the Timer thread are handled
     * there; every message, whatever its what, refreshes the progress.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            int currentTime = fullScreenVideoView.getCurrentPosition();
            // Position as a percent of the duration, e.g. 30000 ms into a 120000 ms video gives
            // 25.
            seekBar.setProgress(100 * currentTime / fullScreenVideoView.getDuration());
            playTime.setText(formatTime(currentTime));
        };
    };


    /**
     * Moves back by the swipe's share of the screen width applied to the duration, e.g. 108 px on
     * a 1080 px width of a 200000 ms video rewinds 20000 ms; reached from other classes through
     * rewindFor.
     */
    private void rewindBy(float distanceX) {
        int currentPosition = fullScreenVideoView.getCurrentPosition() - (int) ((distanceX / screenWidth) * fullScreenVideoView.getDuration());
        fullScreenVideoView.seekTo(currentPosition);
        seekBar.setProgress(currentPosition * 100 / fullScreenVideoView.getDuration());
        playTime.setText(formatTime(currentPosition));
    }

    /**
     * Mirror of rewindBy: adds the swipe's share of the screen width times the duration, then
     * syncs the seek bar and time label to the new position.
     */
    final void fastForwardBy(float distanceX) {
        int currentPosition = fullScreenVideoView.getCurrentPosition() + (int) ((distanceX / screenWidth) * fullScreenVideoView.getDuration());
        fullScreenVideoView.seekTo(currentPosition);
        seekBar.setProgress(currentPosition * 100 / fullScreenVideoView.getDuration());
        playTime.setText(formatTime(currentPosition));
    }

    /**
     * A swipe over the full screen height moves the volume by three times its maximum, e.g. max 15
     * and a tenth of the height gives 4.5, cut to 4 steps; the result is floored at 0 and shown as
     * a percent.
     */
    final void decreaseVolume(float distanceY) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = Math.max(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - (int) ((distanceY / screenHeight) * max * 3), 0);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        int percentageVol = (volume * 100) / max;
        volumeOverlay.showVolume(percentageVol);
    }

    /**
     * Same scaling as decreaseVolume, capped at the stream maximum instead of floored at 0.
     */
    final void increaseVolume(float distanceY) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = Math.min(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + (int) ((distanceY / screenHeight) * max * 3), max);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        int percentageVol = (volume * 100) / max;
        volumeOverlay.showVolume(percentageVol);
    }

    /**
     * Brightness change on a 255 scale, three times that range per full screen height, subtracted
     * from the current value read through BrightnessUtils.
     */
    final void decreaseBrightness(float distanceY) {
        int brightness = (int) ((distanceY / screenHeight) * 255 * 3);
        BrightnessUtils.setBrightness(this, BrightnessUtils.getBrightness(this) - brightness );
    }

    final void increaseBrightness(float distanceY) {
        BrightnessUtils.setBrightness(this, (int) ((distanceY / screenHeight) * 255 * 3) + BrightnessUtils.getBrightness(this));
    }

    /**
     * Drops every pending message and callback, including hideControlsTask, so nothing queued
     * touches the views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(0);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Player, listeners and touch handling are set up only when an address exists; with a null
     * address the video view gets no touch listener.
     */
    private void setupVideo() {
        if (videoUrl != null) {
            fullScreenVideoView.setVideoPath(videoUrl);
            fullScreenVideoView.requestFocus();
            fullScreenVideoView.setOnPreparedListener(new VideoPreparedListener(this));
            fullScreenVideoView.setOnCompletionListener(new VideoCompletionListener(this));
            fullScreenVideoView.setOnTouchListener(touchListener);
        }
    }

    private View.OnTouchListener touchListener = new VideoTouchListener(this);

    /**
     * Formats milliseconds as minutes and seconds through a Date, e.g. 75000 gives 01:15; a new
     * formatter is built on each call.
     */
    @SuppressLint("SimpleDateFormat")
    private String formatTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        return formatter.format(new Date(time));
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.play_btn:
                // Toggles playback and swaps the icon; video_btn_down is also the icon
                // VideoCompletionListener sets at the end of the video.
                if (fullScreenVideoView.isPlaying()) {
                    fullScreenVideoView.pause();
                    playButton.setImageResource(R.drawable.video_btn_down);
                } else {
                    fullScreenVideoView.start();
                    playButton.setImageResource(R.drawable.video_btn_on);
                }
                break;
        }
    }

    /**
     * Posted on handler after a delay; running it calls toggleControls.
     */
    Runnable hideControlsTask = new HideControlsTask(this);

    /**
     * True between gestures; cleared when a touch moves past touchSlop or a seek-bar drag ends,
     * and reset to true on every ACTION_UP.
     */
    boolean isTap = true;

    /**
     * Only topLayout's visibility decides the direction, so both bars are treated as shown or
     * hidden together.
     */
    final void toggleControls() {
        if (topLayout.getVisibility() == View.VISIBLE) {
            // clearAnimation stops any animation still running on the bar before the new one
            // starts.
            topLayout.clearAnimation();
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.option_leave_from_top);
            anim.setAnimationListener(new TopHideAnimationListener(this));
            topLayout.startAnimation(anim);

            bottomLayout.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.option_leave_from_bottom);
            animation.setAnimationListener(new BottomHideAnimationListener(this));
            bottomLayout.startAnimation(animation);
        } else {
            // The bars must be made visible before the entry animation, or it would play on a
            // hidden view.
            topLayout.setVisibility(View.VISIBLE);
            topLayout.clearAnimation();
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.option_entry_from_top);
            topLayout.startAnimation(anim);

            bottomLayout.setVisibility(View.VISIBLE);
            bottomLayout.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.option_entry_from_bottom);
            bottomLayout.startAnimation(animation);

            // Only the show path schedules a hide, so the bars disappear HIDE_DELAY after they
            // come up.
            handler.removeCallbacks(hideControlsTask);
            handler.postDelayed(hideControlsTask, HIDE_DELAY);
        }
    }


    /**
     * No-op base that the hide listeners extend, overriding only onAnimationEnd.
     */
    class EmptyAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

}
