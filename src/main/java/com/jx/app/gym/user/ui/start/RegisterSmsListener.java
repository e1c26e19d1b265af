/*
 * Fills the register screen's verification field with the first four characters after the first
 * full-width colon of an SMS body, when that part is longer than four characters.
 */
package com.jx.app.gym.user.ui.start;

class RegisterSmsListener implements SMSBroadcastReceiver.SmsListener {
	final RegisterActivity activity;

	RegisterSmsListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceived(String message) {
		// 格式要进行解析
		String[] temp = message.split("\uff1a");// 分隔符为中文冒号
		if (temp.length >= 2)
			if (temp[1].length() > 4) {
				String verifyCode = temp[1].substring(0, 4);
				// 设置验证码
				activity.verifyCodeEditText.setText(verifyCode);
			}
	}
}
