// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player, not served by any registry): plays through
// android.media.MediaPlayer. Like ijkplayer it forgives calls made in the wrong state (pause or stop before a
// source is set), and start() while preparing starts playback once prepared. There is no native library to load
// or profile.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    private static final int ERROR = -1, IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3, STARTED = 4,
            PAUSED = 5, STOPPED = 6, RELEASED = 7;

    private final MediaPlayer player = new MediaPlayer();
    private int state = IDLE;
    private boolean startWhenPrepared;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnSeekCompleteListener onSeekComplete;
    private OnVideoSizeChangedListener onVideoSizeChanged;

    public IjkMediaPlayer() {
        player.setOnPreparedListener(mp -> {
            state = PREPARED;
            if (onPrepared != null) onPrepared.onPrepared(this);
            if (startWhenPrepared) start();
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletion != null) onCompletion.onCompletion(this);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            state = ERROR;
            return onError != null && onError.onError(this, what, extra);
        });
        player.setOnInfoListener((mp, what, extra) -> onInfo != null && onInfo.onInfo(this, what, extra));
        player.setOnSeekCompleteListener(mp -> {
            if (onSeekComplete != null) onSeekComplete.onSeekComplete(this);
        });
        // sarNum and sarDen are always 1 here, because android.media.MediaPlayer reports no sample
        // aspect ratio, whereas ijkplayer passes the stream's own ratio; a listener that scales by
        // sarNum/sarDen therefore always treats pixels as square.
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (onVideoSizeChanged != null) onVideoSizeChanged.onVideoSizeChanged(this, width, height, 1, 1);
        });
    }

    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
        state = INITIALIZED;
    }

    public void setDisplay(SurfaceHolder holder) {
        if (state != RELEASED) player.setDisplay(holder);
    }

    public void prepareAsync() {
        if (state == INITIALIZED || state == STOPPED) {
            state = PREPARING;
            player.prepareAsync();
        }
    }

    public void start() {
        if (state >= PREPARED && state <= PAUSED) {
            player.start();
            state = STARTED;
        } else if (state == INITIALIZED || state == PREPARING) {
            startWhenPrepared = true;
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (state == STARTED) {
            player.pause();
            state = PAUSED;
        }
    }

    public void stop() {
        startWhenPrepared = false;
        if (state >= PREPARED && state <= PAUSED) {
            player.stop();
            state = STOPPED;
        }
    }

    public void reset() {
        if (state == RELEASED) return;
        player.reset();
        state = IDLE;
        startWhenPrepared = false;
    }

    public void release() {
        if (state == RELEASED) return;
        player.release();
        state = RELEASED;
    }

    public boolean isPlaying() {
        return state == STARTED && player.isPlaying();
    }

    /** True while a prepared source can be (re)started. */
    public boolean isPlayable() {
        return state >= PREPARED && state <= PAUSED;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChanged = listener;
    }
}
