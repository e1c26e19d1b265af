/*
 * Converts objects to and from JSON through one shared Gson instance, which can be used from any
 * thread.
 */
package com.jx.common.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON 转换（Gson，按字段绑定；日期格式与服务端一致）
 */
public class JsonUtil {

	/**
	 * Dates must match this pattern, or fromJson throws, which JXHttpClient reports as
	 * SERVER_ERROR.
	 */
	private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

	public static String toJson(Object obj) {
		return GSON.toJson(obj);
	}

	/**
	 * 空字符串返回 null
	 */
	public static <T> T fromJson(String json, Class<T> clazz) {
		return GSON.fromJson(json, clazz);
	}

}
