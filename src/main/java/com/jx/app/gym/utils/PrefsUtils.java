/*
 * Static wrappers that read and write single values in one private SharedPreferences file named by
 * PREF_NAME. Each setter builds its own editor and commits it. Each getter returns the supplied
 * default when the key is absent.
 */
package com.jx.app.gym.utils;

import android.content.Context;

public class PrefsUtils {

    public static final String PREF_NAME = "my_local";


    /**
     * 存储本地字符串信息
     */
    public static void putString2(Context mContext, String name, String value) {
        // commit writes to disk synchronously on the calling thread; its success flag is ignored.
        mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putString(name, value).commit();
    }
    /**
     * 存储本地浮点型信息
     */
    public static void putFloat2(Context mContext, String name, float value) {
        mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putFloat(name, value).commit();
    }
    /**
     * 存储本地int信息
     */
    public static void putInt2(Context mContext, String name, int value) {
        mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putInt(name, value).commit();
    }
    /**
     * 存储本地布尔值信息
     */
    public static void putBoolean2(Context mContext, String name, Boolean value) {
        // value must not be null, since it is unboxed for putBoolean.
        mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(name, value).commit();
    }
    /**
     * 获取本地保存的字符串信息
     */
    public static String getString2(Context mContext, String name, String defaultValue) {
        // Reading a key that was stored under another type throws ClassCastException rather than
        // returning the default.
        return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(name, defaultValue);
    }

    /**
     * 获取float
     * @param mContext
     * @param name
     * @param defaultValue
     */
    public static float getFloat2(Context mContext, String name, float defaultValue){

        return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getFloat(name, defaultValue);
    }
    /**
     * 获取int
     * @param mContext
     * @param name
     * @param defaultValue
     * @return
     */
    public static int getInt2(Context mContext, String name, int defaultValue){

        return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getInt(name, defaultValue);
    }

    /**
     * 获取bool
     * @param mContext
     * @param name
     * @param defaultValue
     * @return
     */
    public static boolean getBoolean2(Context mContext, String name, boolean defaultValue){

        return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(name, defaultValue);
    }

    /**
     * Removing an absent key leaves the stored values unchanged.
     */
    public static void removeKey(Context context ,String key ){
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().remove(key).commit();
    }

    /**
     * A key name for use with the methods above; its value lives in the PREF_NAME file like every
     * other key.
     */
    public static final String LABEL_MOVABLE_KEY = "KEY_REMBER_LABEL_MOVABLE";

}
