// Stand-in for the android-transcoder fork's MediaFormatStrategy (net.mivivex.androidtranscoder.format, not served
// by any registry): the output formats for a transcode; null leaves a track as it is.
package net.mivivex.androidtranscoder.format;

import android.media.MediaFormat;

public interface MediaFormatStrategy {
    MediaFormat createVideoOutputFormat(MediaFormat inputFormat);

    MediaFormat createAudioOutputFormat(MediaFormat inputFormat);
}
