/*
 * The constructor queries the file through a native call and throws RuntimeException on a negative
 * result; the getters only expose the stored values.
 */
package net.mivivex.androidtranscoder.ffmpegFilters;

public class VideoInfo {
    /**
     * No Java statement assigns these fields, so each getter returns whatever the native call left
     * in them, or the default zero.
     */
    private int Width;
    private int Height;
    private long Duration;
    private int Rotation;

    public VideoInfo(String filePath) {
        int ret = getVideoInfoInNative(filePath);
        if (ret < 0)
            throw new RuntimeException("getVideoInfoInNative failed.");
    }

    private native int getVideoInfoInNative(String filePath);

    public int getWidth() {
        return Width;
    }

    public int getHeight() {
        return Height;
    }

    public long getDuration() {
        return Duration;
    }

    public int getRotation() {
        return Rotation;
    }
}
