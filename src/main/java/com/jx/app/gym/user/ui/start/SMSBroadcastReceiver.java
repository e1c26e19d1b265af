/*
 * Receives SMS broadcasts and rebuilds each message from the PDUs in the intent extras. It passes
 * each message body to a single listener held in a static field, such as ForgotSmsListener or
 * RegisterSmsListener. Because the field is static, the most recent setListener call on any
 * instance decides which screen receives the text.
 */
package com.jx.app.gym.user.ui.start;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Broadcast拦截Message
 *
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Static, so every receiver instance shares this one listener.
	 */
	private static SmsListener listener;
	public static final String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts with any other action are ignored.
		if (intent.getAction().equals(ACTION_SMS_RECEIVED)) {
			Log.d("temp", "#######onReceive #SMS_RECEIVED_ACTION######");
			Bundle bundle = intent.getExtras();
			// 检索Intent的extras中内置的多个键/值对，通常在使用广播来发送Message的时候。
			Object[] objs = (Object[]) bundle.get("pdus");// 通过pdus可以得到接收到的消息。
			// A long SMS can arrive as several PDUs, and each part's body goes to the listener
			// separately.
			for (Object ob : objs) {
				byte[] bs = (byte[]) ob;
				SmsMessage message = SmsMessage.createFromPdu(bs);
				String sender = message.getDisplayOriginatingAddress();
				String body = message.getDisplayMessageBody();
				long data = message.getTimestampMillis(); // 获取接收到短信的时间
				Date date = new Date(data);
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String format_date = formatter.format(date);
				// 把短信内容交给监听者
				listener.onReceived(body);
			}
		}
	}

	/**
	 * Assigns the static field through this, so the call replaces the listener for every instance.
	 */
	public void setListener(SmsListener listener) {
		this.listener = listener;
	}

	public interface SmsListener {
		public void onReceived(String message);
	}
}
