/*
 * Builds text and voice bubbles inside a RelativeLayout and owns the playback state the voice
 * package shares. Each voice bubble carries its clip path as its tag and has a VoiceClickListener.
 * That listener, RecordListener, the playback listeners and AnimationHandler read and write this
 * object's fields directly, such as currentView, audioPath, recorder and the static isPlaying
 * flag.
 */
package com.jx.app.gym.user.ui.voice;

import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.CustomTextView;
import com.jx.app.gym.user.R;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.KJHttp;

/**
 * Description: 显示和输入框中语音文件生成db语音播放
 */
public class VoicePlayer {
    protected CustomTextView currentView;
    /**
     * Index of the next animation frame, 0 to 2, advanced by AnimationHandler.
     */
    int animFrame;
    String audioPath;

    private final int STATE_IDLE = 0x00;
    private final int STATE_PLAYING = 0x01;

    com.gauss.recorder.SpeexPlayer recorder;
    KJHttp downloader = new KJHttp();

    private int sampleRate = 16000;
    private int channels = 2;
    private int sampleBits = AudioFormat.ENCODING_PCM_16BIT;
    private int recordState = 0;

    /**
     * Built with Handler's no-argument constructor, so a VoicePlayer must be created on a thread
     * with a Looper, normally the UI thread.
     */
    Handler animHandler = new AnimationHandler(this);
    HttpCallBack recordCallback = new RecordListener(this);
    /**
     * Static, so one flag covers every VoicePlayer: while any clip plays, a click on any bubble
     * takes the stop branch.
     */
    public static boolean isPlaying = false;


    /**
     * 添加文本
     */
    public void addTextView(RelativeLayout voiceCacheLayout, String text, int left, int top, int width, int height) {

        CustomTextView h = new CustomTextView(AppManager.getInstance());
        h.setTextSize(12);
        h.setTextColor(AppManager.getInstance().getResources().getColor(R.color.white));
        h.setBackgroundDrawable(AppManager.getInstance().getResources().getDrawable(R.drawable.face_text_bg));
        h.setPadding(30, 3, 30, 3);
        h.setText(text);
        voiceCacheLayout.addView(h);

        // The cast holds because addView gave the child RelativeLayout params; margins set after
        // adding place the label at left and top.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) h.getLayoutParams();
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        voiceCacheLayout.setVisibility(View.VISIBLE);
        voiceCacheLayout.getLayoutParams().width = width;
        voiceCacheLayout.getLayoutParams().height = height;
    }


    /**
     * 添加语音
     */
    public void addVoiceView(RelativeLayout voiceCacheLayout, int left, int top, int width, int height, String audioPath, long length, String voiceTitle) {
        final CustomTextView h = new CustomTextView(AppManager.getInstance());
        h.setTextColor(AppManager.getInstance().getResources().getColor(R.color.white));
        h.setTextSize(12);
        h.setBackgroundDrawable(AppManager.getInstance().getResources().getDrawable(R.drawable.face_text_bg));
        Drawable drawable = AppManager.getInstance().getResources().getDrawable(R.drawable.icon_voice_playing3);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        h.setCompoundDrawables(drawable, null, null, null);

        h.setPadding(15, 5, 15, 5);
        h.setCompoundDrawablePadding(15);
        // Shows the length followed by a double quote; e.g. a length of 12 displays as 12".
        h.setText(length + "\"");

        // VoiceClickListener reads this tag to find the clip name and the download source.
        h.setTag(audioPath);
        h.setOnClickListener(new VoiceClickListener(this));

        voiceCacheLayout.addView(h);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) h.getLayoutParams();
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        voiceCacheLayout.setVisibility(View.VISIBLE);
        voiceCacheLayout.getLayoutParams().width = width;
        voiceCacheLayout.getLayoutParams().height = height;
    }


}
