/*
 * Animates the speaker icon of the clip VoicePlayer is playing. Message 0 is a tick: while the
 * shared playing flag is set, it shows the next of three frames and reposts itself 500 ms later;
 * otherwise it cancels pending ticks. Message 1 clears the flag and resets the icon to the third
 * frame.
 */
package com.jx.app.gym.user.ui.voice;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;

class AnimationHandler extends Handler {
	final VoicePlayer owner;
	
	AnimationHandler(VoicePlayer par0) {
		owner = par0;
	}


	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				Log.d("temp", "SpeechListener secondCount:" + owner.animFrame);
				if (owner.isPlaying) {
					// animFrame cycles 0 to 1 to 2 and back to 0, showing playing1, playing2 and
					// playing3; a full cycle takes 1.5 s at 500 ms per tick. Any other value
					// matches no case and leaves the icon as it is.
					switch (owner.animFrame) {
						case 0: {
							owner.animFrame = 1;
							Drawable drawable = AppManager.getInstance()
									.getResources()
									.getDrawable(R.drawable.icon_voice_playing1);
							drawable.setBounds(0, 0, drawable.getMinimumWidth(),
									drawable.getMinimumHeight());

							if (owner.currentView != null)
								owner.currentView
										.setCompoundDrawables(drawable, null, null,
												null);
						}
						break;
						case 1: {
							owner.animFrame = 2;
							Drawable drawable = AppManager.getInstance()
									.getResources()
									.getDrawable(R.drawable.icon_voice_playing2);
							drawable.setBounds(0, 0, drawable.getMinimumWidth(),
									drawable.getMinimumHeight());

							if (owner.currentView != null)
								owner.currentView
										.setCompoundDrawables(drawable, null, null,
												null);
						}
						break;
						case 2: {
							owner.animFrame = 0;
							Drawable drawable = AppManager.getInstance()
									.getResources()
									.getDrawable(R.drawable.icon_voice_playing3);
							drawable.setBounds(0, 0, drawable.getMinimumWidth(),
									drawable.getMinimumHeight());
							if (owner.currentView != null)
								owner.currentView
										.setCompoundDrawables(drawable, null, null,
												null);
						}
						break;
						default:
							break;
					}
					// Removing first keeps at most one tick queued, even if startPlay has already
					// posted one.
					owner.animHandler.removeMessages(0);
					owner.animHandler.sendEmptyMessageDelayed(0, 500);

				} else {
					owner.animHandler.removeMessages(0);
				}
				break;
			case 1:
				// Sent when playback ends; the third frame doubles as the idle icon, matching what
				// addVoiceView draws.
				owner.isPlaying = false;
				owner.animHandler.removeMessages(0);
				Drawable drawable = AppManager.getInstance().getResources()
						.getDrawable(R.drawable.icon_voice_playing3);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				if (owner.currentView != null)
					owner.currentView.setCompoundDrawables(drawable, null, null,
							null);
				break;
		}
	}
	
}
