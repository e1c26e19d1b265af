/*
 * The comparison is strict, so equal instants give false, and a null date throws.
 */
package com.jx.common.util;

import java.util.Date;

public class DateUtil {

	/**
	 * date 是否晚于 when
	 */
	public static boolean isDateAfter(Date date, Date when) {
		return date.after(when);
	}

}
