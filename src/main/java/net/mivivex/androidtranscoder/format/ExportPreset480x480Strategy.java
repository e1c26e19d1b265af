/*
 * Builds an H.264 (AVC) encoder output format that turns any video whose shorter side is at least
 * 480 pixels into 480x480 at the configured bit rate, 25 fps, Baseline profile and Level 3. The
 * color format comes from the first encoder that lists AVC (selectCodec). From that encoder's
 * advertised formats, selectColorFormat uses isRecognizedFormat to pick from the one or two planar
 * or semi-planar YUV 4:2:0 formats this class accepts. Audio gets no format.
 */
package net.mivivex.androidtranscoder.format;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;

import java.util.Vector;

/**
 * Target video is 480x480.
 */
class ExportPreset480x480Strategy implements MediaFormatStrategy {
    private static final String TAG = "480x480FormatStrategy";
    private static final int SHORTER_LENGTH = 480;
    private static final int LONGER_LENGTH = 480;
    private static final int DEFAULT_BITRATE = 1500000;
    /**
     * Bit rate written to KEY_BIT_RATE; it is 1500000 unless another value is passed to the
     * constructor, which does not validate it.
     */
    private final int mBitRate;

    public ExportPreset480x480Strategy() {
        mBitRate = DEFAULT_BITRATE;
    }

    /**
     * @param bitRate The bit rate for Output file.
     */
    public ExportPreset480x480Strategy(int bitRate) {
        mBitRate = bitRate;
    }

    @Override
    public MediaFormat createVideoOutputFormat(MediaFormat inputFormat) {
        final int inputWidth = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
        final int inputHeight = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
        int shorter;
        // The smaller side decides whether the video is encoded: 1920x1080 gives 1080 and is
        // encoded, while 640x360 gives 360 and returns null.
        shorter = inputWidth >= inputHeight ? inputHeight : inputWidth;
        if (shorter < SHORTER_LENGTH) {
            Log.d(TAG, "This video is less than 480, pass-through. (" + inputWidth + "x" + inputHeight + ")");
            return null;
        }

        // Since target is square, 480x480.
        int outWidth = SHORTER_LENGTH;
        int outHeight = LONGER_LENGTH;

        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, outWidth, outHeight);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
        // KEY_I_FRAME_INTERVAL is in seconds, so at 25 fps a key frame is requested about every 75
        // frames.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3);

        // Use chosen color format.
        int outColorFmt;
        // If no encoder lists AVC, selectCodec returns null and that null is passed straight to
        // selectColorFormat.
        MediaCodecInfo codecInfo = selectCodec(MediaFormat.MIMETYPE_VIDEO_AVC);
        outColorFmt = selectColorFormat(codecInfo, MediaFormat.MIMETYPE_VIDEO_AVC);

        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, outColorFmt);
        format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
        format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel3);
        return format;
    }

    @Override
    public MediaFormat createAudioOutputFormat(MediaFormat inputFormat) {
        // Returns null for every input, so this strategy produces no audio output format.
        return null;
    }

    // Get color format.
    private static int selectColorFormat(MediaCodecInfo codecInfo, String mimeType) {
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
        Vector<Integer> colorFormatArray = new Vector<Integer>();
        int ret;

        for (int i = 0; i < capabilities.colorFormats.length; i++) {
            int colorFormat = capabilities.colorFormats[i];
            if (isRecognizedFormat(colorFormat)) {
                Log.v(TAG, "recognized colorFormat =" + colorFormat);
                colorFormatArray.add(colorFormat);
            }
        }
        Log.v(TAG, "colorFormatArray.size() =" + colorFormatArray.size());
        // Only one or two recognized entries are accepted: a single entry is used as-is, and two
        // select the semi-planar format. Zero entries, or more than two (for example a repeated
        // entry), throw.
        switch (colorFormatArray.size()) {
            case 1: {
                ret = colorFormatArray.get(0);
                Log.v(TAG, "use color format: " + ret);
                break;
            }
            case 2: {
                ret = 21;	// Both supported: use COLOR_FormatYUV420SemiPlanar.
                Log.v(TAG, "use color format:" + ret);
                break;
            }
            default:
                throw new RuntimeException("selectColorFormat error.");
        }
        return ret;
    }

    /**
     * Checks whether a color format is supported by this code:
     * COLOR_FormatYUV420Planar or COLOR_FormatYUV420SemiPlanar.
     *
     * @param colorFormat color format to check
     * @return true if this is one of the supported color formats
     */
    private static boolean isRecognizedFormat(int colorFormat) {
        switch (colorFormat) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns the first encoder, in MediaCodecList order, whose supported types match mimeType
     * ignoring case, or null when none does; decoders are skipped.
     */
    static private MediaCodecInfo selectCodec(String mimeType) {
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.isEncoder()) {
                String[] types = codecInfo.getSupportedTypes();
                for (int j = 0; j < types.length; j++) {
                    if (types[j].equalsIgnoreCase(mimeType)) {
                        return codecInfo;
                    }
                }
            }
        }
        return null;
    }
}
