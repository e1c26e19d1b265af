/*
 * Singleton front end that runs at most one recording and one playback at a time. Each play or
 * startRecord call builds a fresh SpeexPlayer or SpeexRecorder and hands it the current listener
 * and settings, so setListener and setMaxRecordLength only affect sessions started after them.
 */
package com.lanveria.speech;

import com.lanveria.speech.util.Logger;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class SpeechController {

	private static SpeechController instance = new SpeechController();

	private SpeechListener listener;
	SpeexRecorder encoder;
	private SpeexPlayer player;
	private int maxRecordLength = 60;

	private SpeechController() {
	}

	public static SpeechController getInstance() {
		return instance;
	}

	/**
	 * 最大录音时长，单位：秒，默认是60秒
	 */
	public void setMaxRecordLength(int i) {
		if (i > 0) {
			this.maxRecordLength = i;
		}
	}

	public void setListener(SpeechListener listener) {
		this.listener = listener;
	}

	public void play(final FileInputStream fis, final int playRate_Temp, Object userData) {
		Logger.debug("CDH", "SpeechController play()");
		// The old player's stop only clears a flag, so its thread may still be finishing while the
		// new player starts.
		if (player != null && player.isPlaying()) {
			player.stop();
		}
		player = new SpeexPlayer(fis, playRate_Temp);
		player.setListener(listener);
		player.setUserData(userData);
		player.start();
	}

	public synchronized void startRecord(final FileOutputStream fos) {
		// A record request made while one is already running is ignored rather than restarting.
		if (encoder != null && encoder.isRecording()) {
			return;
		}
		Logger.debug("CDH", "SpeechController startRecord()");

		encoder = new SpeexRecorder(fos);
		// Values of zero or less are rejected by setMaxRecordLength, so the recorder always
		// receives a positive length from here.
		encoder.setMaxLength(maxRecordLength);
		encoder.setListener(listener);
		encoder.start();
	}

	public void setLogEnabled(final boolean enabled) {
		Logger.setEnabled(enabled);
	}

	public synchronized void stopRecord() {
		Logger.debug("CDH", "SpeechController stopRecord()");
		// Stopping is handed to a separate thread, so this call returns before recording has
		// ended.
		new StopRecordThread(this).start();
	}

	public void stopPlay() {
		Logger.debug("CDH", "SpeechController stopPlay()");
		if (player != null && player.isPlaying()) {
			player.stop();
		}
	}
}
