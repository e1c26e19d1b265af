// Stand-in for the gauss Speex recorder's player (com.gauss.recorder, obfuscated `d`; not served by any
// registry). Plays a voice file, as SpeexRecorder writes it, through android.media.MediaPlayer; the listener
// hears startPlay when playback begins and playOver (milliseconds played) when it ends, fails or is stopped.
package com.gauss.recorder;

import android.media.MediaPlayer;

public class SpeexPlayer {

    public interface PlayListener {
        void startPlay();

        void playOver(int timeMillis);
    }

    private final String filePath;
    private MediaPlayer player;
    private PlayListener listener;

    public SpeexPlayer(String filePath) {
        this.filePath = filePath;
    }

    public void setPlayListener(PlayListener listener) {
        this.listener = listener;
    }

    public void startPlay() {
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> finish());
        player.setOnErrorListener((mp, what, extra) -> {
            finish();
            return true;
        });
        try {
            player.setDataSource(filePath);
            player.prepare();
            player.start();
        } catch (Exception e) {
            finish();
            return;
        }
        if (listener != null) listener.startPlay();
    }

    /** Stops playback; with notifyOver the listener hears playOver. */
    public void stopPlay(boolean notifyOver) {
        if (!notifyOver) listener = null;
        finish();
    }

    private void finish() {
        MediaPlayer mp = player;
        if (mp == null) return;
        player = null;
        int played = 0;
        try {
            played = mp.getCurrentPosition();
        } catch (IllegalStateException e) {
            // never prepared
        }
        mp.release();
        if (listener != null) listener.playOver(played);
    }
}
