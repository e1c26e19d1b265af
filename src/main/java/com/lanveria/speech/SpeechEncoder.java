/*
 * Encodes queued PCM frames to Speex on its own thread and passes each encoded packet to a
 * SpeexPacketWriter. The recorder thread calls enqueue with each block it reads, and run drains
 * the queue in arrival order. After stop, run keeps going until the queue is empty and only then
 * closes the codec and the writer, so audio queued before stop is still written.
 */
package com.lanveria.speech;

import com.lanveria.speech.util.Logger;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpeechEncoder implements Runnable {

	private volatile boolean running;
	private final Object lock = new Object();

	private SpeexPacketWriter writer;
	private List frames;

	private int sampleRate;

	public SpeechEncoder(final FileOutputStream fos, int sampleRate) {
		writer = new SpeexPacketWriter(fos, sampleRate);
		frames = Collections.synchronizedList(new ArrayList());
		this.sampleRate = sampleRate;
	}

	private void setRunning(boolean running) {
		synchronized (lock) {
			this.running = running;
		}
	}

	private boolean isRunning() {
		synchronized (lock) {
			return running;
		}
	}

	public final void start() {
		setRunning(true);
		new Thread(this).start();
	}

	final void setListener(SpeechListener listener) {
		writer.setListener(listener);
	}

	public final void enqueue(final short[] samples, final int length) {
		// The samples are copied into a new frame, so the caller may reuse its buffer for the next
		// read immediately.
		final PcmFrame frame = new PcmFrame();

		synchronized (lock) {
			frame.length = length;
			// length above 160, the frame's capacity, or below zero makes arraycopy throw.
			System.arraycopy(samples, 0, frame.samples, 0, length);
			frames.add(frame);
		}
	}

	public final void stop() {
		setRunning(false);
	}

	@Override
	public final void run() {
		Logger.debug("CDH", "编码开始....");
		final Speex speex = new Speex();
		speex.init(sampleRate);
		writer.open();

		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		final byte[] data = new byte[160];
		int pcmDataSize, encodedDataSize;
		// The loop ends only once the flag is cleared and the queue is empty; while the queue is
		// empty it polls every 20 ms instead of blocking.
		while (isRunning() || frames.size() > 0) {
			if (frames.size() == 0) {
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}
			final PcmFrame frame = (PcmFrame) frames.remove(0);

			pcmDataSize = frame.length;
			// Encoded output goes into a 160-byte buffer, and only a positive result is passed on
			// to the writer.
			encodedDataSize = speex.encode(frame.samples, 0, data, pcmDataSize);
			Logger.debug("CDH", "SpeexEncoder pcmDataSize:" + pcmDataSize + " encodedDataSize:" + encodedDataSize);
			if (encodedDataSize > 0) {
				writer.write(data, encodedDataSize);
			}
		}
		speex.close();
		Logger.debug("CDH", "编码结束....");
		writer.close();
	}
}
