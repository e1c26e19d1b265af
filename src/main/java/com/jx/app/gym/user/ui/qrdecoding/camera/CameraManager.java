/*
 * Keeps one camera for the QR scanner for the whole process. init must run before getInstance
 * returns non-null. openDriver opens the camera, rotates the preview 90 degrees for portrait and
 * starts it on the given surface; closeDriver releases it so it can be opened again. While no
 * camera is open, flash changes and frame requests are ignored, and each frame request delivers
 * exactly one frame to the given Handler.
 */
package com.jx.app.gym.user.ui.qrdecoding.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码用的相机: 竖屏预览、闪光灯、按需取一帧预览数据。
 */
public final class CameraManager {

	/**
	 * Only init sets this, so the context from the first init call is the one kept.
	 */
	private static CameraManager cameraManager;
	private final Context context;
	private Camera camera;

	private CameraManager(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager getInstance() {
		return cameraManager;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		// A call made while the camera is already open does nothing, so the holder passed in that
		// call is never attached.
		if (camera == null) {
			camera = Camera.open();
			// Camera.open returns null when the device has no back-facing camera.
			if (camera == null) {
				throw new IOException("no back-facing camera");
			}
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		}
	}

	public void closeDriver() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	public void turnOnLight() {
		setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	}

	public void turnOffLight() {
		setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	}

	private void setFlashMode(String mode) {
		if (camera != null) {
			Camera.Parameters parameters = camera.getParameters();
			parameters.setFlashMode(mode);
			camera.setParameters(parameters);
		}
	}

	/** The next preview frame goes to handler as message what: obj = YUV bytes, arg1/arg2 = width/height. */
	public void requestPreviewFrame(final Handler handler, final int what) {
		if (camera != null) {
			camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
				@Override
				public void onPreviewFrame(byte[] data, Camera cam) {
					Camera.Size size = cam.getParameters().getPreviewSize();
					handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
				}
			});
		}
	}

	/** The scan square in screen coordinates: 3/5 of the shorter side, centred. */
	public Rect getFramingRect() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Example: on a 1080×1920 screen the side is 1080 × 3 / 5 = 648, which gives left = (1080
		// − 648) / 2 = 216 and top = (1920 − 648) / 2 = 636.
		int size = Math.min(dm.widthPixels, dm.heightPixels) * 3 / 5;
		int left = (dm.widthPixels - size) / 2, top = (dm.heightPixels - size) / 2;
		return new Rect(left, top, left + size, top + size);
	}
}
