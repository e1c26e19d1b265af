package com.jx.app.gym.user.vibration;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

/**
 * 设备振动管理器
 */
public class VibrationUtils {

    /**
     * 设备振动一段时间（毫秒）
     *
     * @param milliseconds 设备震动时长（毫秒）
     */
    public static void vibrate2(Activity context, long milliseconds) {
        // The VIBRATOR_SERVICE lookup needs the VIBRATE permission declared in the manifest.
        Vibrator vib = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     * 设备按指定模式或者指定次数振动
     *
     * @param context  上下文对象
     * @param pattern  毫秒计算的开关时间数组
     * @param isRepeat 布尔值
     */
    public static void vibratePattern(Activity context, long[] pattern, boolean isRepeat) {
        Vibrator vib = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        // A repeat index of 1 loops from the second pattern entry, skipping the leading delay,
        // until cancelled. -1 plays the pattern once.
        vib.vibrate(pattern, isRepeat ? 1 : -1);
    }
}
