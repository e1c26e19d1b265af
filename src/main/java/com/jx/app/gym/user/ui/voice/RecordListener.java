package com.jx.app.gym.user.ui.voice;

import org.kymjs.kjframe.b.q;

class RecordListener extends q {
	final VoicePlayer owner;

	RecordListener(VoicePlayer par0) {
		owner = par0;
	}

	@Override
	public void a(byte[] fileBytes) {
		super.a(fileBytes);
		// Plays from owner.audioPath, which VoiceClickListener passed as the target to the
		// downloader.
		owner.recorder = new com.gauss.recorder.d_2(owner.audioPath);
		// This path uses PlayCompleteListener, which sends no animation messages.
		owner.recorder.a(new PlayCompleteListener(this));
		owner.recorder.a();
	}

	@Override
	public void a(int errorNo, String strMsg) {
		super.a(errorNo, strMsg);
	}
}
