/*
 * Receives the result of setting a push alias and prints a success line to standard output only
 * when the response code is zero.
 */
package com.jx.app.gym.user.ui.start;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasCallback implements TagAliasCallback {
	final UserDetailCallback owner;

	AliasCallback(UserDetailCallback owner) {
		this.owner = owner;
	}

	@Override
	public void gotResult(int responseCode, String alias, Set<String> tags) {
		if (responseCode == 0) {
			System.out.println("Set alias successed.");
		}
	}
}
