/*
 * Lets the user pick a 5 to 15 second range and a framing for a chosen video, then transcodes that
 * range into a new file and opens the editing screen. During setup a background thread grabs
 * thumbnails at fixed intervals and posts their paths, plus the video's length, to the main-thread
 * handler, which fills the horizontal strip and sizes the selection frame. The strip's scroll
 * offset and the two draggable handles are kept as pixel values, and pixel_to_second turns them
 * into milliseconds for both preview seeks and the cut range. Tapping the finish action computes
 * the range, and startCut runs the transcoder on a new thread with either a centred square crop or
 * the whole frame. Its listener closes the input stream and hands completion back to the handler,
 * which launches EditVideoActivity1 with the output path.
 */
package com.jx.app.gym.user.ui.importvideo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.importvideo.videoalbum.MediaModel;
import com.jx.app.gym.user.ui.release.record.EditVideoActivity1;
import com.jx.app.gym.utils.ActivityStack;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.app.gym.utils.StoragePaths;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Future;

import net.mivivex.androidtranscoder.MediaTranscoder;
import net.mivivex.androidtranscoder.ffmpegFilters.CutTime;
import net.mivivex.androidtranscoder.ffmpegFilters.VideoFilter;
import net.mivivex.androidtranscoder.ffmpegFilters.VideoInfo;
import net.mivivex.androidtranscoder.format.MediaFormatStrategyPresets;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

public class VideoCutActivity1 extends MyBaseActivity {

    /**
     * Boolean extra key, put as true on the intent that opens EditVideoActivity1 after a finished
     * cut.
     */
    public static final String FROM_VIDEO_CUT = "FROM_VIDEO_CUT";
    /**
     * Handler message code sent from onTranscodeCompleted; codes 1 and 2 carry thumbnails and the
     * video length.
     */
    private static final int MSG_COMPLETE_VIDOE_CUT = 3;
    private RelativeLayout relative;
    @BindView(id = R.id.recyclerview_horizontal)
    private MyRecyclerView recyclerview_horizontal;
    @BindView(id = R.id.video_new_cut_img_bg)
    ImageView video_new_cut_img_bg;
    @BindView(id = R.id.video_new_cut_txt_left)
    private Button video_new_cut_txt_left;
    @BindView(id = R.id.video_new_cut_txt_right)
    private Button video_new_cut_txt_right;
    VideoView video_new_cut_videoview;
    ImageView img_left, img_right;
    TextView txt_time;
    RelativeLayout video_rule_frame;
    RelativeLayout.LayoutParams layoutParams_progress, layoutParams_yin;
    float DownX;
    private String logoPath;
    private File previewImgFile;
    /**
     * Longest selectable range in ms; a full screen width of strip stands for exactly this span,
     * which fixes pixel_to_second.
     */
    public static final int MAX_TIME = 15000;
    /**
     * Shortest selectable range in ms; converted to pixels as last_length, the width the selection
     * frame must stay above.
     */
    public static final int MIN_TIME = 5000;
    VideoNewCutAdapter adapter;
    int screenWidth;
    /**
     * Milliseconds per pixel of the strip, MAX_TIME / screenWidth; on a 1080 px screen that is
     * about 13.89 ms, so 720 px is 10 s.
     */
    float pixel_to_second = 0;
    private MediaTranscoder mMedoaTranscoder;
    boolean isThread = false;
    /**
     * Cut range in ms, computed from pixel offsets when the finish action is tapped and read later
     * by the transcode thread.
     */
    long startCutMs, endCutMs;
    /**
     * These three values are a snapshot taken on ACTION_DOWN (frame width, the frame's left or
     * right margin, the shade width); each move applies the total drag distance to the snapshot,
     * so repeated moves never add up drift.
     */
    int width_progress = 0;//进度条宽度 Width
    int Margin_progress = 0;//进度条Margin

    int width1_progress = 0;//左边黄色块的宽度 Width

