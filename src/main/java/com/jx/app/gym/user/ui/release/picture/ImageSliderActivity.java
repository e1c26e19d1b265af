/*
 * Shows a looping, center-cropped preview of the pictures passed in under "pic_path_list" on a
 * square SurfaceView, and on the next-step click encodes them into an MP4 for EditVideoActivity1.
 * The preview starts when the surface is created and stops when it is destroyed; both the preview
 * and the export scale pictures to mWidth x mHeight, which surfaceChanged overwrites. Export runs
 * on a worker thread, one frame per picture at one frame per PIC_TIME ms. The worker bumps a
 * shared AtomicInteger that a handler runnable polls each second to update the progress dialog.
 * The dialog must exist before export starts, because the completion runnable dismisses it.
 */
package com.jx.app.gym.user.ui.release.picture;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.release.record.EditVideoActivity1;
import com.jx.app.gym.utils.StoragePaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 视频图片剪切视图
 */
public class ImageSliderActivity extends MyBaseActivity implements SurfaceHolder.Callback {
    private final static String TAG = "ImageSliderActivity";
    /** 每张图片显示的毫秒数: 5 张正好是 15 秒 */
    private final static int PIC_TIME = 3000;
    private ProgressDialog progressDialog;

    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;

    private String mPreviewImgPath;
    private boolean mPreviwEnabled = false;

    private int mWidth;
    private int mHeight;

    private File previewImgFile;

    private String mOutputPath;
    private String mBackgoundMustPath;
    private List<String> mPathList = new ArrayList<String>();

    String selectedVideoPicModel = "SQUARE";
    private boolean take_for_other = false; //非玩家拍摄视频

    @BindView(id = R.id.next_step,click = true)
    private TextView next_step;
    @BindView(id = R.id.img_video_preview)
    private ImageView img_video_preview;
    @BindView(id = R.id.app_title_bar)
    private AppTitleBar app_title_bar;

    private boolean removeOriginalFile = false;
    private Object mGetProgreessObject = null;

    @SuppressWarnings("unchecked")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //設置輸出路徑
        mOutputPath = StoragePaths.getInstance().getVideoTmpDir() + File.separator + System.currentTimeMillis() + ".mp4";
        Intent intent = getIntent();
        // The caller must send a non-empty list; preview and progress divide by its size.
        mPathList = (List<String>) intent.getSerializableExtra("pic_path_list");
        for(String picPatah:mPathList){
        	Log.d("temp","#############picPatah#############"+picPatah);
        }

        // The surface starts as a screen-width square, and surfaceChanged later replaces both
        // values with the real surface size.
        mWidth = AppManager.getInstance().getScreenWidth();
        mHeight = mWidth;

        app_title_bar.setTitleText("预览");

