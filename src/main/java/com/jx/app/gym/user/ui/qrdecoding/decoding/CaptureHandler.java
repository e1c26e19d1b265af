/*
 * Runs the scan loop across the UI thread and a dedicated decode thread. The constructor sets the
 * reader hints, starts the thread and asks the camera for one frame, which goes to the decode
 * handler. decode posts SUCCEEDED or FAILED back to this handler on the thread that created it. A
 * failure requests the next frame, a success hands the result to the activity and ends the loop,
 * and quit stops any further handling.
 */
package com.jx.app.gym.user.ui.qrdecoding.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.jx.app.gym.user.ui.qrdecoding.camera.CameraManager;
import com.jx.app.gym.user.ui.qrdecoding.view.ViewfinderResultPointCallback;
import com.jx.app.gym.user.ui.qrdecoding.zxing.CaptureActivity;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 扫码循环: 预览帧交给后台线程解码, 失败就再要一帧, 成功交给 CaptureActivity.handleDecode。
 */
public final class CaptureHandler extends Handler {

	/**
	 * DECODE is sent to the decode thread; SUCCEEDED and FAILED come back to this handler.
	 */
	private static final int DECODE = 1, SUCCEEDED = 2, FAILED = 3;
	private final CaptureActivity activity;
	private final HandlerThread decodeThread = new HandlerThread("decode");
	private final Handler decodeHandler;
	private final MultiFormatReader reader = new MultiFormatReader();
	/**
	 * Read in handleMessage; once quit clears it, results that arrive late are dropped.
	 */
	private boolean running = true;

	public CaptureHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		this.activity = activity;
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		// Lets the reader report candidate points to the viewfinder while it decodes.
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultPointCallback(activity.getViewfinderView()));
		reader.setHints(hints);
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				decode((byte[]) msg.obj, msg.arg1, msg.arg2);
			}
		};
		CameraManager.getInstance().requestPreviewFrame(decodeHandler, DECODE);
	}

	/** On the decode thread. */
	private void decode(byte[] data, int width, int height) {
		Result result = null;
		try {
			// Uses the whole preview frame as the scan area, at the camera's own width and height
			// rather than the on-screen framing rect.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// no code in this frame
		} finally {
			// reset clears the state kept by decodeWithState, so the next frame starts fresh; it
			// runs on success and on failure.
			reader.reset();
		}
		obtainMessage(result != null ? SUCCEEDED : FAILED, result).sendToTarget();
	}

	@Override
	public void handleMessage(Message msg) {
		if (!running) {
			return;
		}
		if (msg.what == SUCCEEDED) {
			activity.handleDecode((Result) msg.obj, null);
		} else if (msg.what == FAILED) {
			CameraManager.getInstance().requestPreviewFrame(decodeHandler, DECODE);
		}
	}

	public void quit() {
		running = false;
		decodeThread.quit();
		removeMessages(SUCCEEDED);
		removeMessages(FAILED);
	}
}
