// Stand-in for the app's media controller among ijkplayer's sample widgets (tv.danmaku.ijk.media.sample.widget.media,
// not served by any registry): the platform's android.widget.MediaController.
package tv.danmaku.ijk.media.sample.widget.media;

import android.content.Context;
import android.widget.MediaController;

public class GymMediaController extends MediaController {

    public GymMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }
}
