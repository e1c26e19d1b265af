package com.jx.app.gym.app;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Result of clearing the push alias when the cached login is cleared.
 */
class AliasCallback implements TagAliasCallback {
	final AppManager owner;

	AliasCallback(AppManager owner) {
		this.owner = owner;
	}

	@Override
	public void gotResult(int responseCode, String alias, Set<String> tags) {
		// Code 0 is success. Any other code is ignored, with no retry and no log.
		if (responseCode == 0) {
			System.out.println("Clear alias successed.");
		}
	}
}
