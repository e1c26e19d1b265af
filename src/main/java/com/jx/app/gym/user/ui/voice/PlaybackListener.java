/*
 * Playback listener for a clip already on disk: on start it schedules the first animation tick
 * after 500 ms, and on end it clears the playing flag and sends message 1 to return the icon to
 * its idle frame.
 */
package com.jx.app.gym.user.ui.voice;

import android.util.Log;

class PlaybackListener implements com.gauss.recorder.SpeexPlayer.PlayListener {
	final VoiceClickListener owner;

	PlaybackListener(VoiceClickListener par0VoiceClickListener) {
		owner = par0VoiceClickListener;
	}

	public void startPlay() {
		Log.d("temp", "#####startPlay#########");

		owner.owner.animHandler.sendEmptyMessageDelayed(0, 500);

	}

	public void playOver(int playStatus) {
		Log.d("temp", "#####playOver#########" + playStatus);

		owner.owner.isPlaying = false;
		owner.owner.animHandler.sendEmptyMessage(1);

	}
}
