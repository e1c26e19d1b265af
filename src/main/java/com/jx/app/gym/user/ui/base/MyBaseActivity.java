/*
 * Sends activity starts from these overrides through LoginInterceptor, which may swap the
 * requested target for a login screen. When it does, the new intent carries a jump-action flag
 * plus the original class name or intent. skipActivity uses the superclass skip only when no swap
 * happened; after a redirect it shows the login intent with showActivity instead.
 */
package com.jx.app.gym.user.ui.base;

import android.app.Activity;
import android.content.Intent;

import com.jx.app.gym.base.GYMBaseActivity;

public abstract class MyBaseActivity extends GYMBaseActivity {

	@Override
	public void showActivity(Activity aty, Class<?> cls) {
		// A null activity starts nothing.
		if (aty != null) {
			// the target may be replaced by the login screen
			Class<?> targetCls = LoginInterceptor.getInstance().resolveLoginClass(cls);

			Intent intent = new Intent();
			intent.setClass(aty, targetCls);
			// A redirect is flagged on the intent along with the class name to resume.
			if (!targetCls.equals(cls)) {
				intent.putExtra(
						"KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_ACTIVITY_JUMP_ACTION",
						true);
				intent.putExtra(
						"KEYWORDS_FROM_INTERRUPTED_LOGIN_NEXT_CLASS",
						cls.getName());
			}
			if (targetCls != null) {
				super.showActivity(aty, intent);
			}
		}
	}

	@Override
	public void showActivity(Activity aty, Intent inText) {

		Intent intent = LoginInterceptor.getInstance().resolveLoginIntent(
				inText);
		// inText needs an explicit component, since getComponent is dereferenced; differing class
		// names mean the interceptor redirected.
		if (!inText.getComponent().getClassName()
				.equals(intent.getComponent().getClassName())) {
			intent.putExtra(
					"KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_ACTIVITY_JUMP_ACTION",
					true);
			intent.putExtra(
					"KEYWORDS_FROM_INTERRUPTED_LOGIN_NEXT_INTENT",
					inText);
		}

		super.showActivity(aty, intent);
	}

	@Override
	public void skipActivity(Activity aty, Intent intent) {

		Intent inText = LoginInterceptor.getInstance().resolveLoginIntent(
				intent);
		if (!intent.getComponent().getClassName()
				.equals(inText.getComponent().getClassName())) {
			inText.putExtra(
					"KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_ACTIVITY_JUMP_ACTION",
					true);
			inText.putExtra(
					"KEYWORDS_FROM_INTERRUPTED_LOGIN_NEXT_INTENT",
					intent);
			super.showActivity(aty, inText);
		} else {
			super.skipActivity(aty, inText);
		}
	}
}
