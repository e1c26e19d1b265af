/*
 * Shows the image from "pic_path" and overlays one label per item in "pos_list". Filter types 2
 * and 3 first run a style filter over the bitmap in a background task, and the labels are added
 * once it returns; type 0 adds them at once. Items whose count is not TYPE_DEFAULT get a voice
 * icon and, when clicked, play the file in their content as raw 16 kHz mono 16-bit PCM through
 * AudioTrack. releaseBitmap is shared between initData and the filter task, which replaces it with
 * the filtered result.
 */
package com.jx.app.gym.user.ui.release.picture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jx.app.gym.model.GYMItemBean;
import com.jx.app.gym.thirdwidget.filter.ImageFilter;
import com.jx.app.gym.thirdwidget.filter.EffectImage;
import com.jx.app.gym.thirdwidget.filter.StyleThreeFilter;
import com.jx.app.gym.thirdwidget.filter.StyleTwoFilter;
import com.jx.app.gym.ui.widgets.CustomTextView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;

/**
 * 图片及文字
 */
public class PicReleaseActivity extends MyBaseActivity {

    Bitmap releaseBitmap;

    @BindView(id = R.id.release_img)
    ImageView release_img;
    private FrameLayout container;
    private LinearLayout txtContainer;
    List<GYMItemBean> mPicFaceTextList = new ArrayList<GYMItemBean>();
    private boolean isRecording = true;
    private boolean isPlaying = false;
    private int frequence = 16000;
    private int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    private int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;

    @Override
    public void initData() {
        super.initData();
        String path = getIntent().getStringExtra("pic_path");  //得到新生成的图片的路径
        // May be null; both overlay loops check for that before iterating.
        mPicFaceTextList = (List<GYMItemBean>) getIntent().getSerializableExtra("pos_list");
        if (null != path) {
            Log.d("guding", "###########if(null != data)#######");
            releaseBitmap = BitmapFactory.decodeFile(path);
            release_img.setImageBitmap(releaseBitmap);
        }

        // Only types 0, 2 and 3 are handled; any other value, such as 1, shows the plain image
        // with no labels.
        if (null != path) {
            Log.d("guding", "###########if(null != data)#######");
            release_img.setImageBitmap(releaseBitmap);
            int filter_type = getIntent().getIntExtra("filter_type", 0);
            ImageFilter filter = null;
            switch (filter_type) {
                case 0:
                    release_img.setImageBitmap(releaseBitmap);
                    if (mPicFaceTextList != null) {
                        Log.d("guding", "######mPicFaceTextList size####" + mPicFaceTextList.size());
                        for (GYMItemBean pft : mPicFaceTextList) {
                            Log.d("guding", "######pft.getRecordFilePath()#########" + pft.getContent());
                            applyTo(release_img, pft);
                        }
                    }
                    break;
                case 2:
                    filter = new StyleTwoFilter();
                    // Labels are added later in onPostExecute, on the filtered image.
                    new processImageTask(this, filter).execute();
                    break;
                case 3:
                    filter = new StyleThreeFilter();
                    new processImageTask(this, filter).execute();
                    break;
            }
        }
    }

