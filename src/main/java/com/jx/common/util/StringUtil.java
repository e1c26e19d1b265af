/*
 * Only null or the exact String "" count; "  " does not.
 */
package com.jx.common.util;

public class StringUtil {

	/**
	 * null 或空字符串
	 */
	public static boolean isEmpty(Object obj) {
		return obj == null || "".equals(obj);
	}

}
