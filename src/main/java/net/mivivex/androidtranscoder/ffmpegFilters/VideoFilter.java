/*
 * Mutable settings object for a video filter job. The filter type is fixed at construction from
 * the int constants, and every other setting is a public field with a matching setter: input and
 * output paths or descriptors, output format strategy, cut time, position and size, logo,
 * user-name and font files, and color format. Loading the class first loads the native libraries
 * in the static block, and no method here runs a filter or checks the fields.
 */
package net.mivivex.androidtranscoder.ffmpegFilters;

import java.io.FileDescriptor;

import net.mivivex.androidtranscoder.format.MediaFormatStrategy;

public class VideoFilter {
    static {
        System.loadLibrary("freetype");
        System.loadLibrary("swresample");
        System.loadLibrary("avcodec");
        System.loadLibrary("avformat");
        System.loadLibrary("postproc");
        System.loadLibrary("avutil");
        System.loadLibrary("swscale");
        System.loadLibrary("avfilter");
        System.loadLibrary("ffmpegFilters");
        System.loadLibrary("filterFrameJNI");
    }

    /**
     * Values for FilterType; the constructor stores whatever int it is given without checking it
     * against these.
     */
    public static final int VIDEO_PAD_CUT_FILTER = 0;
    public static final int VIDEO_SQUARE_CUT_FILTER = 1;
    public static final int VIDEO_ADD_LOGO_FILTER = 2;
    public static final int VIDEO_ADD_COOL_HYUN_POWER_FILTER = 3;
    public static final int VIDEO_ADD_YOGA_THEME_FILTER = 4;

    public String InFilePath;
    public FileDescriptor InFileDescriptor;
    public FileDescriptor AudioFileDescriptor;
    public String OutFilePath;
    public MediaFormatStrategy OutFormatStrategy;
    public CutTime CutTime;
    public int XPos;
    public int YPos;
    public int Width;
    public int Height;
    public String LogoPath;
    public String UsrNameFilePath;
    public String FontFilePath;

    public int VideoColorFormat;
    public int FilterType;

    public VideoFilter(int filterType) {
        FilterType = filterType;
    }

    public void setCutTime(CutTime cutTime) {
        this.CutTime = cutTime;
    }

    public void setInFileDescriptor(FileDescriptor fd) {
        this.InFileDescriptor = fd;
    }
    public void setAudioFileDescriptor(FileDescriptor fd) {
        this.AudioFileDescriptor = fd;
    }

    public void setInputFilePath(String path) {
        this.InFilePath = path;
    }

    public void setOutputFilePath(String outPath) {
        this.OutFilePath = outPath;
    }

    public void setOutputFormatStrategy(MediaFormatStrategy outStrategy) {
        this.OutFormatStrategy = outStrategy;
    }

    public void setXPos(int xPos) {
        this.XPos = xPos;
    }
    public void setYPos(int yPos) {
        this.YPos = yPos;
    }

    public void setWidth(int w) {
        this.Width = w;
    }
    public void setHeight(int h) {
        this.Height = h;
    }

    public void setLogoPath(String path) {
        this.LogoPath = path;
    }

    public void setUsrNameFilePath(String path) {
        this.UsrNameFilePath = path;
    }

    public void setVideoColorFormat(int fmt) {
       this.VideoColorFormat = fmt;
    }

    public void setFontFilePath(String path) {
        this.FontFilePath = path;
    }
}