    @SuppressLint("NewApi")
	private void applyTo(View target, final GYMItemBean pft) {
        // Each call makes a new FrameLayout and LinearLayout and overwrites these fields. With two
        // items, the second call finds the target inside the first container and wraps it again,
        // so the labels nest one level per item.
        container = new FrameLayout(this);
        txtContainer = new LinearLayout(this);
        Log.d("guding", "########applyTo##########");

        //get target layoutparams, detach from parent
        Log.d("BadgeView", "applyTo(View target)");
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        ViewParent parent = target.getParent();
        Log.d("BadgeView", "applyTo(View target)   else");
        ViewGroup group = (ViewGroup) parent;
        // The container takes the target's index and layout params, so sibling order and size in
        // the parent stay unchanged.
        int index = group.indexOfChild(target);
        group.removeView(target);

        //add container as target's replacement
        group.addView(container, index, lp);

        //add target to container
        container.addView(target);
        CustomTextView tv = new CustomTextView(this);

        // A TYPE_DEFAULT item becomes a plain padded text label; any other count makes a voice
        // label that plays the path in getContent.
        if (pft.getCount() == GYMItemBean.TYPE_DEFAULT) {
            tv.setText(pft.getTitle());
            tv.setTextSize(16);
            tv.setTextColor(this.getResources().getColor(R.color.white));
            tv.setPadding(30, 3, 30, 3);
        } else {
            tv.setTextColor(this.getResources().getColor(R.color.white));
            Drawable drawable = this.getResources().getDrawable(R.drawable.voice_level3);
            tv.setText(pft.getTitle());
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable, null, null, null);
            tv.setPadding(15, 5, 5, 5);

            // A final copy is needed so the click listener can pass the path to PlayTask.
            final String s = new String(pft.getContent());

            tv.setTag(s);
            tv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //播放音频文件
                    if (null != (String) v.getTag()) {
                        new PlayTask().execute(s);
                    }
                }
            });
        }

        LinearLayout.LayoutParams lltp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        txtContainer.addView(tv, lltp);
        container.addView(txtContainer);
        group.invalidate();
    }

    //回放音频文件
    class PlayTask extends AsyncTask<String, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            isPlaying = true;
            // getMinBufferSize returns bytes, and each 16-bit sample is two bytes, so bytes / 4
            // shorts is half the minimum buffer: 1280 bytes gives 320 shorts.
            int bufferSize = AudioTrack.getMinBufferSize(frequence, channelConfig, audioEncoding);
            short[] buffer = new short[bufferSize / 4];
            AudioTrack track = null;
            try {
                //定义输入流，将音频写入到AudioTrack类中，实现播放
                DataInputStream dis = new DataInputStream(new BufferedInputStream(new FileInputStream(new File(arg0[0]))));
                //实例AudioTrack
                track = new AudioTrack(AudioManager.STREAM_MUSIC, frequence, channelConfig, audioEncoding, bufferSize, AudioTrack.MODE_STREAM);
                //开始播放
                track.play();
                //由于AudioTrack播放的是流，所以我们需要一边播放一边读取
                while (isPlaying && dis.available() > 0) {
                    int i = 0;
                    while (dis.available() > 0 && i < buffer.length) {
                        // DataInputStream reads each sample as a big-endian short.
                        buffer[i] = dis.readShort();
                        i++;
                    }
                    // Always writes the full buffer length, even when fewer samples were read in
                    // the last pass.
                    track.write(buffer, 0, buffer.length);
                }
                //播放结束
                track.stop();
                dis.close();
            } catch (Exception e) {
            } finally {
                // Releasing in finally frees the native AudioTrack even when reading or playing
                // throws; exceptions are otherwise ignored.
                if (track != null) {
                    track.release();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

    }

    /**
     * Runs the chosen ImageFilter over releaseBitmap off the UI thread and returns the filtered
     * bitmap, or null if the filter throws.
     */
    public class processImageTask extends AsyncTask<Void, Void, Bitmap> {
        private ImageFilter filter;

        private Activity activity = null;

        public processImageTask(Activity activity, ImageFilter filter) {
            this.filter = filter;
            this.activity = activity;
            Log.d("guding", "########filter.getClass().toString()#######" + filter.getClass().toString());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {

            Bitmap result = null;
            EffectImage effectContext = null;

            try {
                try {
                    Bitmap workBitmap = releaseBitmap;
                    effectContext = new EffectImage(workBitmap);
                    if (filter != null) {
                        effectContext = filter.apply(effectContext);
                        effectContext.commit();
                    }
                    // This return leaves through the outer finally, which still runs its check.
                    return effectContext.getBitmap();
                } catch (Exception e) {
                    if (effectContext != null) {
                        if (effectContext.outputBitmap.isRecycled()) {
                            effectContext.outputBitmap.recycle();
                            effectContext.outputBitmap = null;
                            System.gc();
                        }
                    }
                }
            } finally {
                if (effectContext != null) {
                    if (effectContext.sourceBitmap.isRecycled()) {
                        effectContext.sourceBitmap.recycle();
                        effectContext.sourceBitmap = null;
                        System.gc();
                    }
                }
            }
            // Reached only after an exception, so it returns null.
            return result;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // On null the image stays unfiltered and no labels are added.
            if (result != null) {
                super.onPostExecute(result);
                // The filtered bitmap replaces the shared source.
                releaseBitmap = result;
                release_img.setImageBitmap(result);
                if (mPicFaceTextList != null) {
                    Log.d("guding", "######mPicFaceTextList size####" + mPicFaceTextList.size());
                    for (GYMItemBean pft : mPicFaceTextList) {
                        Log.d("guding", "######pft.getRecordFilePath()#########" + pft.getContent());
                        applyTo(release_img, pft);
                    }
                }
            }
        }
    }


    @SuppressWarnings("deprecation")
	@Override
    public void setRootView() {
        // Sets this page's layout; the release_img binding depends on this layout.
        setContentView(R.layout.activity_pic_release);
    }

}