    /**
     * Gap in pixels to the right of the strip when the video is shorter than the screen; the right
     * handle's margin must stay above it, so the frame can't reach past the last frame.
     */
    int right_margin = 0;//右边剩余的空隙
    int img_widthAll = 0;
    /**
     * Minimum frame width in pixels (MIN_TIME / pixel_to_second), e.g. 360 px on a 1080 px screen.
     */
    int last_length = 0;//剩余多大距离可以滑动
    /**
     * Width of the left shade in pixels after a left-handle drag; added to Scroll_lenth it gives
     * the selection's start offset.
     */
    int left_lenth = 0;
    /**
     * Pixels the strip has scrolled, set by the scroll listener and never below 0.
     */
    int Scroll_lenth = 0;
    /**
     * Thumbnail file paths in strip order; only the main-thread handler appends to it, and the
     * adapter is built on this same list.
     */
    ArrayList<String> listPreImgs;
    String mPriviewImgDir;
    String mMediaUrl;
    MediaModel mMediaModel;
    /**
     * View id of the chosen framing button; startCut switches on it to pick the filter setup.
     */
    int release_cut_type;
    @BindView(id = R.id.btn_cut_type_square, click = true)
    private ImageView btn_cut_type_square;
    @BindView(id = R.id.btn_cut_type_black_bg, click = true)
    private ImageView btn_cut_type_black_bg;
    @BindView(id = R.id.btn_cut_type_white_bg, click = true)
    private ImageView btn_cut_type_white_bg;


    String selectedVideoPicModel="SQUARE";
    private final String TAG="videoservice";

    /**
     * Handle returned by MediaTranscoder for the transcode started in startCut.
     */
    Future<Void> mFuture;
    boolean isStartCut=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();

