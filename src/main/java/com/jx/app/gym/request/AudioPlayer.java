/*
 * Plays one Speex voice clip. It uses the local file when present, otherwise a copy in the audio
 * temporary directory, which is downloaded with KJHttp first when missing. Playback goes through
 * the static currentPlayer, which all instances share, so building a new AudioPlayer stops
 * whatever clip is playing. The static latest field and the playing flag are read by the download
 * callback to decide whether a finished download should still start playback. Call setCallback
 * before play so the listener is attached to the new SpeexPlayer.
 */
package com.jx.app.gym.request;

import android.util.Log;

import com.jx.app.gym.utils.StoragePaths;

import java.io.File;

public class AudioPlayer {

    public static final int STATE_PLAYING = 1;
    public static final int STATE_STOPPED = 0;
    /**
     * Shared by every instance and replaced by each playback start, so stop() and the constructor
     * halt whichever clip is current, even one started by another AudioPlayer.
     */
    public static com.gauss.recorder.SpeexPlayer currentPlayer = null;
    public static boolean enabled = true;
    /**
     * The AudioPlayer made last; a download of an earlier one does not start playing.
     */
    static AudioPlayer latest;
    com.gauss.recorder.SpeexPlayer.PlayListener callback;
    private File recordDir;
    /**
     * Temporary-directory path of the clip, set by play() and read by the download callback to
     * open the finished file.
     */
    String filePath;
    private String localPath;
    private String remoteUrl;
    private boolean playing = false;
    private ProgressListener listener;

    org.kymjs.kjframe.KJHttp mKjh = new org.kymjs.kjframe.KJHttp();
    org.kymjs.kjframe.http.HttpCallBack downloadCallback = new AudioDownloadCallback(this);


    /**
     * Stopping the current player here, before anything else, ends the previous clip as soon as a
     * new one is prepared; then this instance becomes latest.
     */
    public AudioPlayer(String localPath, String remoteUrl) {
        if (currentPlayer != null) {
            currentPlayer.stopPlay(true);
        }
        this.localPath = localPath;
        this.remoteUrl = remoteUrl;
        enabled = true;
        latest = this;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }
    /**
     * Attached only when a SpeexPlayer is created, so setting it after playback has started has no
     * effect on that clip.
     */
    public void setCallback(com.gauss.recorder.SpeexPlayer.PlayListener callback){
        this.callback = callback;
    }
    public void play() {
        // With a null localPath nothing happens and playing stays false.
        if (localPath != null) {
            playing = true;
            String filePath1 = null;
            if (remoteUrl != null) {
                String[] s = remoteUrl.split("/");
                filePath1 = s[s.length - 1];
            }
            playing = true;

            recordDir = new File(StoragePaths.getInstance().getAudioTmpDir());
            if (!recordDir.exists() && !recordDir.isDirectory()) {
                Log.d("filedir", "####   录音文件目录 不存在######");
                recordDir.mkdirs();
            }
            filePath = StoragePaths.getInstance().getAudioTmpDir() + File.separator + filePath1;
            // The local file is played when it exists; otherwise the copy at filePath in the
            // temporary directory is used, and it is downloaded when missing.
            String playPath = new File(localPath).exists() ? localPath : filePath;
            if (! new File(playPath).exists()) {
                Log.d("record", "#### mKjh.download##########");
                Log.d("audio", "########!audioFile.exists()##########");
                // download first; playback starts in the download callback
                mKjh.download(filePath, remoteUrl, downloadCallback);

            } else {
                Log.d("record", "#### new SpeexPlayer(audiofilePath)########");
                currentPlayer = new com.gauss.recorder.SpeexPlayer(playPath);
                if(callback!=null){
                    currentPlayer.setPlayListener(callback);
                }
                currentPlayer.startPlay();
            }
        }

    }

    /**
     * Clearing playing also stops a pending download from starting playback, because the download
     * callback checks isPlaying.
     */
    public void stop() {
        playing = false;
        if (currentPlayer != null) {
            currentPlayer.stopPlay(true);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public static interface ProgressListener {
        public void onProgress(int progress);
    }
}
