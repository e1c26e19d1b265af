// Stand-in for the gauss Speex recorder's recorder (com.gauss.recorder, obfuscated `e`; not served by any
// registry). Records the microphone through android.media.AudioRecord (8 kHz, mono, 16 bit) into a WAV file at
// the path given (the app names it .spx); SpeexPlayer plays it. Run it on its own thread: it waits for
// setRecording(true) and records until setRecording(false). The loop wakes every 100 ms of real time (or at
// once when stopped) and takes the audio the clock says is due, so it reports about ten times a second and
// the length follows SystemClock.elapsedRealtime() wherever the microphone does not block reads.
package com.gauss.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.gauss.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.function.Consumer;

public class SpeexRecorder implements Runnable {
    private static final int RATE = 8000;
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

    /** Waits up to that many milliseconds of real time, less if recording is stopped; true while recording. */
    private synchronized boolean waitRecording(long millis) throws InterruptedException {
        if (recording) wait(millis);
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
            if (!recording) {
                report(l -> l.recordOver(0, filePath));
                return;
            }
        }
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), RATE);
        AudioRecord recorder = null;
        RandomAccessFile out = null;
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) throw new IllegalStateException("no microphone");
            recorder.startRecording();
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) throw new IllegalStateException("not recording");
            out = new RandomAccessFile(filePath, "rw");
            out.setLength(0);
            out.write(new byte[44]);
        } catch (Exception e) {
            if (recorder != null) recorder.release();
            close(out);
            new File(filePath).delete();
            report(l -> l.recordOver(-1011, filePath));
            return;
        }
        long start = SystemClock.elapsedRealtime();
        long samples = 0;
        short[] buffer = new short[size];
        byte[] bytes = new byte[size * 2];
        report(RecordStateListener::startRecord);
        try {
            boolean more = true;
            while (more) {
                more = waitRecording(100);
                long due = (SystemClock.elapsedRealtime() - start) * RATE / 1000 - samples;
                int max = 0;
                while (due > 0) {
                    int n = recorder.read(buffer, 0, (int) Math.min(due, buffer.length));
                    if (n <= 0) break;
                    for (int i = 0; i < n; i++) {
                        bytes[2 * i] = (byte) buffer[i];
                        bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                        max = Math.max(max, Math.abs(buffer[i]));
                    }
                    out.write(bytes, 0, 2 * n);
                    samples += n;
                    due -= n;
                }
                int time = (int) (samples * 1000 / RATE);
                int volume = max * 8 / 32769;
                report(l -> {
                    l.timeConsuming(time);
                    l.recordingVolume(volume);
                });
            }
            out.seek(0);
            out.write(header(samples * 2));
        } catch (InterruptedException | IOException e) {
            samples = 0;
        }
        recorder.stop();
        recorder.release();
        close(out);
        int seconds = (int) (samples / RATE);
        if (seconds == 0) new File(filePath).delete();
        report(l -> l.recordOver(seconds, filePath));
    }

    /** RIFF/WAVE header of 16-bit mono PCM at RATE for that many bytes of data. */
    private static byte[] header(long dataBytes) {
        java.nio.ByteBuffer h = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt((int) (36 + dataBytes)).put("WAVE".getBytes());
        h.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16);
        h.put("data".getBytes()).putInt((int) dataBytes);
        return h.array();
    }

    private static void close(RandomAccessFile out) {
        try {
            if (out != null) out.close();
        } catch (IOException e) {
            // nothing more to write
        }
    }

    private void report(Consumer<RecordStateListener> call) {
        main.post(() -> {
            if (listener != null) call.accept(listener);
        });
    }
}
