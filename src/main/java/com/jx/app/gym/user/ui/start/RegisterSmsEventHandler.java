/*
 * Handles SMS verification callbacks for RegisterActivity. Successful code submission sends
 * message 0 to the activity's handler, and country data goes to loadZoneRules. Failures print the
 * Throwable and toast.
 */
package com.jx.app.gym.user.ui.start;

import android.util.Log;

import cn.smssdk.EventHandler;

import org.kymjs.kjframe.ui.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

class RegisterSmsEventHandler extends EventHandler {
	final RegisterActivity activity;

	RegisterSmsEventHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterEvent(int event, int result, Object data) {

		// Only result -1 takes this branch. Event 2 success is only logged.
		if (result == -1) {
			if (event == 3) {// 提交验证码成功
				Log.d("temp", "########\u63d0\u4ea4\u9a8c\u8bc1\u7801\u6210\u529f#############");
				activity.handler.sendEmptyMessage(0);
				// 验证完成,执行注册
			} else if (event == 2) {// 获取验证码成功
				Log.d("temp", "########\u83b7\u53d6\u9a8c\u8bc1\u7801\u6210\u529f###########");
			} else if (event == 1) {// 返回国家信息
				@SuppressWarnings("unchecked")
				ArrayList<HashMap<String, Object>> countries = (ArrayList<HashMap<String, Object>>) data;
				activity.loadZoneRules(countries);
			}
		} else {
			((Throwable) data).printStackTrace();
			ViewInject.toast(event == 3 ? "验证码错误" : "获取验证码失败");
		}
	}

}
