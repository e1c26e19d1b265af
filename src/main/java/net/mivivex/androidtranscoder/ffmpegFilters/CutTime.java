/*
 * Holds a start/end pair for a cut, rejects a start after the end, clamps a negative start to
 * zero, and adds the fixed Redress amount to every end value set through the constructor or
 * setEndTimeMs, so getCutDuration returns the span plus Redress.
 */
package net.mivivex.androidtranscoder.ffmpegFilters;

import android.util.Log;

public class CutTime {
    private static final String TAG = "CutTime";
    public long StartTimeMs;
    public long EndTimeMs;

    // Added to every end time
    private final long Redress = 200000;

    public CutTime(long startTimeMs, long endTimeMs) {
        if (startTimeMs > endTimeMs) {
            throw new RuntimeException("CutTime startTime > endTime");
        }

        this.StartTimeMs = startTimeMs;
        if (this.StartTimeMs < 0) {
            this.StartTimeMs = 0;
        }
        // The order check above uses the raw end, before Redress is added: for example (1000,
        // 5000) stores an end of 205000, so getCutDuration returns 204000.
        this.EndTimeMs = endTimeMs + Redress;
    }

    public long getCutDuration() {
        Log.v(TAG, "StartTimeMs=" + this.StartTimeMs);
        Log.v(TAG, "EndTimeMs=" + this.EndTimeMs);

        long duration = this.EndTimeMs - this.StartTimeMs;
        return duration;
    }

    public void setStartTimeMs(long startTimeMs) {
        this.StartTimeMs = startTimeMs;
    }

    public void setEndTimeMs(long endTimeMs) {
        this.EndTimeMs = endTimeMs + Redress;
    }
}
