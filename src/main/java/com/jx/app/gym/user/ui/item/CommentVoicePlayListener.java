/*
 * Links SpeexPlayer playback events to an ItemComment. Start sets playing and posts message 0,
 * which starts the icon animation in VoiceIconHandler. End clears playing and posts message 1,
 * which resets the icon.
 */
package com.jx.app.gym.user.ui.item;

import android.util.Log;

class CommentVoicePlayListener implements com.gauss.recorder.SpeexPlayer.PlayListener
{
	final ItemComment	comment;

	CommentVoicePlayListener(ItemComment comment)
	{
		this.comment = comment;
	}

	@Override
	public void startPlay()
	{
		Log.d("audio", "####### startPlay()#######");
		comment.playing = true;
		comment.mHandler.sendEmptyMessage(0);
	}

	@Override
	public void playOver(int seconds)
	{

		Log.d("audio", "####### seconds#######");
		comment.playing = false;
		comment.mHandler.sendEmptyMessage(1);
	}
}