        Log.d(TAG, getApplicationContext().getPackageCodePath());
        Log.d(TAG, "###########bindService mServiceConnection#############");

    }


    Messenger mServiceSend=null;


    @Override
    protected void onDestroy() {

        super.onDestroy();


    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_video_cut);
    }

    @Override
    public void initData() {
        super.initData();

        if (getIntent().getExtras() != null) {
            // The model supplies the path and duration used for the preview and thumbnails, while
            // media_url is the file that startCut opens and transcodes.
            mMediaModel = (MediaModel) getIntent().getExtras().getSerializable("media_medel");
            mMediaUrl = getIntent().getStringExtra("media_url");

            Log.d("temp", "################Uri.parse(mMediaUrl)Uri.parse(mMediaUrl)################" + Uri.parse(mMediaUrl));
        }


        // If the transcoder instance can't be obtained, the screen shows the message and closes,
        // since no cut could run.
        try {
            mMedoaTranscoder = MediaTranscoder.getInstance();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            finish();
        }

        // getBitmapsFromVideo writes its JPEGs into this directory, so it is created here before
        // that thread starts.
        mPriviewImgDir = StoragePaths.getInstance().getImageTmpDir();

        File file = new File(mPriviewImgDir);
        if (!file.exists() && !file.isDirectory()) {
            file.mkdirs();
        }

        // Square crop is the framing until the user taps another button.
        release_cut_type = R.id.btn_cut_type_square;
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Each case records the choice in release_cut_type and swaps the three button images so
        // only the chosen one shows a pressed drawable.
        switch (v.getId()) {

            case R.id.btn_cut_type_square:

                release_cut_type = R.id.btn_cut_type_square;
                btn_cut_type_square.setImageResource(R.drawable.cut_type_1_press);
                btn_cut_type_white_bg.setImageResource(R.drawable.cut_type_2_nor);
                btn_cut_type_black_bg.setImageResource(R.drawable.cut_type_3_nor);

                break;

            case R.id.btn_cut_type_white_bg:
                release_cut_type = R.id.btn_cut_type_white_bg;
                btn_cut_type_square.setImageResource(R.drawable.cut_type_1_nor);
                btn_cut_type_black_bg.setImageResource(R.drawable.cut_type_2_nor);
                btn_cut_type_white_bg.setImageResource(R.drawable.cut_type_3_press);

                break;

            case R.id.btn_cut_type_black_bg:
                release_cut_type = R.id.btn_cut_type_black_bg;
                btn_cut_type_square.setImageResource(R.drawable.cut_type_1_nor);
                btn_cut_type_black_bg.setImageResource(R.drawable.cut_type_2_press);
                btn_cut_type_white_bg.setImageResource(R.drawable.cut_type_3_nor);
                break;
            default:
                break;

        }


    }

    @BindView(id = R.id.app_title_bar)
    private AppTitleBar app_title_bar;

    @Override
    public void initWidget() {
        super.initWidget();
        app_title_bar.setTitleText("视频裁剪");
        app_title_bar.setTitleRightText("完成");
        app_title_bar.setOnClickListener(new TitleBarClickListener() {
            @Override
            public void onNextClicked() {
                // isStartCut blocks a second tap while a cut is running. It is cleared on
                // MSG_COMPLETE_VIDOE_CUT and after a failed or cancelled transcode.
                if(!isStartCut){

                    showProgressDialog(true);
                    isStartCut=true;
                    // Re-read the frame's params here, because the touch handlers set this shared
                    // field to null on ACTION_UP.
                    layoutParams_progress = (RelativeLayout.LayoutParams) video_rule_frame.getLayoutParams();
                    File dir = new File(StoragePaths.getInstance().getVideoTmpDir());
                    if (!dir.exists() && !dir.isDirectory()) {
                        dir.mkdirs();
                    }
                    outPutPath = StoragePaths.getInstance().getVideoTmpDir() + File.separator + System.currentTimeMillis() + ".mp4";

                    File file_cut = new File(StoragePaths.getInstance().getVideoTmpDir());
                    if (!file_cut.exists()) {
                        file_cut.mkdirs();
                    }
                    // Worked example: with pixel_to_second 13.89, Scroll_lenth 0, left_lenth 100
                    // and a 720 px frame, start = 100 * 13.89 ≈ 1388 ms and end = 820 * 13.89 ≈
                    // 11388 ms; the casts truncate.
                    startCutMs = (long) ((Scroll_lenth + left_lenth) * pixel_to_second);
                    endCutMs = (long) ((Scroll_lenth + left_lenth + layoutParams_progress.width) * pixel_to_second);


                    Log.d("temp", "########start#######" + startCutMs);
                    Log.d("temp", "########end#######" + endCutMs);
                    Log.d("temp", "#######bg color  white or black#######");


                    ActivityStack.getInstance().finishAll();
                    startCut();

                }

            }

            @Override
            public void onBackClicked() {
                onBackPressed();
            }
        });
        video_new_cut_videoview = (VideoView) findViewById(R.id.video_new_cut_videoview);
        video_new_cut_img_bg = (ImageView) findViewById(R.id.video_new_cut_img_bg);

        img_left = (ImageView) findViewById(R.id.video_new_cut_img_left);
        img_right = (ImageView) findViewById(R.id.video_new_cut_img_right);

        relative = (RelativeLayout) findViewById(R.id.video_new_cut_relative);
        txt_time = (TextView) findViewById(R.id.video_new_cut_txt_time);
        video_rule_frame = (RelativeLayout) findViewById(R.id.video_rule_frame);

        // screenWidth is the reference for every pixel-to-time conversion; the preview area below
        // is then made a square of that size.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) relative.getLayoutParams();
        param.width = screenWidth;
        param.height = screenWidth;
        relative.setLayoutParams(param);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_horizontal.setLayoutManager(linearLayoutManager);

        listPreImgs = new ArrayList<String>();
        adapter = new VideoNewCutAdapter(listPreImgs);

        File file = new File(mPriviewImgDir);
        if (!file.exists()) {
            file.mkdir();
        }
        recyclerview_horizontal.setAdapter(adapter);
        video_new_cut_videoview.setVideoPath(mMediaModel.getUrl());
        Log.d("temp", "##########mMediaModel.getUrl()##########" + mMediaModel.getUrl());
        video_new_cut_videoview.requestFocus();
        // pixel_to_second and second_Z must be set before getBitmapsFromVideo runs, since its
        // thread reads second_Z as the sampling step and the handler uses pixel_to_second for
        // message 2.
        pixel_to_second = ((float) MAX_TIME) / screenWidth;           //每个像素占多少毫秒

        // Seconds of video per 60 dp thumbnail: 15 s divided by how many thumbnails fit across the
        // screen; e.g. 1080 px / 180 px = 6, so 2.5 s each.
        second_Z = ((float) MAX_TIME / 1000) / (((float) screenWidth) / ScreenUtils.dpToPx(this, 60.0f));
        getBitmapsFromVideo(mMediaModel.getUrl(), mMediaModel.getDuration().intValue());
        widgetListener();
    }

    float second_Z = 0;
    final private int CUT_COMPLETE = 0;

    /**
     * Opens the source as a stream whose descriptor is handed to the filter, then builds and runs
     * the transcode on a new thread. The stream stays open until a terminal listener callback or
     * the fallback branch closes it, because the filter reads through that descriptor.
     */
    final void startCut() {

      final  FileInputStream inputFileStream;
        FileDescriptor inputFileDescriptor = null;

        // If the file can't be opened, the method logs and returns before any thread is started.
        try {
            File audioFile = new File(mMediaUrl);
             inputFileStream = new FileInputStream(audioFile);
             inputFileDescriptor = inputFileStream.getFD();

        } catch (FileNotFoundException e) {
            Log.v(TAG, "Audio not found");
            return;
        } catch (IOException e) {
            Log.v(TAG, "Audio not found");
            return;
        }

        SystemClock.uptimeMillis();

        // Completed, canceled and failed each dismiss the progress dialog and close the input
        // stream; only completion moves on to the editor, through the handler.
        final MediaTranscoder.Listener listener = new MediaTranscoder.Listener() {
            @Override
            public void onTranscodeProgress(double progress) {
                setGymProgress(progress);

            }

            @Override
            public void onTranscodeCompleted() {
                Log.d("temp", "############onTranscodeCompleted#############");
                disMissProgressDialog();

                try {
                    inputFileStream.close();
                } catch (IOException e) {
                    Log.v(TAG, "audioInputStream close failed");
                }
                // The work after completion runs in handleMessage on the handler's thread rather
                // than inside this callback.
                handler.sendEmptyMessage(MSG_COMPLETE_VIDOE_CUT);
            }

            @Override
            public void onTranscodeCanceled() {
                Log.d("temp", "############onTranscodeCanceled#############");

                disMissProgressDialog();
                isStartCut = false;
                try {
                    inputFileStream.close();
                } catch (IOException e) {
                    Log.v(TAG, "audioInputStream close failed");
                }
            }

            @Override
            public void onTranscodeFailed(Exception exception) {
                Log.d("temp", "############onTranscodeFailed#############");
                disMissProgressDialog();
                isStartCut = false;
                // The toast is posted through the handler so it runs on the thread the handler is
                // bound to.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewInject.toast("处理失败");
                    }
                });
                try {
                    inputFileStream.close();
                } catch (IOException e) {
                    Log.v(TAG, "audioInputStream close failed");
                }
            }


        };

        try {
            final FileDescriptor finalInputFileDescriptor = inputFileDescriptor;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    VideoFilter filter = null;
                    VideoInfo videoInfo = null;
                    // The range is multiplied by 1000, milliseconds to microseconds; e.g. 1388 ms
                    // becomes 1388000.
                    CutTime time = new CutTime(startCutMs * 1000, endCutMs * 1000);//裁剪时间


                    switch (release_cut_type) {

                        case R.id.btn_cut_type_square:
                            filter = new VideoFilter(1);
                            videoInfo = new VideoInfo(mMediaUrl);
                            filter.setCutTime(time);

                            filter.setInFileDescriptor(finalInputFileDescriptor);
                            filter.setInputFilePath(mMediaUrl);
                            filter.setOutputFilePath(outPutPath);

                            Log.d("temp", "############outPutPath#############" + outPutPath);
                            Log.d("temp", "############mMediaUrl#############" + mMediaUrl);
                            // Both cases use the 480x480 export preset; they differ only in the
                            // VideoFilter constructor argument and the crop window.
                            filter.setOutputFormatStrategy(MediaFormatStrategyPresets.createExportPreset480x480Strategy());
                            Log.d("temp", "##########videoInfo.getHeight()##########" + videoInfo.getHeight());
                            Log.d("temp", "##########videoInfo.getWidth()##########" + videoInfo.getWidth());

                            // Square crop centred on the longer side: a 720x1280 portrait source
                            // gives x 0, y 280 and a 720x720 window; a 1920x1080 landscape source
                            // gives x 420, y 0 and 1080x1080.
                            if(videoInfo.getHeight()>=videoInfo.getWidth()){
                                filter.setXPos(0);
                                filter.setYPos((videoInfo.getHeight() - videoInfo.getWidth()) / 2);
                                filter.setWidth(videoInfo.getWidth());
                                filter.setHeight(videoInfo.getWidth());
                            }
                            else {

                                filter.setXPos((videoInfo.getWidth()-videoInfo.getHeight())/2);
                                filter.setYPos(0);
                                filter.setWidth(videoInfo.getHeight());
                                filter.setHeight(videoInfo.getHeight());

                            }

                            Log.d("temp", "############mMediaModel.getWidth()#############" + mMediaModel.getWidth());
                            Log.d("temp", "############mMediaModel.getHeight()#############" + mMediaModel.getHeight());
                            mFuture = MediaTranscoder.getInstance().transcodeVideo(filter, listener);

                            break;
                        case R.id.btn_cut_type_black_bg:
                            filter = new VideoFilter(0);
                            videoInfo = new VideoInfo(mMediaUrl);
                            filter.setCutTime(time);

                            filter.setInFileDescriptor(finalInputFileDescriptor);
                            filter.setInputFilePath(mMediaUrl);
                            filter.setOutputFilePath(outPutPath);

                            Log.d("temp", "############outPutPath#############" + outPutPath);
                            Log.d("temp", "############mMediaUrl#############" + mMediaUrl);
                            filter.setOutputFormatStrategy(MediaFormatStrategyPresets.createExportPreset480x480Strategy());
                            Log.d("temp", "##########videoInfo.getHeight()##########" + videoInfo.getHeight());
                            Log.d("temp", "##########videoInfo.getWidth()##########" + videoInfo.getWidth());

                            // The window here is the whole source frame with no offset.
                            filter.setXPos(0);
                            filter.setYPos(0);
                            filter.setWidth(videoInfo.getWidth());
                            filter.setHeight(videoInfo.getHeight());

                            Log.d("temp", "############mMediaModel.getWidth()#############" + mMediaModel.getWidth());
                            Log.d("temp", "############mMediaModel.getHeight()#############" + mMediaModel.getHeight());
                            mFuture = MediaTranscoder.getInstance().transcodeVideo(filter, listener);
                            break;
                        // The white background choice has no case here, so picking it starts no
                        // transcode. The dialog is dismissed, the stream closed and isStartCut cleared.
                        default:
                            try {
                                inputFileStream.close();
                            } catch (IOException e) {
                                Log.v(TAG, "audioInputStream close failed");
                            }
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    disMissProgressDialog();
                                    isStartCut = false;
                                }
                            });
                            break;

                    }

                }
            }).start();

        } catch (RuntimeException e) {
            Toast.makeText(this, "Failed to set video filter.", Toast.LENGTH_LONG).show();
        }
    }

    String outPutPath;
    /**
     * Created in a field initialiser, so it binds to the looper of the thread that builds the
     * activity, the main thread; the worker threads use it to reach the views.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Message 1 brings one thumbnail (obj) for index arg1. The first one triggers a seek
            // so the video shows a frame one thumbnail width in.
            if (msg.what == 1) {
                listPreImgs.add((String) msg.obj);
                adapter.notifyItemInserted(msg.arg1);
                if (msg.arg1 == 0) {
                    sendVideo(ScreenUtils.dpToPx(VideoCutActivity1.this, 60.0f));
                }


            } else if (msg.what == 2) {
                // Message 2 carries the duration in whole seconds, turned into a strip width of
                // seconds * 1000 / pixel_to_second; a 10 s video on a 1080 px screen gives 720 px,
                // so img_right shades the remaining 360 px and the frame is 720 px labelled "10.0
                // s".
                img_widthAll = (int) (msg.arg1 * 1000 / pixel_to_second);
                last_length = (int) (MIN_TIME / pixel_to_second);
                if (img_widthAll < screenWidth) {
                    right_margin = screenWidth - img_widthAll;
                    RelativeLayout.LayoutParams pamera = (RelativeLayout.LayoutParams) img_right
                            .getLayoutParams();
                    pamera.width = screenWidth - img_widthAll;
                    img_right.setLayoutParams(pamera);
                    layoutParams_progress = (RelativeLayout.LayoutParams) video_rule_frame
                            .getLayoutParams();
                    layoutParams_progress.width = img_widthAll;
                    layoutParams_progress.rightMargin = screenWidth - img_widthAll;
                    video_rule_frame.setLayoutParams(layoutParams_progress);
                    txt_time.setText(msg.arg1 + ".0 s");
                } else {
                    // At 15 s or longer the frame spans the whole screen, i.e. MAX_TIME, and
                    // right_margin keeps its starting 0.
                    img_widthAll = screenWidth;
                    layoutParams_progress = (RelativeLayout.LayoutParams) video_rule_frame
                            .getLayoutParams();
                    layoutParams_progress.width = screenWidth;
                    video_rule_frame.setLayoutParams(layoutParams_progress);
                    txt_time.setText("15.0 s");
                }
            } else if (msg.what == MSG_COMPLETE_VIDOE_CUT) {

                disMissProgressDialog();
                ViewInject.toast("处理完成");
                // The next screen receives the transcoded file, the source path and
                // FROM_VIDEO_CUT; this screen then clears isStartCut and finishes.
                Intent intent = new Intent(aty, EditVideoActivity1.class);
                intent.putExtra("KEY_WORDS_VIDEO_TMP_PATH", outPutPath);
                intent.putExtra("media_url", mMediaUrl);
                intent.putExtra(FROM_VIDEO_CUT,true);
                startActivity(intent);
                isStartCut = false;
                finish();

            }

        }

    };


    /**
     * On a new thread, sends the duration first as message 2 so the frame is sized before
     * thumbnails arrive, then grabs one frame every second_Z seconds. length is in ms and
     * truncated to whole seconds, so 10900 ms counts as 10.
     */
    public void getBitmapsFromVideo(final String dataPath, final int length) {

        new Thread(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                Log.d("previewimg", "###########dataPath#############" + dataPath);
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(dataPath);
                int duration = length / 1000;
                int index = 0;
                Message message = handler.obtainMessage();
                message.what = 2;
                message.arg1 = duration;
                handler.sendMessage(message);
                // Sampling starts at second_Z, not 0, and stops once i passes the duration; with
                // second_Z 2.5 and a 10 s video the frames are at 2.5, 5, 7.5 and 10 s.
                for (float i = second_Z; i <= duration && !isThread; i += second_Z) {

                    // Seconds are scaled to microseconds for getFrameAtTime; OPTION_CLOSEST_SYNC
                    // returns the nearest sync frame, which can sit away from the exact time.
                    Bitmap bitmap = media.getFrameAtTime((long) (i * 1000 * 1000), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    String path = mPriviewImgDir + System.currentTimeMillis() + ".jpg";

                    // If a frame can't be grabbed or written, the exception is caught and index is
                    // not advanced, so the next message still carries the next free list position.
                    try {

                        FileOutputStream out = new FileOutputStream(path);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        out.close();
                        // The path goes to the UI thread, which adds it and tells the adapter.
                        Message message2 = handler.obtainMessage();
                        message2.what = 1;
                        message2.arg1 = index;
                        message2.obj = path;
                        handler.sendMessage(message2);
                        index++;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("temp", "########getBitmapsFromVideo Exception#########");
                    }


                }

            }
        }).start();
    }


    /**
     * Seeks to the selection's start, (Scroll_lenth + left_lenth) * pixel_to_second. It first
     * pauses, shows the cover image and cancels the pending stop runnable, so an old timer can't
     * pause a later playback.
     */
    final void sendVideo() {
        if (!video_new_cut_videoview.isShown()) {
            video_new_cut_videoview.setVisibility(View.VISIBLE);
        }
        if (video_new_cut_videoview.isPlaying()) {
            video_new_cut_videoview.pause();
        }
        if (!video_new_cut_img_bg.isShown()) {
            video_new_cut_img_bg.setVisibility(View.VISIBLE);
        }
        handler.removeCallbacks(runnable);
        video_new_cut_videoview.seekTo((int) ((Scroll_lenth + left_lenth) * pixel_to_second));
    }

    /**
     * Same steps as sendVideo() but seeks to a given pixel offset; the first thumbnail message
     * passes 60 dp, so the preview opens at second_Z.
     */
    final void sendVideo(int width) {
        if (!video_new_cut_videoview.isShown()) {
            video_new_cut_videoview.setVisibility(View.VISIBLE);
        }
        if (video_new_cut_videoview.isPlaying()) {
            video_new_cut_videoview.pause();
        }
        if (!video_new_cut_img_bg.isShown()) {
            video_new_cut_img_bg.setVisibility(View.VISIBLE);
        }
        handler.removeCallbacks(runnable);
        video_new_cut_videoview.seekTo((int) (width * pixel_to_second));
    }


    protected void widgetListener() {

        adapter.setOnClickListener(new VideoNewCutAdapter.MyItemClickListener() {

            @Override
            public void onItemClick(View view, int pos) {
                // When items are 60 dp wide, (pos + 1) item widths equals the thumbnail's capture
                // time: pos 0 on a 1080 px screen is 180 px, i.e. 2500 ms, the first sample.
                sendVideo((pos + 1) * view.getWidth());
            }
        });
        // A tap toggles playback. On start, the stop runnable is scheduled for the frame's
        // duration plus 500 ms, so a 720 px frame stops after about 10.5 s.
        relative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (video_new_cut_videoview.isPlaying()) {
                    video_new_cut_img_bg.setVisibility(View.VISIBLE);
                    video_new_cut_videoview.pause();
                    handler.removeCallbacks(runnable);
                } else {
                    video_new_cut_videoview.setVisibility(View.VISIBLE);
                    video_new_cut_img_bg.setVisibility(View.GONE);
                    video_new_cut_videoview.start();
                    layoutParams_progress = (RelativeLayout.LayoutParams) video_rule_frame
                            .getLayoutParams();
                    handler.postDelayed(runnable, (long) (layoutParams_progress.width * pixel_to_second) + 500L);
                }
            }
        });


        video_new_cut_txt_left.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN snapshots the frame and left-shade params, moves pass the distance
                // from DownX to LeftMoveLayout, and ACTION_UP seeks to the new start and clears
                // the params so stray moves do nothing until the next down.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        //当手指按下的时候
                        DownX = event.getRawX();
                        layoutParams_progress = (RelativeLayout.LayoutParams) video_rule_frame
                                .getLayoutParams();
                        layoutParams_yin = (RelativeLayout.LayoutParams) img_left
                                .getLayoutParams();
                        width_progress = layoutParams_progress.width;
                        Margin_progress = layoutParams_progress.leftMargin;
                        width1_progress = layoutParams_yin.width;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        LeftMoveLayout(event.getRawX() - DownX, event.getRawX());
                        break;
                    case MotionEvent.ACTION_UP:

                        sendVideo();
                        layoutParams_progress = null;
                        layoutParams_yin = null;

                        break;
                }

                return false;
            }
        });
        video_new_cut_txt_right.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Mirrors the left handle, but d is DownX minus the current X, so dragging left
                // shrinks the frame; release does no seek, since the start is unchanged.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //当手指按下的时候
                        DownX = event.getRawX();

                        layoutParams_progress = (RelativeLayout.LayoutParams) video_rule_frame
                                .getLayoutParams();
                        layoutParams_yin = (RelativeLayout.LayoutParams) img_right
                                .getLayoutParams();
                        width_progress = layoutParams_progress.width;
                        Margin_progress = layoutParams_progress.rightMargin;
                        width1_progress = layoutParams_yin.width;
                        break;
                    case MotionEvent.ACTION_MOVE:

                        RightMoveLayout(DownX - event.getRawX());
                        break;
                    case MotionEvent.ACTION_UP:
                        layoutParams_progress = null;
                        layoutParams_yin = null;

                        break;
                }

                return false;
            }
        });
        // When playback reaches the end, the cover comes back and the pending stop runnable is
        // dropped.
        video_new_cut_videoview
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        video_new_cut_img_bg.setVisibility(View.VISIBLE);
                        handler.removeCallbacks(runnable);
                    }
                });
        recyclerview_horizontal.setOnItemScrollChangeListener(new MyRecyclerView.OnItemScrollChangeListener() {
            @Override
            public void onChange(View view, int position) {


                // Scrolled pixels = item width * position - item left; e.g. 180 px items at
                // position 2 with left -40 give 400. Results at or below 0 are clamped to 0.
                Scroll_lenth = view.getWidth() * position - view.getLeft() ;
                if (Scroll_lenth <= 0) {
                    Scroll_lenth = 0;
                }
            }

            @Override
            public void onChangeState(int state) {

                // State 0 is RecyclerView's idle value, so the preview seeks to the selection's
                // new start once scrolling settles.
                if(state==0){
                    sendVideo();
                }

            }


        });

    }

    /**
     * Stop timer: shows the cover image and pauses playback. It is posted when playback starts and
     * removed on every pause, seek and completion.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (!video_new_cut_img_bg.isShown()) {
                video_new_cut_img_bg.setVisibility(View.VISIBLE);
            }
            if (video_new_cut_videoview.isPlaying()) {
                video_new_cut_videoview.pause();
            }
        }
    };

    /**
     * d > 0 means the handle moved left. The right margin must stay above right_margin and the
     * width above last_length. From width 720 and margin 360, d 100 gives width 620, right margin
     * 460, a shade 100 px wider and label round(86.1) / 10 = "8.6 s".
     */
    final void RightMoveLayout(float d) {


        if (layoutParams_progress != null && layoutParams_yin != null) {
            if (Margin_progress + (int) d > right_margin) {
                if (width_progress - (int) d > last_length) {
                    layoutParams_progress.width = width_progress
                            - (int) d;
                    layoutParams_progress.rightMargin = Margin_progress
                            + (int) d;
                    layoutParams_yin.width = width1_progress + (int) d;
                    txt_time
                            .setText((float) (Math.round(layoutParams_progress.width
                                    * pixel_to_second / 1000 * 10)) / 10 + " s");
                    video_rule_frame.setLayoutParams(layoutParams_progress);
                    img_right.setLayoutParams(layoutParams_yin);

                }
            }
        }

    }

    /**
     * d > 0 means the handle moved right. Width and left margin change in opposite directions, so
     * the right edge stays put. The margin must stay above 0 and the width above last_length. From
     * width 720, margin 0 and shade 0, d 100 gives width 620, margin 100 and left_lenth 100, a
     * start of about 1388 ms.
     */
    final void LeftMoveLayout(float d, float x1) {

        if (layoutParams_progress != null && layoutParams_yin != null) {
            if (Margin_progress + (int) d > 0) {
                if (width_progress - (int) d > last_length) {
                    layoutParams_progress.width = width_progress
                            - (int) d;
                    layoutParams_progress.leftMargin = Margin_progress
                            + (int) d;
                    layoutParams_yin.width = width1_progress + (int) d;
                    video_rule_frame.setLayoutParams(layoutParams_progress);
                    img_left.setLayoutParams(layoutParams_yin);
                    txt_time
                            .setText((float) (Math.round(layoutParams_progress.width
                                    * pixel_to_second / 1000 * 10)) / 10 + " s");
                    left_lenth = layoutParams_yin.width;
                }
            }
        }

    }

}