        mSurfaceView = (SurfaceView) findViewById(R.id.surface_view);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);

        ViewGroup.LayoutParams params = mSurfaceView.getLayoutParams();
        params.width = mWidth;
        params.height = mWidth;
        mSurfaceView.setLayoutParams(params);

        Log.d(TAG, "ImageSliderActivity: onCreate done");

    }

    @Override
    protected void onStart(){
    	super.onStart();
 
    }

    private void preview() {
        mPreviwEnabled = true;
        mHandler.post(new Runnable() {
            int index = 0;
            @Override
            public void run() {
                if (!mPreviwEnabled) {
                    return;
                }
                // Cycles through the list with a counter taken modulo the size: with three
                // pictures it shows 0, 1, 2, 0, 1 and so on.
                mPreviewImgPath = mPathList.get(index++ % mPathList.size());
                // lockCanvas can return null while the surface is not ready; that tick then draws
                // nothing but still reschedules.
                Canvas canvas = mSurfaceHolder.lockCanvas();
                if (canvas != null) {
                    canvas.drawBitmap(loadFrame(mPreviewImgPath), 0, 0, null);
                    mSurfaceHolder.unlockCanvasAndPost(canvas);
                }
                // Reposts itself every PIC_TIME ms, so the loop runs until surfaceDestroyed clears
                // mPreviwEnabled and the next tick returns without reposting.
                mHandler.postDelayed(this, PIC_TIME);
            }
        });
    }

    /** 每张图片编码成一帧, 显示 PIC_TIME 毫秒 */
    private void export() {
        // Written by the encoder thread and read on the handler thread by setProgress, which is
        // why it is atomic.
        final AtomicInteger position = new AtomicInteger();
        startGetPosition(position);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                try {
                    SequenceEncoder encoder = SequenceEncoder.createWithFps(
                            NIOUtils.writableChannel(new File(mOutputPath)), Rational.R(1000, PIC_TIME));
                    for (String picPath : mPathList) {
                        encoder.encodeNativeFrame(toPicture(loadFrame(picPath)));
                        // Counts pictures already encoded, which the progress poll turns into a
                        // percentage.
                        position.incrementAndGet();
                    }
                    encoder.finish();
                    done = true;
                } catch (IOException e) {
                    Log.e(TAG, "export failed", e);
                }
                // The flag is copied into a final local so the posted runnable can read it.
                final boolean exported = done;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Polling stops before the dialog is dismissed, so a later tick cannot
                        // update a dismissed dialog.
                        mHandler.removeCallbacks(mProgressChecker);
                        progressDialog.dismiss();
                        if (!exported) {
                            ViewInject.toast("处理失败");
                            return;
                        }
                        Intent intent = new Intent(aty, EditVideoActivity1.class);
                        intent.putExtra("KEY_WORDS_VIDEO_TMP_PATH", mOutputPath);
                        intent.putExtra("PIC_VIDEO_STALY", selectedVideoPicModel);
                        intent.putExtra("KEYWORDS_EDITVIDEO_NEED_TAIL", true);
                        // Casts to long before multiplying; five pictures give 15000 ms.
                        intent.putExtra("KEYWORDS_EDITVIDEO_VIDEO_TIME", (long) mPathList.size() * PIC_TIME);
                        intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS", take_for_other);
                        intent.putExtra("KEY_WORDS_REMOVE_ORIGINAL_FILE", removeOriginalFile);
                        intent.putExtra("RECODERVIDEO_HEIGHT", mHeight);
                        intent.putExtra("RECODERVIDEO_WIDTH", mWidth);
                        skipActivity(aty, intent);
                    }
                });
            }
        }).start();
    }

    /** 图片居中裁成预览大小的正方形 */
    private Bitmap loadFrame(String picPath) {
        Bitmap picture = BitmapFactory.decodeFile(picPath);
        int side = Math.min(picture.getWidth(), picture.getHeight());
        // Center crop: a 4000x3000 picture gives side 3000 and offsets (500, 0), keeping the
        // middle square.
        Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
        // Scaled to the current surface size, so toPicture can read exactly mWidth x mHeight
        // pixels.
        return Bitmap.createScaledBitmap(square, mWidth, mHeight, true);
    }

    /** Bitmap 转成 jcodec 的 RGB Picture (每个分量减 128) */
    private Picture toPicture(Bitmap bitmap) {
        int[] argb = new int[mWidth * mHeight];
        // Uses mWidth as the row stride, which holds because loadFrame scaled the bitmap to that
        // width.
        bitmap.getPixels(argb, 0, mWidth, 0, 0, mWidth, mHeight);
        Picture picture = Picture.create(mWidth, mHeight, ColorSpace.RGB);
        byte[] rgb = picture.getPlaneData(0);
        for (int i = 0; i < argb.length; i++) {
            // Red, green and blue are taken from bits 16, 8 and 0 and interleaved three bytes per
            // pixel in plane 0; subtracting 128 maps 0..255 to -128..127, so 200 becomes 72.
            rgb[3 * i] = (byte) ((argb[i] >> 16 & 0xff) - 128);
            rgb[3 * i + 1] = (byte) ((argb[i] >> 8 & 0xff) - 128);
            rgb[3 * i + 2] = (byte) ((argb[i] & 0xff) - 128);
        }
        return picture;
    }

    /**
     * The counter is stored as Object, and setProgress casts it back to AtomicInteger; the first
     * poll comes one second after export starts.
     */
    private void startGetPosition(Object instance) {
    	mGetProgreessObject = instance;
    	mHandler.postDelayed(mProgressChecker, 1000);
    }

    // Polls the progress once a second
    final Runnable mProgressChecker = new Runnable() {
        @Override
        public void run() {
            setProgress();
            // Removing before reposting keeps at most one pending copy of this runnable in the
            // queue.
            mHandler.removeCallbacks(mProgressChecker);
            mHandler.postDelayed(mProgressChecker, 1000);
        }
    };

    final void setProgress() {
        // Integer arithmetic: two of five pictures done gives 200 / 5 = 40 percent.
        int percent = ((AtomicInteger) mGetProgreessObject).get() * 100 / mPathList.size();
        progressDialog.setMessage("处理中..." + percent + "%");
	}


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.next_step:
                // The dialog is created before export because export's completion runnable
                // dismisses it.
                progressDialog = ProgressDialog.show(aty, aty.getString(R.string.app_name), "处理中...");
                export();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(TAG, "surfaceCreated holder=" + holder);
        preview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d(TAG, "surfaceChanged fmt=" + format + " size=" + width + "x" + height + " holder=" + holder);

        // From here on these values drive frame scaling and the width and height passed to the
        // editor.
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(TAG, "surfaceDestroyed holder=" + holder);
        // Only sets the flag; the preview runnable sees it on its next tick and stops reposting.
        mPreviwEnabled = false;
        Log.d(TAG, "surfaceDestroyed complete");
    }

    /**
     * Recursively copies an asset folder into outPath; an empty asset path means the assets root.
     * outPath must end with a separator, because subfolder paths are built by appending the name
     * plus "/". A failed listing returns quietly, and each file's I/O error is printed while the
     * loop goes on.
     */
    private void copyAssets(String assetPath1, String outPath) {
        String filenames[] = null;
        try {
            filenames = getResources().getAssets().list(assetPath1);
            //获取assets目录下的所有文件及目录名
        } catch (IOException e1) {
            return;
        }
        File file = new File(outPath);
        // mkdirs also creates missing parent folders; if it fails, the error is only logged and
        // the copy still goes ahead.
        if (!file.exists() && !file.mkdirs()) {//如果文件夹不存在，则递归
            Log.e("--CopyAssets--", "cannot create directory.");
        }
        for (int i = 0; i < filenames.length; i++) {
            try {
                String fileName = filenames[i];
                // A name with a dot counts as a file; anything else counts as a folder and is
                // copied by recursion.
                if (fileName.contains(".")) {//判定为一个文件，而不是文件目录
                    File outFile = new File(file, fileName);
                    // An existing target is deleted first, so the copy replaces it.
                    if (outFile.exists()) {
                        outFile.delete();
                    }
                    InputStream in = null;
                    // At the assets root the name is opened without a leading folder and slash.
                    if (0 != assetPath1.length()) {
                        in = getAssets().open(assetPath1 + "/" + fileName);
                        //用输入流获取文件
                    } else {
                        in = getAssets().open(fileName);
                    }

                    OutputStream out = new FileOutputStream(outFile);

                    byte[] buf = new byte[1024];
                    int len;
                    // Copies in 1 KB chunks until read returns no more bytes.
                    while ((len = in.read(buf)) > 0) { //将输入流写入输出流
                        out.write(buf, 0, len);
                    }
                    in.close();
                    out.close();
                } else {
                    if (0 == assetPath1.length()) {
                        copyAssets(fileName, outPath + fileName + "/");
                    } else {
                        copyAssets(assetPath1 + "/" + fileName, outPath + fileName + "/");
                    }
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressWarnings("deprecation")
	@Override
    public void setRootView() {
        setContentView(R.layout.activity_image_slider);
    }

}
