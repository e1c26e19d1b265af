// Stand-in for the android-transcoder fork's MediaTranscoder (net.mivivex.androidtranscoder, not served by any
// registry). The fork ran the filter's ffmpeg effects natively; this copies the filter's cut range of the input
// into its output file with the platform's MediaExtractor and MediaMuxer, without re-encoding: no crop, 480x480
// scaling, logo, name, theme or music. Progress (0 to 1) and the outcome reach the listener on the main thread;
// cancelling the returned Future reports onTranscodeCanceled.
package net.mivivex.androidtranscoder;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import net.mivivex.androidtranscoder.ffmpegFilters.VideoFilter;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MediaTranscoder {
    private static final MediaTranscoder INSTANCE = new MediaTranscoder();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface Listener {
        void onTranscodeProgress(double progress);

        void onTranscodeCompleted();

        void onTranscodeCanceled();

        void onTranscodeFailed(Exception exception);
    }

    public static MediaTranscoder getInstance() {
        return INSTANCE;
    }

    public Future<Void> transcodeVideo(final VideoFilter filter, final Listener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        return executor.submit(() -> {
            try {
                cut(filter, listener, main);
                main.post(listener::onTranscodeCompleted);
            } catch (InterruptedException e) {
                main.post(listener::onTranscodeCanceled);
            } catch (Exception e) {
                main.post(() -> listener.onTranscodeFailed(e));
            }
            return null;
        });
    }

    private static void cut(VideoFilter filter, Listener listener, Handler main) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            if (filter.InFilePath != null) extractor.setDataSource(filter.InFilePath);
            else extractor.setDataSource(filter.InFileDescriptor);
            muxer = new MediaMuxer(filter.OutFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            int bufferSize = 1 << 20;
            long end = filter.CutTime != null ? filter.CutTime.EndTimeMs : Long.MAX_VALUE, duration = 0;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                tracks[i] = -1;
                if (mime == null || !(mime.startsWith("video/") || mime.startsWith("audio/"))) continue;
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
                }
                if (mime.startsWith("video/") && format.containsKey("rotation-degrees")) {
                    muxer.setOrientationHint(format.getInteger("rotation-degrees"));
                }
            }
            if (duration > 0) end = Math.min(end, duration);
            long start = filter.CutTime != null ? filter.CutTime.StartTimeMs : 0, base = -1;
            extractor.seekTo(start, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int reported = -1;
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                if (Thread.interrupted()) throw new InterruptedException();
                long time = extractor.getSampleTime();
                if (time > end) break;
                if (base < 0) base = time;
                info.offset = 0;
                info.presentationTimeUs = Math.max(0, time - base);
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                final double progress = end > base ? Math.min(1, (double) (time - base) / (end - base)) : 1;
                if ((int) (progress * 100) != reported) {
                    reported = (int) (progress * 100);
                    main.post(() -> listener.onTranscodeProgress(progress));
                }
                extractor.advance();
            }
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) muxer.release();
        }
    }
}
