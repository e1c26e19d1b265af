/*
 * Receives the candidate points that ZXing reports while decoding; it keeps the viewfinder view it
 * is given and does nothing with each point.
 */
package com.jx.app.gym.user.ui.qrdecoding.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * 结果点回调，当前不做处理
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {

	private final ViewfinderView viewfinderView;

	public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
		this.viewfinderView = viewfinderView;
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
	}
}
