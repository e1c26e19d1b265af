/*
 * JPush alias-registration result callback for SplashHandler: code 0 prints a success line to
 * standard output, and any other code is ignored.
 */
package com.jx.app.gym.user.ui.start;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasCallback2 implements TagAliasCallback {
	final SplashHandler handler;

	AliasCallback2(SplashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		if (code == 0) {
			System.out.println("Set alias successed.");
		}
	}
}
