/*
 * Runs the scanner screen. It opens the camera once its preview surface exists and creates a
 * CaptureHandler for it. When a code is read, it beeps, vibrates and shows a SelectionDialog whose
 * buttons are handled by listener classes in this package. It can also decode a QR code from a
 * picked gallery image on a background thread through DecodeRunnable. The camera and handler are
 * torn down on each pause and rebuilt on resume, and hasSurface decides whether initCamera runs at
 * once or waits for surfaceCreated. Texts with known prefixes lead to a sign-in or
 * equipment-detail request, whose callbacks finish this screen or open another one.
 */
package com.jx.app.gym.user.ui.qrdecoding.zxing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.jx.app.gym.request.CalendarSignLoader;
import com.jx.app.gym.request.GetClubEquimentDetailTask;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.qrdecoding.camera.CameraManager;
import com.jx.app.gym.user.ui.qrdecoding.decoding.BitmapLuminanceSource;
import com.jx.app.gym.user.ui.qrdecoding.decoding.CaptureHandler;
import com.jx.app.gym.utils.picturecut.UriPathResolver;
import com.jx.app.gym.user.ui.qrdecoding.decoding.InactivityTimer;
import com.jx.app.gym.user.ui.qrdecoding.view.ViewfinderView;
import com.jx.app.gym.ui.widgets.SelectionDialog;
import com.jx.gym.co.calendar.CalendarTimeBookingSignRequest;
import com.jx.gym.co.club.GetClubEquimentDetailRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Opens the camera to scan barcodes, or decodes a QR code from a picked
 * image, and shows the result in a dialog.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

	/**
	 * Created only by initCamera after the camera opens, and quit and cleared in onPause;
	 * getHandler returns it, so it is null while paused or after the camera failed to open.
	 */
	private CaptureHandler captureHandler;
	/**
	 * True between surfaceCreated and surfaceDestroyed; onResume reads it to decide whether to
	 * open the camera at once or wait for the surface callback.
	 */
	private boolean hasSurface;
	/**
	 * Reset to null on every resume and passed unchanged, together with characterSet, to the
	 * CaptureHandler constructor.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer beepPlayer;
	private ViewfinderView viewfinderView;
	

	/**
	 * Set in onResume only when the ringer is in normal mode; it gates both loading the beep in
	 * initBeep and playing it in playBeepAndVibrate.
	 */
	private boolean playBeep;
	private boolean vibrate;
	
	public static final int REQUEST_CODE = 2001;
	/** 缩放图片时参照的高度 */
	private static final int REAL_IMAGE_WIDTH = 200;

	/**
	 * Passed by pickImage and matched in onActivityResult to recognise the image picker's reply.
	 */
	private static final int PICK_IMAGE_REQUEST_CODE = 234;
	/**
	 * Used for both the left and right channel, a tenth of full volume.
	 */
	private static final float BEEP_VOLUME = 0.10f;
	private static final long VIBRATE_DURATION_MS = 200L;

	/** 是否开启闪光灯 */
	boolean lightOff = true;
	/** 手机二维码本地路径 */
	String photoPath;
	/** 扫描的位图 */
	private Bitmap scanBitmap;
	/** 进度提示对话框 */
	private ProgressDialog progressDialog;

	/** 扫描音乐，扫描完毕后播放 */
	private final MediaPlayer.OnCompletionListener beepListener = new BeepCompletionListener(this);;
	
	/**
	 * Assigned in onCreate and read by EquipmentCallback as the Context for the detail screen's
	 * Intent.
	 */
	Context context;

	/** ============= 事件监听 ============= */

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		setContentView(R.layout.mo_scanner_main);
		
		// CameraManager is set up here, before toggleLight, onPause and initCamera call
		// getInstance.
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.mo_scanner_viewfinder_view);
		
		initClickListeners();

		hasSurface = false;

		// Created here, told of activity in handleDecode and shut down in onDestroy.
		inactivityTimer = new InactivityTimer(this);
		
		 context = this;

	}

	/**
	 * 初始化控件的点击事件监听
	 */
	private void initClickListeners() {
		findViewById(R.id.mo_scanner_back).setOnClickListener(
				new BackClickListener(this));
		findViewById(R.id.mo_scanner_photo).setOnClickListener(
				new PhotoClickListener(this));
		
		findViewById(R.id.mo_scanner_light).setOnClickListener(new LightClickListener(this));
		
	}

	/**
	 * 点击闪光灯打开或者关闭
	 */
	protected void toggleLight() {
		// lightOff starts true, so the first tap turns the light on and each later tap flips it.
		if (lightOff) {
			lightOff = false;
			CameraManager.getInstance().turnOnLight();
		} else {
			lightOff = true;
			CameraManager.getInstance().turnOffLight();
		}
	}

	final void pickImage() {
		Intent innerIntent = new Intent();
		// Below API 19 the picker uses ACTION_GET_CONTENT; from 19 on it uses
		// ACTION_OPEN_DOCUMENT, the storage access framework picker.
		if (Build.VERSION.SDK_INT < 19) {
			innerIntent.setAction(Intent.ACTION_GET_CONTENT);
		} else {
			innerIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
		}

		innerIntent.setType("image/*");
		Intent wrapperIntent = Intent.createChooser(innerIntent, "选择二维码图片");
		startActivityForResult(wrapperIntent, PICK_IMAGE_REQUEST_CODE);
	}

	/**
	 * 选择结果处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 处理选中的图片
		if (null != data && resultCode == RESULT_OK) {
			switch (requestCode) {
			case PICK_IMAGE_REQUEST_CODE:
				// Asks the content resolver for the file-system path column of the chosen image
				// URI.
				String[] proj = { MediaStore.Images.Media.DATA };

				// 获取选中图片的路径
				Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);

				// When the cursor has no row, photoPath keeps whatever value it held before, and
				// the decode below still runs with it.
				if (cursor.moveToFirst()) {
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					photoPath = cursor.getString(column_index);
					// When the DATA column gives no path, UriPathResolver resolves it from the URI
					// instead.
					if (photoPath == null) {
						photoPath = UriPathResolver.getPath(getApplicationContext(), data.getData());
						Log.i("123path  Utils", photoPath);
					}
					Log.i("123path", photoPath);
				}

				cursor.close();

				// Loading and scanning the bitmap is slow, so it runs on a new thread;
				// DecodeRunnable reads the photoPath set just above.
				new Thread(new DecodeRunnable(this)).start();

				break;
			}

		}
	}

	/**
	 * 扫描二维码图片的方法
	 */
	protected Result decodeFile(String path) {
		// A null or empty path returns null, which DecodeRunnable reports as a bad image.
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		// This UTF-8 hint is passed only to the QRCodeReader attempt below.
		Hashtable hints = new Hashtable();
		hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码

		BitmapFactory.Options op = new BitmapFactory.Options();
		// With inJustDecodeBounds set, this first decode only fills outWidth and outHeight and
		// does not produce a usable bitmap.
		op.inJustDecodeBounds = true;
		// 获取到这个图片的原始宽度和高度
		scanBitmap = BitmapFactory.decodeFile(path, op);

		op.inJustDecodeBounds = false;
		// 根据图片高度计算缩放比例
		int inSampleSize = (int) (op.outHeight / (float) REAL_IMAGE_WIDTH);
		// The scale is the height divided by 200, truncated. A height of 1000 gives 5. Any height
		// under 200 gives 0, which is raised to 1 so the image is decoded at full size.
		if (inSampleSize <= 0) {
			inSampleSize = 1;
		}

		op.inSampleSize = inSampleSize;
		// This second decode returns the subsampled bitmap, or null when the file cannot be
		// decoded as an image.
		scanBitmap = BitmapFactory.decodeFile(path, op);
		if (scanBitmap == null) {
			return null;
		}

		// 获得这个图片的宽和高
		int width = scanBitmap.getWidth();
		int height = scanBitmap.getHeight();
		// Covers the whole bitmap with no crop offset or mirroring, and reads the first
		// width*height bytes of convertToYuv's output as luminance.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(convertToYuv(scanBitmap), width, height, 0, 0, width, height, false);
		com.google.zxing.BinaryBitmap binaryBitmap = new com.google.zxing.BinaryBitmap(new HybridBinarizer(source));

		// Tries every format MultiFormatReader supports and logs the text. Whether or not it finds
		// a code, control goes on to the QR-only attempt below.
		MultiFormatReader reader = new MultiFormatReader();
		try {
			Result result = reader.decode(binaryBitmap);
			String content = result.getText(); // 得到二维码内容
			Log.i("123content", content);
		} catch (NotFoundException notFoundException) {
			notFoundException.printStackTrace();
		}

		// The second attempt reads luminance through BitmapLuminanceSource and decodes with
		// QRCodeReader and the UTF-8 hint; its Result is what this method returns.
		BitmapLuminanceSource luminanceSource = new BitmapLuminanceSource(scanBitmap);
		com.google.zxing.BinaryBitmap binaryBitmap1 = new com.google.zxing.BinaryBitmap(new HybridBinarizer(luminanceSource));

		com.google.zxing.qrcode.QRCodeReader reader1 = new com.google.zxing.qrcode.QRCodeReader();

		try {
			return reader1.decode(binaryBitmap1, hints); // 执行图片解析的过程
		} catch (NotFoundException notFoundException) {
			notFoundException.printStackTrace();
		} catch (ChecksumException checksumException) {
			checksumException.printStackTrace();
		} catch (FormatException formatException) {
			formatException.printStackTrace();
		}

		// Reached when the QR reader finds no code or the code fails its checksum or format
		// checks.
		return null;

	}

	@Override
	protected void onResume() {
		super.onResume();

		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.mo_scanner_preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder(); // SurfaceHolder
																// 保持显示上下文、监听表面生命周期信息
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		// Both are cleared on every resume, before the handler may be created.
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// In silent or vibrate ringer mode, the beep is turned off until the next resume.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		// initBeep builds the player only once, so later resumes reuse it.
		initBeep();
		// Vibration is turned on at every resume, whatever the ringer mode.
		vibrate = true;

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Quitting and clearing the handler lets initCamera build a fresh one on the next resume.
		if (captureHandler != null) {
			captureHandler.quit();
			captureHandler = null;
		}
		// Releases the camera while paused; onResume or surfaceCreated opens it again.
		CameraManager.getInstance().closeDriver();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	/** ============= 打开相机并进行扫描 ============= */

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			// On an IOException or RuntimeException this returns without creating a handler, so no
			// scanning runs and getHandler stays null.
			CameraManager.getInstance().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// The null check keeps a single handler if both onResume and surfaceCreated reach this
		// point.
		if (captureHandler == null) {
			captureHandler = new CaptureHandler(this, decodeFormats, characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Guards against opening the camera twice for the same surface.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The next onResume then waits for surfaceCreated instead of opening the camera directly.
		hasSurface = false;
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return captureHandler;
	}

	public void restartPreview() {
	}

	/**
	 * A valid barcode has been found, so give an indication of success and show
	 * the results.
	 * 
	 * @param rawResult
	 *            The contents of the barcode.
	 * @param barcode
	 *            The scanned image
	 */
	public void handleDecode(Result rawResult, Bitmap barcode) {
		inactivityTimer.onActivity();
		playBeepAndVibrate();

		// ResultParser turns the raw Result into a typed ParsedResult; only its display text, with
		// "\r" removed, reaches the dialog.
		BarcodeResultParser resultHandler = new BarcodeResultParser(toBinaryBitmap(rawResult));
		String resultTxt = resultHandler.getDisplayText().toString();
		showResultDialog(resultTxt);
	}
	

	/**
	 * 显示扫描识别的对话框
	 * 
	 * @param resultTxt
	 *            识别出来的内容
	 */
	public void showResultDialog(final String resultTxt) {
		final SelectionDialog dialog = new SelectionDialog(this);
		// Prefixes are tested in order, and "http" also matches "https" texts. This sets only the
		// hint text; DialogConfirmListener decides the action from the same string.
		if (resultTxt.startsWith("http")) { // 网址
			dialog.setHintText(String.format(getString(R.string.barcode_tow_dimen_success), resultTxt));
		}else if(resultTxt.startsWith("QR_TIMEBOOKING_SIGN")){
			dialog.setHintText("您正在签到！");
		}else if(resultTxt.startsWith("QR_VIDEO_PLAY")){
			dialog.setHintText("您正在播放视频！");
		}else if(resultTxt.startsWith("QR_EQUIMENT_PLAY")){
			dialog.setHintText("您正在播放视频！");
		}else { // 一维码
			// Any other text is shown as one-dimensional barcode content.
			dialog.setHintText(String.format(getString(R.string.barcode_one_dimen_success), resultTxt));
		}
		// Cancel only dismisses the dialog; confirm acts on resultTxt.
		dialog.setCancelButton(getString(R.string.str_cancle), new DialogCancelListener(this, dialog));
		
		dialog.setConfirmButton(getString(R.string.str_confirm), new DialogConfirmListener(this, resultTxt, dialog));
		dialog.show();
	}

	/**
	 * 初始化扫描音乐
	 */
	private void initBeep() {
		// Builds the player only when the beep is enabled and no player exists yet.
		if (playBeep && beepPlayer == null) {
			// While this screen is in front, the volume keys control the music stream, which is
			// the stream the beep plays on.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.mo_scanner_beep);
			try {
				// Plays only the slice of the raw resource given by its start offset and length.
				beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				beepPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				beepPlayer.prepare();
			} catch (IOException e) {
				// On an IOException the player is dropped, so playBeepAndVibrate skips the sound.
				beepPlayer = null;
			}
		}
	}

	/** ============= 振动 ============= */

	private void playBeepAndVibrate() {
		// beepPlayer is null when loading failed or when the beep was off as initBeep ran.
		if (playBeep && beepPlayer != null) {
			beepPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION_MS);
		}
	}

	/** ============= 处理一些特殊编码 ============= */
	/**
	 * 有些二维码图片的编码为gbk，直接使用result.toString()会出现乱码；该方法是用来解决这个问题。
	 * 
	 * @param str 二维码原有的内容
	 * @return 返回处理后的内容
	 */
	final String fixEncoding(String str) {
		String result = "";
		try {
			// If every character fits ISO-8859-1, the characters are turned back into single bytes
			// and decoded as GB2312. Plain ASCII such as "ABC" comes back unchanged. Any other
			// string is returned as it is.
			if (Charset.forName("ISO-8859-1").newEncoder().canEncode(str)) { // 判断是否符合ISO8859-1
				result = new String(str.getBytes("ISO-8859-1"), "GB2312");
				Log.i("1234      ISO8859-1", result);
			} else {
				result = str;
				Log.i("1234      stringExtra", result);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Returns "" if either charset is unsupported.
		return result;
	}

	public byte[] convertToYuv(Bitmap bmp) {
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		// getPixels fills one ARGB int per pixel, row by row.
		int[] pixels = new int[width * height];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);
		// The buffer holds width*height*3/2 bytes. The loop writes one luminance byte per pixel,
		// in row order, into the first width*height bytes, which are the bytes the planar source
		// reads.
		byte[] sources = new byte[width * height * 3 / 2];
		int yIndex = 0;
		int R, G, B, Y, U, V;
		int index = 0;
		for (int j = 0; j < height; j++) {
			for (int i = 0; i < width; i++) {
				R = (pixels[index] & 0xff0000) >> 16;
				G = (pixels[index] & 0xff00) >> 8;
				B = pixels[index] & 0xff;
				// A white pixel (255,255,255) gives ((220*255+128)>>8)+16 = 219+16 = 235. A black
				// pixel gives (128>>8)+16 = 16.
				Y = ((66 * B + 129 * G + 25 * R + 128) >> 8) + 16;
				U = ((-38 * B - 74 * G + 112 * R + 128) >> 8) + 128;
				V = ((112 * B - 94 * G - 18 * R + 128) >> 8) + 128;

				// Y is clamped to 16..255 before narrowing; values above 127 become negative Java
				// bytes but keep their low eight bits.
				if (Y < 16) {
					Y = 16;
				} else if (Y > 255) {
					Y = 255;
				}
				sources[yIndex++] = (byte) Y;
				index++;
			}
		}
		return sources;
	}
	
	/**
	 * 二维码签到
	 * @param calendarId
	 */
	final void requestSignIn(String calendarId) {
		CalendarTimeBookingSignRequest req = new CalendarTimeBookingSignRequest();
		// calendarId must be a decimal long; otherwise Long.valueOf throws NumberFormatException.
		req.setCalendarId(Long.valueOf(calendarId));
		// SignBookingCallback handles the reply, with a toast on both outcomes, and on success it
		// finishes this screen with RESULT_OK.
		CalendarSignLoader task = new CalendarSignLoader(this, req, new SignBookingCallback(this));
		task.startRequest();
	}
	
	/**
	 * 请求运动器械详情
	 * @param equipmentId
	 */
	final void requestEquipmentDetail(String equipmentId) {
		// A null id sends no request at all.
		if(equipmentId!=null){
			GetClubEquimentDetailRequest req = new GetClubEquimentDetailRequest();
			req.setId(Long.valueOf(equipmentId));
			GetClubEquimentDetailTask task = new GetClubEquimentDetailTask(this, req, new EquipmentCallback(this));
			task.startRequest();
		}
	}
	
	/**
	 * Returns ResultParser's typed parse of the raw scan, for handleDecode.
	 */
	private static ParsedResult toBinaryBitmap(Result result) {
		return ResultParser.parseResult(result);
	}

}
