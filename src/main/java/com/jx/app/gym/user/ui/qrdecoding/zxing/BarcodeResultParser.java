/*
 * Wraps a ZXing ParsedResult so callers get its type and its display text with carriage returns
 * removed, so that "a\r\nb" becomes "a\nb".
 */
package com.jx.app.gym.user.ui.qrdecoding.zxing;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

/**
 * 处理功能类
 */
public class BarcodeResultParser {

	private ParsedResult source;

	public BarcodeResultParser(ParsedResult source) {
		this.source = source;
	}

	public CharSequence getDisplayText() {
		return source.getDisplayResult().replace("\r", "");
	}

	public final ParsedResultType getFinalResult() {
		return source.getType();
	}
}
