/*
 * Captures microphone PCM in 160-sample blocks, reports a 0 to 7 volume level, and feeds each
 * block to a SpeechEncoder that writes Speex to the given stream. The constructor picks the first
 * sample rate the device accepts and sizes the encoder to match it. start sets the recording flag
 * and spawns the capture thread, which in turn starts the encoder thread. stop clears the flag;
 * the capture loop then ends, releases the recorder and stops the encoder, which drains whatever
 * is queued.
 */
package com.lanveria.speech;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.lanveria.speech.util.Logger;

import java.io.FileOutputStream;
import java.util.Arrays;

public final class SpeexRecorder implements Runnable {

	private final Object lock = new Object();
	private volatile boolean recording;

	private SpeechEncoder encoder;
	private AudioRecord audioRecord;

	SpeechListener listener;

	int maxLength;

	public SpeexRecorder(final FileOutputStream fos) {
		if (fos == null) {
			throw new NullPointerException("FileOutputStream is null in SpeexEncoder");
		}

		audioRecord = createAudioRecord();
		if (audioRecord == null) {
			throw new IllegalStateException("AudioRecord cann't be initialized.");
		}
		Logger.debug("CDH", "SpeexRecorder sampleRate:" + audioRecord.getSampleRate());
		encoder = new SpeechEncoder(fos, audioRecord.getSampleRate());
	}

	private void setRecording(boolean recording) {
		synchronized (lock) {
			this.recording = recording;
			if (this.recording) {
				// This wakes a capture thread waiting in run. Because start sets the flag before
				// spawning the thread, run normally finds it already true and skips the wait.
				lock.notify();
			}
		}
	}

	private static AudioRecord createAudioRecord() {
		// Rates are tried in this order, and the first that yields an initialized recorder is
		// returned, so 8000 Hz is used wherever it works.
		final int[] sampleRates = { 8000, 11025, 16000, 22050, 44100 };
		for (final int rate : sampleRates) {
			final int bs = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT);
			Logger.debug("CDH", "AudioRecord minBufferSize:" + bs);
			if (bs != AudioRecord.ERROR && bs != AudioRecord.ERROR_BAD_VALUE) {
				// The buffer is eight times the reported minimum.
				AudioRecord recordInstance = new AudioRecord(MediaRecorder.AudioSource.MIC, rate,
						AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bs << 3);
				if (recordInstance.getState() == AudioRecord.STATE_INITIALIZED) {
					return recordInstance;
				} else {
					Logger.error("CDH", "AudioRecord is not initialized properly. sampleRates:" + Arrays.toString(sampleRates));
					// stop() throws on an uninitialized recorder, so only release it
					recordInstance.release();
				}
			} else {
				Logger.error(
						"CDH",
						"the recording parameters are not supported by the hardware, or the implementation was unable to query the hardware for its output properties.["
								+ bs + "] sampleRates:" + Arrays.toString(sampleRates));
			}
		}
		// Returned when no rate works; the constructor turns this into an IllegalStateException.
		return null;
	}

	public final void start() {
		setRecording(true);
		new Thread(this).start();
	}

	final void setMaxLength(int length) {
		if (length > 0) {
			this.maxLength = length;
		} else {
			this.maxLength = Integer.MAX_VALUE;
		}
	}

	final void setListener(SpeechListener listener) {
		this.listener = listener;
		encoder.setListener(listener);
	}

	public final void stop() {
		setRecording(false);
	}

	public final boolean isRecording() {
		synchronized (lock) {
			return recording;
		}
	}

	@Override
	public final void run() {
		Logger.debug("CDH", "录音开始....");
		synchronized (lock) {
			while (!recording) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					throw new IllegalStateException("SpeexRecorder wait() interrupted!", e);
				}
			}
		}
		encoder.start();

		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		// One position callback per second of captured audio, since the period is the sample rate
		// in frames.
		audioRecord.setPositionNotificationPeriod(audioRecord.getSampleRate());
		audioRecord.setRecordPositionUpdateListener(new RecordPositionListener(this));
		audioRecord.startRecording();
		if (listener != null) {
			listener.onEvent(SpeechListener.EVENT_RECORD_START, 0, null);
		}

		int amplitude;
		final short[] samples = new short[160];

		int pcmDataSize;
		double sum;
		int no = 0;
		int volume = 0;
		int tmp;
		int skip = 0;
		// After stop the current read still completes, and its block is still enqueued before the
		// loop exits.
		while (recording) {
			pcmDataSize = audioRecord.read(samples, 0, samples.length);

			// An error code throws, ending the capture thread.
			if (pcmDataSize == AudioRecord.ERROR_INVALID_OPERATION) {
				throw new IllegalStateException("read() returned AudioRecord.ERROR_INVALID_OPERATION");
			} else if (pcmDataSize == AudioRecord.ERROR_BAD_VALUE) {
				throw new IllegalStateException("read() returned AudioRecord.ERROR_BAD_VALUE");
			} else if (pcmDataSize == AudioRecord.ERROR_INVALID_OPERATION) {
				throw new IllegalStateException("read() returned AudioRecord.ERROR_INVALID_OPERATION");
			}

			// skip grows only while measurement is off, so the first six reads (skip 0 to 5) are
			// not measured. After that, only a read of zero samples still lands in the else
			// branch.
			if (pcmDataSize > 0 && skip > 5) {
				sum = 0d;
				for (int i = 0; i < pcmDataSize; i++) {
					amplitude = samples[i];
					sum += Math.abs(amplitude);
				}
				// The level is ten times log10 of the mean absolute amplitude; a mean of 1000
				// gives 30, which maps to level 3 below.
				no = (int) (Math.log10(sum / pcmDataSize) * 10);

				if (no < 27) {
					no = 0;
				} else if (no <= 28) {
					no = 1;
				} else if (no <= 29) {
					no = 2;
				} else if (no <= 30) {
					no = 3;
				} else if (no <= 33) {
					no = 4;
				} else if (no <= 37) {
					no = 5;
				} else if (no <= 40) {
					no = 6;
				} else {
					no = 7;
				}
				// onVolume fires only when the level changes, and volume starts at 0, so continued
				// silence is never reported.
				if (no != volume) {
					volume = no;
					tmp = volume;
					if (listener != null) {
						listener.onVolume(tmp);
					}
				}
			} else {
				skip++;
			}
			// Every read is enqueued, including those in the unmeasured start-up period and
			// zero-length reads, which produce empty frames.
			encoder.enqueue(samples, pcmDataSize);
		}
		audioRecord.stop();
		audioRecord.release();
		Logger.debug("CDH", "录音结束....");
		// The encoder stops only after the recorder is released, and it still encodes everything
		// queued before it exits.
		encoder.stop();
	}
}
