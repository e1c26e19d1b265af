/*
 * Receives the result of setting a push alias and prints a confirmation only when the code is 0.
 */
package com.jx.app.gym.user.ui.start;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasCallback3 implements TagAliasCallback {
	final UserDetailCallback2 callback;

	AliasCallback3(UserDetailCallback2 callback) {
		this.callback = callback;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		if (code == 0) {
			System.out.println("Set alias successed.");
		}
	}
}
