/*
 * Singleton that turns app events into named broadcasts sent through AppManager's sendBroadcast: a
 * "fold" signal, a notify message carried in "notify_msg_content", and a keyword-registration
 * error value. The instance is created eagerly when the class loads, and the private constructor
 * keeps it the only one.
 */
package com.jx.app.gym.user.NotificationUtils;

import android.content.Intent;

import com.jx.app.gym.app.AppManager;

/**
 * 服务通知应用层的广播类
 */
public class NotificationBroadcaster {
	
	private static NotificationBroadcaster instance = new NotificationBroadcaster();
	
	//私有构造方法
	private NotificationBroadcaster() {
		
	}
	
	public static NotificationBroadcaster getInstance() {
		return instance;
	}
	
	/**
	 * 通知广播<br>fold
	 */
	public void sendFoldBroadcast() {
		Intent intent =new Intent("fold");
		AppManager.getInstance().sendBroadcast(intent);
	}
	
	/**
	 * 通知消息广播
	 * @param msg 消息内容
	 */
	public void sendNotifyMessage(String msg) {
		Intent intent =new Intent("command_notify_msg");
		intent.putExtra("notify_msg_content", msg);
		AppManager.getInstance().sendBroadcast(intent);
	}
	
	//空操作
	public void noop() {
		
	}
	
	public void sendKeywordsRegistedError(String value){
		Intent intent =new Intent("KEYWORDS_REGISTED_RECEIVER_RRROR_MSG");
		intent.putExtra("KEYWORDS_REGISTED_RECEIVER_RRROR_MSG_VALUE", value);
		AppManager.getInstance().sendBroadcast(intent);
	}
	
}
