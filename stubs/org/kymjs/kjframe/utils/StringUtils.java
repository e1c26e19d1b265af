// Stand-in for KJFrame (org.kymjs.kjframe, not served by any registry): string checks.
package org.kymjs.kjframe.utils;

import java.util.regex.Pattern;

public class StringUtils {
	private static final Pattern PHONE = Pattern.compile("1\\d{10}");

	/** null, "" or blanks only */
	public static boolean isEmpty(CharSequence s) {
		return s == null || s.toString().trim().length() == 0;
	}

	/** an 11-digit mobile number starting with 1 */
	public static boolean isPhone(CharSequence s) {
		return s != null && PHONE.matcher(s).matches();
	}
}
