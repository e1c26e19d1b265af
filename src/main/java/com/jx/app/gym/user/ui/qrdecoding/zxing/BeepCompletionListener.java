/*
 * Rewinds the beep player when playback ends, so the next start() call plays the sound from its
 * beginning.
 */
package com.jx.app.gym.user.ui.qrdecoding.zxing;

import android.media.MediaPlayer;

class BeepCompletionListener implements MediaPlayer.OnCompletionListener {

	final CaptureActivity activity;

	BeepCompletionListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}
