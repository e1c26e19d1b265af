// Stand-in for ijkplayer's sample widget IjkVideoView (tv.danmaku.ijk.media.sample.widget.media, not served by any
// registry): a FrameLayout holding an android.widget.VideoView, with the preview image (loaded by
// Universal-Image-Loader) shown over it until the video is prepared. There is no background play service, so
// background play is never enabled and the app always stops and releases.
package tv.danmaku.ijk.media.sample.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class IjkVideoView extends FrameLayout {
    private final VideoView videoView;
    private final ImageView preview;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> preview.setVisibility(GONE));
    }

    public void setMediaController(GymMediaController controller) {
        videoView.setMediaController(controller);
    }

    public void setPreviewImagePath(String path) {
        preview.setVisibility(VISIBLE);
        if (path != null && ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().displayImage(path, preview);
        }
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
    }

    public void start() {
        videoView.start();
    }

    public void stopPlayback() {
        videoView.stopPlayback();
        preview.setVisibility(VISIBLE);
    }

    /** VideoView releases its player in stopPlayback(); this makes sure it is gone. */
    public void release(boolean clearTargetState) {
        // clearTargetState is ignored here; ijkplayer's view uses it to drop a pending start as
        // well.
        videoView.stopPlayback();
    }

    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    public void enterBackground() {
    }

    public void stopBackgroundPlay() {
    }
}
