/*
 * When run, posts messages 5 and then 6, in that order, to ItemMonment's handler.
 */
package com.jx.app.gym.user.ui.item;

/**
 * 发送界面更新消息
 * 
 */
class DelayedMessageSender implements Runnable
{
	final ItemMonment owner;
	
	DelayedMessageSender(final ItemMonment owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.handler.sendEmptyMessage(5);
		owner.handler.sendEmptyMessage(6);
	}
}
