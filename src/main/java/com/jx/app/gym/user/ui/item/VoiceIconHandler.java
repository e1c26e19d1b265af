/*
 * Animates the voice-comment icon of an ItemComment through its message queue. Message 0 moves the
 * icon to its next frame and posts itself again after 600 ms. It does this while the comment is
 * playing and the shared playing URL matches this comment's voice, and otherwise it posts message
 * 1. Message 1 clears playing, removes pending frame messages and restores the idle icon.
 */
package com.jx.app.gym.user.ui.item;

import android.os.Handler;
import android.os.Message;

import com.jx.app.gym.user.R;

class VoiceIconHandler extends Handler
{
	final ItemComment	comment;

	VoiceIconHandler(ItemComment comment)
	{
		this.comment = comment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		case 0:
			// palyingUrl is static, so only the row whose voice URL matches the current one keeps
			// animating.
			if (comment.playing && ItemComment.palyingUrl.equals(comment.mComment.getVoice().getURL()))
			{
				// Frames cycle voice_comment_icon2, icon3, icon4 and back, as iconIndex goes 0 → 1
				// → 2 → 0.
				switch (comment.iconIndex)
				{
				case 0:
					comment.comment_content_handle.setBackgroundResource(R.drawable.voice_comment_icon2);
					if (comment.isRight)
					{
					}
					comment.iconIndex = 1;
					break;
				case 1:
					comment.comment_content_handle.setBackgroundResource(R.drawable.voice_comment_icon3);
					if (comment.isRight)
					{
					}
					comment.iconIndex = 2;
					break;
				case 2:
					comment.comment_content_handle.setBackgroundResource(R.drawable.voice_comment_icon4);
					if (comment.isRight)
					{
					}
					comment.iconIndex = 0;
					break;
				default:
					break;
				}
				comment.mHandler.sendEmptyMessageDelayed(0, 600);
			} else
			{
				// Pending frame messages are removed so a stopped row stops changing its icon.
				comment.mHandler.sendEmptyMessage(1);
				comment.mHandler.removeMessages(0);
			}
			break;
		case 1:
			comment.playing = false;
			comment.mHandler.removeMessages(0);
			comment.comment_content_handle.setBackgroundResource(R.drawable.voice_comment_nor);
			break;
		default:
			break;
		}
	}
}
