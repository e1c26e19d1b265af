// Stand-in for the gauss Speex recorder's recorder (com.gauss.recorder, obfuscated `e`; not served by any
// registry). Records the microphone through android.media.MediaRecorder as AMR in a 3GP container, written to
// the path given (the app names it .spx); SpeexPlayer plays it. Run it on its own thread: it waits for
// setRecording(true) and records until setRecording(false).
package com.gauss.recorder;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.gauss.recorder.listener.RecordStateListener;

import java.io.File;
import java.util.function.Consumer;

public class SpeexRecorder implements Runnable {
    private final String filePath;
    private final Handler main = new Handler(Looper.getMainLooper());
    private RecordStateListener listener;
    private boolean asked, recording;

    public SpeexRecorder(String filePath) {
        this.filePath = filePath;
    }

    public void setRecordListener(RecordStateListener listener) {
        this.listener = listener;
    }

    public synchronized void setRecording(boolean recording) {
        this.recording = recording;
        asked = true;
        notifyAll();
    }

    private synchronized boolean isRecording() {
        return recording;
    }

    @Override
    public void run() {
        synchronized (this) {
            while (!asked) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
        if (!isRecording()) {
            report(l -> l.recordOver(0, filePath));
            return;
        }
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            report(l -> l.recordOver(-1011, filePath));
            return;
        }
        long start = SystemClock.elapsedRealtime();
        report(RecordStateListener::startRecord);
        while (isRecording()) {
            SystemClock.sleep(100);
            int time = (int) (SystemClock.elapsedRealtime() - start);
            int volume = recorder.getMaxAmplitude() * 8 / 32768;
            report(l -> {
                l.timeConsuming(time);
                l.recordingVolume(volume);
            });
        }
        int seconds = (int) ((SystemClock.elapsedRealtime() - start) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any audio was written: nothing usable was recorded
            seconds = 0;
            new File(filePath).delete();
        }
        recorder.release();
        int recorded = seconds;
        report(l -> l.recordOver(recorded, filePath));
    }

    private void report(Consumer<RecordStateListener> call) {
        main.post(() -> {
            if (listener != null) call.accept(listener);
        });
    }
}
