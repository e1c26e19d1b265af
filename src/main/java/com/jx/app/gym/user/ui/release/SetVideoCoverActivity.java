/*
 * Lets the user pick a video cover by dragging a marker over a strip of six frames taken from the
 * video. initData starts a background thread that extracts frames at 10% to 60% of the duration.
 * Each frame is posted to the main-thread handler, which appends it to bitmaps and to the strip.
 * onWindowFocusChanged computes the marker's drag range and six slot boundaries. Touches on the
 * strip pass through the gesture listener to seekTo, which moves the marker and stores the
 * matching frame in save_cover. Confirming saves that frame as a JPEG and returns it with its path
 * under result code 2.
 */
package com.jx.app.gym.user.ui.release;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.release.record.ReleaseItemMomentActivity;
import com.jx.app.gym.user.ui.widgets.SquareImageView;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.StoragePaths;
import com.umeng.socialize.utils.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetVideoCoverActivity extends MyBaseActivity {

    private AppTitleBar app_title_bar;
    private RelativeLayout rl_select_cover;
    private ImageView img_cover; // 封面
    private static LinearLayout ll_add_cover;
    private ImageView img_set_cover; // 设置封面

    private int iWidth;
    private int wWidth; // 宽度
    private int[] arrayWidth;
    private int tWidth;

    private static Context context;
    private RelativeLayout.LayoutParams lp;

    private String videoPath;

    private Bitmap save_cover;

    GestureDetector mGestureDetector;
    List<Bitmap> bitmaps;

    /**
     * Created on the main thread, so handleMessage runs there and may touch views. Messages arrive
     * in send order, so bitmaps index i-1 holds the i-th frame, which seekTo relies on. A null
     * frame from a failed decode is still appended, which keeps those indices aligned.
     */
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {

            bitmaps.add((Bitmap)msg.obj);

            addImgView((Bitmap) msg.obj);

        }
    };

    @Override
    public void initData() {
        super.initData();
        initView();
        initEvent();

        app_title_bar.setTitleText("设置封面");
        app_title_bar.setTitleRightImg(R.drawable.selector_confirm_right);
        videoPath = getIntent().getStringExtra("KEY_WORDS_VIDEO_PATH");
        context = SetVideoCoverActivity.this;
        // The caller's preview image fills the large view until a strip frame is selected.
        img_set_cover.setImageBitmap(BitmapUtils.loadScaledBitmap(getIntent().getStringExtra(
                "VIDEO_PREVIEW_PATH")
                ,SetVideoCoverActivity.this,360));
        // Must exist before the extraction thread starts posting to the handler and before seekTo
        // reads its size.
        bitmaps =new ArrayList<Bitmap>();
        //根据输入的视频文件路径获取被分割后的一系列（6张）图片
        getVideoThumbnail(videoPath);
        // seekTo mutates this same params object and reapplies it to move the marker.
        lp = (RelativeLayout.LayoutParams) img_cover.getLayoutParams();
        //手势识别监听器
        mGestureDetector = new GestureDetector(this, new CoverGestureListener());
        //获得当前屏幕的宽度
        wWidth =getWindowManager().getDefaultDisplay().getWidth();

    }

    private void initEvent() {

        app_title_bar.setOnClickListener(new TitleBarClickListener() {
            @Override
            public void onNextClicked() {
                confirmLabels();
            }

            @Override
            public void onBackClicked() {
                onBackPressed();
            }
        });
        rl_select_cover.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector != null && mGestureDetector.onTouchEvent(event);
            }
        });
    }

    private void initView() {

        app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
        rl_select_cover = (RelativeLayout) findViewById(R.id.rl_select_cover);
        img_cover = (ImageView) findViewById(R.id.img_cover);
        img_set_cover = (ImageView) findViewById(R.id.img_set_cover);
        ll_add_cover = (LinearLayout) findViewById(R.id.ll_add_cover);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // iWidth becomes the largest left margin for the marker, which is the screen width minus
        // the marker width.
        iWidth = img_cover.getWidth();
        iWidth = wWidth - iWidth;
        // With a 1080 screen and a 180 marker, iWidth is 900 and tWidth is 150. The six slots then
        // end at 150, 300, and so on up to 900, one slot per frame.
        tWidth = iWidth / 6;
        arrayWidth = new int[6];
        //这里存储的是6个图片所在的位置
        for (int i = 0; i < 6; i++) {
            //tWidth+tWidth*0=tWidth
            arrayWidth[i] = tWidth + tWidth * i;
        }
        // Picks the first frame once all six have arrived. Before that, seekTo returns early and
        // no cover is chosen.
        seekTo(0);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Centers the marker on x and clamps its left margin to the range 0 to iWidth. It then takes
     * the first slot whose end is at or beyond that margin and whose frame is non-null. With a 180
     * marker and the slots above, x = 400 gives a margin of 310; that passes 300 but not 450, so
     * the third frame is chosen.
     */
    private void seekTo(float x) {
        float position = 0;
        // Waits for all six frames, since arrayWidth indices map directly into bitmaps.
        if (bitmaps.size() < 6) {
            return;
        }
        position = x - img_cover.getWidth() / 2;
        position = (position < 0) ? 0 : position;
        position = (position > iWidth) ? iWidth : position;
        lp.leftMargin = (int) position;
        for (int i = 0; i < arrayWidth.length; i++) {
            // A null frame is skipped and the next slot's frame is used instead. If every
            // remaining frame is null, the marker still moves but save_cover and both images stay
            // unchanged.
            if (arrayWidth[i] >= position && bitmaps.get(i) != null) {
                Log.d("temp", "int i = 0; i < arrayWidth.length; i++" + i);
                img_cover.setImageBitmap(bitmaps.get(i));
                img_set_cover.setImageBitmap(bitmaps.get(i));
                save_cover = bitmaps.get(i);
                break;
            }
        }
        img_cover.setLayoutParams(lp);
    }

    /**
     * onDown returns true so the detector keeps delivering the scroll events of the same gesture.
     * Each scroll seeks to the finger's current x from e2.
     */
    private class CoverGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            seekTo(e.getX());
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            float currentX = e2.getX();
            seekTo(currentX);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    //根据输入的path，获取一系列的图片
    public void getVideoThumbnail(final String path){


        if(path!=null){

            new Thread(new Runnable() {
                @Override
                public void run() {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(path);
                        //视频时长
                        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // The duration is in milliseconds. A tenth of it, times i, times 1000 for
                        // microseconds, places the frames at 10% to 60% of the video. For 20000
                        // ms, frames come from 2 s, 4 s, and so on up to 12 s. A missing or
                        // non-numeric duration throws NumberFormatException, which is an
                        // IllegalArgumentException and is caught below, so no frames are sent.
                        int videoTime = Integer.valueOf(time)/10;

                        //取6帧，每帧作为一个图片
                        for (int i = 1; i <= 6; i++) {
                            Bitmap bitmap = retriever.getFrameAtTime(i*videoTime*1000,
                                    MediaMetadataRetriever.OPTION_CLOSEST);  // 按时间取帧

                            //发送message
                            Message message = handler.obtainMessage();

                            message.arg2 = i;
                            message.obj = bitmap;

                            handler.sendMessage(message);
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                    } finally {
                        try {
                            // Runs whether extraction finished or threw, so the retriever is
                            // always released.
                            retriever.release();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }).start();



        }

    }



    //添加一张缩略图
    public void addImgView(Bitmap bitmap) {

        SquareImageView iv = new SquareImageView(this);
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Equal weight spreads the thumbnails evenly across the strip's width.
        para.weight =1f;
        iv.setLayoutParams(para);

        iv.setImageBitmap(bitmap);

        ll_add_cover.addView(iv);
    }

    @Override
    public void setRootView() {

        setContentView(R.layout.activity_set_video_cover);

    }

    final void confirmLabels() {

        StoragePaths storagePaths = StoragePaths.getInstance();

        String dir = storagePaths.getVideoPreviewDir();
        // The timestamp gives each saved cover its own file in the preview directory.
        String name = String.valueOf(System.currentTimeMillis());
        final String tempPath = dir + File.separator +name+ ".jpeg";

        // Without a touch on the strip, the first available frame is taken as the cover.
        if (save_cover == null) {
            seekTo(0);
            // If fewer than six frames have arrived, or every frame is null, confirming does
            // nothing and the screen stays open.
            if (save_cover == null) {
                return;
            }
        }

        BitmapUtils.saveBitmap(save_cover, tempPath);

        Intent in = new Intent(aty, ReleaseItemMomentActivity.class);
        // The bitmap itself travels in the intent alongside the path of the saved copy.
        in.putExtra("bitmap", save_cover);
        in.putExtra("VIDEO_PREVIEW_PATH", tempPath);
        android.util.Log.d("temp", "#####SetVideoCoverActivity#######" + tempPath);
        android.util.Log.d("temp","#####SetVideoCoverActivity#######"+save_cover);
        // Returns result code 2 with both extras, then closes the screen.
        setResult(2, in);
        finish();
    }
}
