/*
 * Playback listener for a clip played after download; when playback ends it only clears the shared
 * playing flag, so the next click starts playback again.
 */
package com.jx.app.gym.user.ui.voice;

class PlayCompleteListener implements com.gauss.recorder.SpeexPlayer.PlayListener {
	final RecordListener owner;

	PlayCompleteListener(RecordListener par1RecordListener) {
		owner = par1RecordListener;
	}

	@Override
	public void startPlay() {}

	@Override
	public void playOver(int playStatus) {
		owner.owner.isPlaying = false;
	}
}
