/*
 * Relays periodic AudioTrack position callbacks to the player's listener as play events that carry
 * a running count.
 */
package com.lanveria.speech;

import android.media.AudioTrack;

import com.lanveria.speech.util.Logger;

final class PlaybackListener implements AudioTrack.OnPlaybackPositionUpdateListener {

	private SpeexPlayer player;

	private int periodCount;

	PlaybackListener(SpeexPlayer player) {
		this.player = player;
	}

	@Override
	public final void onMarkerReached(AudioTrack track) {
	}

	@Override
	public final void onPeriodicNotification(AudioTrack track) {
		Logger.debug("CDH", "Play onPeriodicNotification");
		if (player.listener != null) {
			// periodCount starts at 0 and is pre-incremented, so the first periodic callback
			// reports 1, while SpeexPlayer itself sends 0 when playback begins.
			player.listener.onEvent(SpeechListener.EVENT_PLAY_START, ++periodCount, player.userData);

		}
	}
}
