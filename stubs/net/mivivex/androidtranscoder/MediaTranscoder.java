// Stand-in for the android-transcoder fork's MediaTranscoder (net.mivivex.androidtranscoder, not served by any
// registry). The fork ran the filter's ffmpeg effects natively; this copies the filter's cut range of the input MP4
// (from the key frame before its start) into its output file with jcodec's MP4 demuxer and muxer, in pure Java and
// without re-encoding: no crop, 480x480 scaling, logo, name, theme or music. Progress (0 to 1) and the outcome reach
// the listener on the main thread; cancelling the returned Future reports onTranscodeCanceled.
package net.mivivex.androidtranscoder;

import android.os.Handler;
import android.os.Looper;

import net.mivivex.androidtranscoder.ffmpegFilters.VideoFilter;

import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.SeekableDemuxerTrack;
import org.jcodec.common.TrackType;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.Packet;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.jcodec.containers.mp4.muxer.MP4Muxer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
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
        SeekableByteChannel in = NIOUtils.readableChannel(new File(filter.InFilePath));
        SeekableByteChannel out = NIOUtils.writableChannel(new File(filter.OutFilePath));
        try {
            MP4Demuxer demuxer = MP4Demuxer.createMP4Demuxer(in);
            MP4Muxer muxer = MP4Muxer.createMP4MuxerToChannel(out);
            // Video first: the audio then starts from the video's key frame, so the two stay together.
            List<DemuxerTrack> tracks = new ArrayList<>(demuxer.getVideoTracks());
            tracks.addAll(demuxer.getAudioTracks());
            double from = filter.CutTime != null ? filter.CutTime.StartTimeMs / 1e6 : 0;
            int reported = -1;
            for (int i = 0; i < tracks.size(); i++) {
                SeekableDemuxerTrack track = (SeekableDemuxerTrack) tracks.get(i);
                DemuxerTrackMeta meta = track.getMeta();
                MuxerTrack copy = meta.getType() == TrackType.VIDEO
                        ? muxer.addVideoTrack(meta.getCodec(), meta.getVideoCodecMeta())
                        : muxer.addAudioTrack(meta.getCodec(), meta.getAudioCodecMeta());
                double end = Math.min(meta.getTotalDuration(), filter.CutTime != null ? filter.CutTime.EndTimeMs / 1e6 : Double.MAX_VALUE);
                track.seek(from);
                int key = 0; // the key frame before the start
                for (int frame : meta.getSeekFrames()) if (frame <= track.getCurFrame()) key = frame;
                track.gotoFrame(key);
                long base = -1;
                for (Packet packet; (packet = track.nextFrame()) != null && packet.getPtsD() <= end; ) {
                    if (Thread.interrupted()) throw new InterruptedException();
                    if (base < 0) {
                        base = packet.getPts();
                        from = Math.min(from, packet.getPtsD());
                    }
                    final double progress = (i + (end > from ? Math.min(1, (packet.getPtsD() - from) / (end - from)) : 1)) / tracks.size();
                    packet.setPts(packet.getPts() - base);
                    copy.addFrame(packet);
                    if ((int) (progress * 100) != reported) {
                        reported = (int) (progress * 100);
                        main.post(() -> listener.onTranscodeProgress(progress));
                    }
                }
            }
            muxer.finish();
        } finally {
            in.close();
            out.close();
        }
    }
}
