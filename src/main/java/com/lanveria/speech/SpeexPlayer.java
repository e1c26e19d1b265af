/*
 * Decodes Speex packets read from a file and plays the PCM through an AudioTrack on its own
 * thread. start sets the playing flag and spawns the thread; run reads 20-byte chunks, decodes
 * each into up to 160 samples and writes them until end of stream or until stop clears the flag.
 * Afterwards it releases the track, codec and stream, clears the flag and calls onData with the
 * user data.
 */
package com.lanveria.speech;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.lanveria.speech.util.Logger;

import java.io.FileInputStream;
import java.io.IOException;

public final class SpeexPlayer implements Runnable {

	SpeechListener listener;
	Object userData;

	private FileInputStream stream;
	private int sampleRate;
	private volatile boolean playing;

	public SpeexPlayer(final FileInputStream stream, int sampleRate) {
		if (stream == null) {
			throw new NullPointerException("FileInputStream is null in SpeexPlayer");
		}
		// The accepted rate range is 4000 to 48000 Hz inclusive.
		if (sampleRate < 4000 || sampleRate > 48000) {
			throw new IllegalArgumentException("The param, sampleRate must be between 4000 and 480000");
		}

		this.stream = stream;
		this.sampleRate = sampleRate;
	}

	private synchronized void setPlaying(boolean playing) {
		this.playing = playing;
	}

	public final void start() {
		setPlaying(true);
		new Thread(this).start();
	}

	final void setListener(SpeechListener listener) {
		this.listener = listener;
	}

	final void setUserData(Object userData) {
		this.userData = userData;
	}

	public final void stop() {
		setPlaying(false);
	}

	public final synchronized boolean isPlaying() {
		return playing;
	}

	@Override
	public final void run() {
		final Speex speex = new Speex();
		speex.init(sampleRate);

		final int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		Logger.debug("CDH", "AudioTrack minBufferSize:" + minBufferSize);
		// The buffer is eight times the minimum (shift by 3); for example, a 640-byte minimum
		// gives 5120 bytes.
		final AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
				AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize << 3,
				AudioTrack.MODE_STREAM);
		// A period equal to the sample rate in frames gives one notification per second of audio
		// played.
		audioTrack.setPositionNotificationPeriod(audioTrack.getSampleRate());
		audioTrack.setPlaybackPositionUpdateListener(new PlaybackListener(this));

		// Each read takes up to 20 bytes with no framing, so the stream is decoded as back-to-back
		// 20-byte chunks.
		final byte[] data = new byte[20];
		final short[] samples = new short[160];
		final FileInputStream stream = this.stream;
		int encodedDataSize;
		int pcmDataSize;
		Logger.debug("CDH", "播放开始....");
		audioTrack.setStereoVolume(1.0f, 1.0f);
		audioTrack.play();
		if (listener != null) {
			listener.onEvent(SpeechListener.EVENT_PLAY_START, 0, userData);
		}
		try {
			while (isPlaying()) {
				// The flag is checked only between reads, so the chunk in progress still plays
				// after stop.
				encodedDataSize = stream.read(data);
				if (encodedDataSize == -1) {
					break;
				}
				pcmDataSize = speex.decode(data, samples, encodedDataSize);
				Logger.debug("CDH", "PcmPlayer play() encodedSize:" + encodedDataSize + " pcmDataSize:" + pcmDataSize);
				audioTrack.write(samples, 0, pcmDataSize);
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}

		// The track is stopped only if it is still playing, and released in any case.
		if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
			audioTrack.stop();
		}
		audioTrack.release();
		speex.close();
		try {
			stream.close();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		// Cleared here as well, so isPlaying turns false after a natural end of stream, not only
		// after stop.
		setPlaying(false);
		Logger.debug("CDH", "播放结束....");
		if (listener != null) {
			listener.onData(userData);
		}
	}
}
