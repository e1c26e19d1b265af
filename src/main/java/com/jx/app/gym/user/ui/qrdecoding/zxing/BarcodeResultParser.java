package com.jx.app.gym.user.ui.qrdecoding.zxing;

import com.google.a.b.a.q;
import com.google.a.b.a.r;

/**
 * 处理功能类
 */
public class BarcodeResultParser {

	private q source;

	public BarcodeResultParser(q source) {
		this.source = source;
	}

	public CharSequence getDisplayText() {
		// Carriage returns are removed, so CRLF line breaks display as single newlines.
		return source.q().replace("\r", "");
	}

	public final r getFinalResult() {
		return source.r();
	}
}
