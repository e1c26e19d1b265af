/*
 * Click handler on each voice bubble that toggles playback through the shared VoicePlayer state,
 * downloading the clip first when no local copy exists.
 */
package com.jx.app.gym.user.ui.voice;

import android.util.Log;
import android.view.View;

import com.jx.app.gym.ui.widgets.CustomTextView;
import com.jx.app.gym.utils.StoragePaths;

import java.io.File;

class VoiceClickListener implements View.OnClickListener {
	final VoicePlayer owner;

	VoiceClickListener(VoicePlayer par0VoicePlayer) {
		owner = par0VoicePlayer;
	}

	public void onClick(View v) {
		String audioName = null;
		String audioTitle = (String) v.getTag();
		if (audioTitle != null) {
			// The tag holds the clip's remote path, and its last segment names the local file;
			// e.g. ".../voice/abc.spx" becomes "abc.spx" in the audio temp folder.
			String[] sp = audioTitle.split("/");
			audioName = sp[sp.length - 1];

		}

		Log.d("audio", "###########fileNamel############" + audioName);
		// Assigned before the toggle check, so later icon updates target the bubble clicked last.
		owner.currentView = (CustomTextView) v;
		if (!owner.isPlaying) {
			owner.isPlaying = true;

			owner.audioPath = StoragePaths.getInstance()
					.getAudioTmpDir() + File.separator + audioName;

			File audioFile = new File(owner.audioPath);
			if (!audioFile.exists()) {
				Log.d("audio", "########!audioFile.exists()##########");
				owner.downloader.download(owner.audioPath,
						audioTitle, owner.recordCallback);

			} else {
				owner.recorder = new com.gauss.recorder.SpeexPlayer(owner.audioPath);
				owner.recorder
						.setPlayListener(new PlaybackListener(this));
				owner.recorder.startPlay();
			}

		} else {
			if (owner.recorder != null)
				owner.recorder.stopPlay(true);
			owner.isPlaying = false;
		}
	}
}
