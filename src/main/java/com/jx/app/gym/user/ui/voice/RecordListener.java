/*
 * Download callback for voice clips: on success it plays the file at owner.audioPath, where the
 * download was saved, with PlayCompleteListener attached; failures are only passed to the base
 * class.
 */
package com.jx.app.gym.user.ui.voice;

import org.kymjs.kjframe.http.HttpCallBack;

class RecordListener extends HttpCallBack {
	final VoicePlayer owner;

	RecordListener(VoicePlayer par0) {
		owner = par0;
	}

	@Override
	public void onSuccess(byte[] fileBytes) {
		super.onSuccess(fileBytes);
		owner.recorder = new com.gauss.recorder.SpeexPlayer(owner.audioPath);
		owner.recorder.setPlayListener(new PlayCompleteListener(this));
		owner.recorder.startPlay();
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
	}
}
