package com.jx.app.gym.user.ui.release.picture;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.jx.app.gym.utils.StoragePaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;

/**
 * 视频图片剪切视图
 */
public class ImageSliderActivity extends MyBaseActivity implements SurfaceHolder.Callback {
    /**
     * Activity that shows a square SurfaceView preview for a list of picture paths and starts
     * export when the next-step button is tapped.
     */
    private final static String TAG = "ImageSliderActivity";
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
        // The caller must pass "pic_path_list"; if it is absent this is null and the loop below
        // throws.
        mPathList = (List<String>) intent.getSerializableExtra("pic_path_list");
        for(String picPatah:mPathList){
        	Log.d("temp","#############picPatah#############"+picPatah);
        }

        mWidth = AppManager.getInstance().getScreenWidth();
        // Height is set equal to width, so the preview starts as a square of screen width.
        mHeight = mWidth;

        app_title_bar.setTitleText("预览");

        mSurfaceView = (SurfaceView) findViewById(R.id.surface_view);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);

        // Both sides are forced to the screen width so the surface is square whatever the layout
        // declares.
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
    }

    private void export() {
    }

    /**
     * Keeps the object to poll and starts the first check one second from now.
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
            // Removing pending copies before reposting keeps only one check queued, so polling
            // stays at one per second.
            mHandler.removeCallbacks(mProgressChecker);
            mHandler.postDelayed(mProgressChecker, 1000);
        }
    };

    final void setProgress() {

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

        // Replaces the square size from onCreate with the size the surface actually got.
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(TAG, "surfaceDestroyed holder=" + holder);
        Log.d(TAG, "surfaceDestroyed complete");
    }

    /**
     * Recursively copies an assets folder into outPath; an empty assetPath1 means the assets root.
     */
    private void copyAssets(String assetPath1, String outPath) {
        String filenames[] = null;
        try {
            filenames = getResources().getAssets().list(assetPath1);
            //获取assets目录下的所有文件及目录名
        } catch (IOException e1) {
            // If the folder cannot be listed, nothing is copied.
            return;
        }
        File file = new File(outPath);
        if (!file.exists() && !file.mkdirs()) {//如果文件夹不存在，则递归
            Log.e("--CopyAssets--", "cannot create directory.");
        }
        for (int i = 0; i < filenames.length; i++) {
            try {
                String fileName = filenames[i];
                // Names with a dot are copied as files and names without one are treated as
                // folders, so a file without an extension is recursed into instead of copied.
                if (fileName.contains(".")) {//判定为一个文件，而不是文件目录
                    File outFile = new File(file, fileName);
                    // An existing file is deleted first so the copy replaces it.
                    if (outFile.exists()) {
                        outFile.delete();
                    }
                    InputStream in = null;
                    if (0 != assetPath1.length()) {
                        in = getAssets().open(assetPath1 + "/" + fileName);
                        //用输入流获取文件
                    } else {
                        in = getAssets().open(fileName);
                    }

                    OutputStream out = new FileOutputStream(outFile);

                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) > 0) { //将输入流写入输出流
                        out.write(buf, 0, len);
                    }
                    in.close();
                    out.close();
                } else {
                    if (0 == assetPath1.length()) {
                        // outPath is joined without a separator, so it must already end in "/" for
                        // nested folders to land inside it.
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
