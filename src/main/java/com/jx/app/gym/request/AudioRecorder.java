/*
 * Records audio into a new .spx file in the audio release directory. startRecording runs a
 * SpeexRecorder on its own thread, and stopRecording clears its recording flag. A state listener
 * is attached only if it is set before startRecording.
 */
package com.jx.app.gym.request;

import android.app.Activity;

import com.jx.app.gym.utils.StoragePaths;

import java.io.File;

public class AudioRecorder {

    com.gauss.recorder.listener.RecordStateListener listener;
    private Activity activity;
    private com.gauss.recorder.SpeexRecorder recorder = null;
    private boolean recording = false;
    private int level = 0;
    private File outputFile;

    public AudioRecorder(Activity activity) {
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecording() {
        recording = true;
        // The file name is the current time in milliseconds plus ".spx", so each start writes a
        // new file.
        String filename = StoragePaths.getInstance().getAudioReleaseDir() + File.separator
                + String.valueOf(System.currentTimeMillis()) + ".spx";
        outputFile = new File(filename);
        // Parent directories are created before the recorder is given the path.
        outputFile.getParentFile().mkdirs();
        recorder = new com.gauss.recorder.SpeexRecorder(filename);
        if(listener!=null){
            recorder.setRecordListener(listener);
        }
        new Thread(recorder).start();
        recorder.setRecording(true);
    }

    public void setListener(com.gauss.recorder.listener.RecordStateListener listener) {
        this.listener = listener;
    }

    /**
     * If startRecording was never called, this only clears the flag.
     */
    public void stopRecording() {
        recording = false;
        if (recorder != null) {
            recorder.setRecording(false);
        }
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Null until the first startRecording, and each start replaces it.
     */
    public File getOutputFile() {
        return outputFile;
    }

}
