/*
 * Reads and writes screen brightness for an Activity: the auto-brightness mode and the level in
 * the system settings, plus the brightness override on the activity's own window. The methods
 * share no state. setBrightness changes both the system value and the window, while the enable and
 * disable methods change only the mode.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * 设备亮度工具类
 */
public class BrightnessUtils {

	/**
	 * 判断是否开启了自动亮度调节
	 */
	public static boolean isAutoBrightness(Activity activity) {
		boolean automicBrightness = false;
		ContentResolver contentResolver = activity.getContentResolver();
		try {
			// getInt without a default throws when the setting is missing, so that case lands in
			// the catch, shows a toast and returns false.
			automicBrightness = Settings.System.getInt(contentResolver,
					Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
		} catch (Exception e) {
			Toast.makeText(activity, "\u65e0\u6cd5\u83b7\u53d6\u4eae\u5ea6", Toast.LENGTH_SHORT).show();
		}
		return automicBrightness;
	}

	/**
	 * 获取屏幕的亮度，无法获取时返回-1
	 */
	public static int getBrightness(Activity activity) {
		return Settings.System.getInt(activity.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, -1);
	}

	/**
	 * 设置亮度
	 */
	public static void setBrightness(Activity activity, int brightness) {
		try {
			// 设置屏幕亮度
			Settings.System.putInt(activity.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, brightness);
			WindowManager.LayoutParams lp = activity.getWindow()
					.getAttributes();
			// The system setting above keeps the raw value, but the window gets at least 1, so its
			// fraction stays above zero: 0 or -1 becomes 1/255, about 0.004.
			if (brightness <= 0) {// 不大于0时设为1
				brightness = 1;
			}
			// Dividing by 255 turns the level into the window's fraction, e.g. 128 gives about
			// 0.50 and 255 gives 1.0.
			lp.screenBrightness = brightness / 255.0f;
			activity.getWindow().setAttributes(lp);
		} catch (Exception e) {
			Toast.makeText(activity, "\u65e0\u6cd5\u6539\u53d8\u4eae\u5ea6", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 禁用自动调节亮度
	 */
	public static void disableAutoBrightness(Activity activity) {
		Settings.System.putInt(activity.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}

	/**
	 * 开启自动调节亮度
	 */
	public static void enableAutoBrightness(Activity activity) {
		Settings.System.putInt(activity.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
	}
}
