package com.jx.app.gym.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtils {

	/** The installed versionCode as text, "" if the package cannot be read. */
	public static String getAppVersionCode(Context context) {
		try {
			return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
