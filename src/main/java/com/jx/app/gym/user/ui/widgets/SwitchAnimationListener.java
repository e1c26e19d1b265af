/*
 * Finishes a switch slide animation by fixing the knob bounds and then flipping the state. With
 * currentFlag 1 the knob moves left by offset; otherwise it snaps to the right edge of the track
 * minus margin. Message 100 then lays out the knob after 5 ms through SwitchHandler. If
 * checkedChange is set, isChecked flips, the listener is told and the text colors update.
 */
package com.jx.app.gym.user.ui.widgets;

import android.view.animation.Animation;

class SwitchAnimationListener implements Animation.AnimationListener
{
	final SwitchView switchView;
	final int offset;

	SwitchAnimationListener(SwitchView switchView, int offset)
	{
		this.switchView = switchView;
		this.offset = offset;
	}

	@Override
	public void onAnimationStart(Animation arg0)
	{
	}

	@Override
	public void onAnimationRepeat(Animation arg0)
	{
	}

	@Override
	public void onAnimationEnd(Animation arg0)
	{
		if (switchView.currentFlag == 1)
		{
			switchView.cursor_left = switchView.cursor_left - offset;
			switchView.cursor_right = switchView.cursor_left + switchView.iv_switch_cursor.getWidth();
		} else
		{
			switchView.cursor_right = switchView.bg_right - switchView.margin;
			switchView.cursor_left = switchView.cursor_right - switchView.iv_switch_cursor.getWidth();
		}
		switchView.mHandler.sendEmptyMessageDelayed(100, 5);

		if (switchView.checkedChange)
		{
			switchView.isChecked = !switchView.isChecked;
			if (switchView.onCheckedChangeListener != null)
			{
				switchView.onCheckedChangeListener.onCheckedChanged(switchView.isChecked);// 回调用户接口
			}
			switchView.changeTextColor();
		}
	}

}
