// Stand-in for the gauss Speex recorder's RecordStateListener (com.gauss.recorder.listener, not served by any
// registry): what SpeexRecorder reports, on the main thread.
package com.gauss.recorder.listener;

public interface RecordStateListener {

    /** Milliseconds recorded so far, about every 100 ms. */
    void timeConsuming(int timeMillis);

    void startRecord();

    /** Input level from 0 to 7. */
    void recordingVolume(int volume);

    /** Whole seconds recorded, or -1011 when the microphone could not be opened. */
    void recordOver(int seconds, String filePath);
}
