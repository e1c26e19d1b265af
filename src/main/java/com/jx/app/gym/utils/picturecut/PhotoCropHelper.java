/*
 * Builds the intents for taking or picking a photo and cropping it, and routes their results back
 * to a BasePhotoCropActivity. A camera shot returns under REQUEST_CAMERA, and a system crop is
 * then started on the same file under REQUEST_CROP. A gallery pick carries the crop extras itself
 * and returns under REQUEST_CROP. Every crop writes its output to options.sourceUri, and a
 * successful crop hands that URI to the activity.
 */
package com.jx.app.gym.utils.picturecut;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.jx.app.gym.utils.StoragePaths;

import java.io.File;

/**
 * 拍照/相册裁剪: 127 = 裁剪结果, 128 = 拍照结果(拍完再裁剪)。
 */
public class PhotoCropHelper {

	static final int REQUEST_CROP = 127;
	static final int REQUEST_CAMERA = 128;

	public static Uri createTempUri() {
		// The name is crop_ plus the current time in milliseconds, so two calls within the same
		// millisecond return the same file.
		return Uri.fromFile(new File(StoragePaths.getInstance().getImageTmpDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
	}

	public static Intent createCameraIntent(Uri output) {
		return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
	}

	/** Picks an image from the gallery and crops it into options.sourceUri. */
	public static Intent createCropIntent(CropOptions options) {
		return cropExtras(new Intent(Intent.ACTION_GET_CONTENT).setType(options.mimeType), options);
	}

	private static Intent cropExtras(Intent intent, CropOptions options) {
		// With return-data false the bitmap is not packed into the result intent; the cropped
		// image is written to the EXTRA_OUTPUT file instead.
		return intent.putExtra("crop", String.valueOf(options.crop)).putExtra("scale", options.scale)
				.putExtra("aspectX", options.aspectX).putExtra("aspectY", options.aspectY)
				.putExtra("outputX", options.outputX).putExtra("outputY", options.outputY)
				.putExtra("scaleUpIfNeeded", options.scaleUpIfNeeded).putExtra("circleCrop", options.circleCrop)
				.putExtra("return-data", false).putExtra("outputFormat", options.outputFormat)
				.putExtra(MediaStore.EXTRA_OUTPUT, options.sourceUri);
	}

	public static void onActivityResult(BasePhotoCropActivity activity, int requestCode, int resultCode, Intent data) {
		// Other request codes are ignored, so the activity can pass every result through here.
		if (requestCode != REQUEST_CROP && requestCode != REQUEST_CAMERA) {
			return;
		}
		// Example: RESULT_CANCELED (0) calls onCropCancelled; any other code except RESULT_OK, say
		// 5, calls onCropFailed("resultCode 5").
		if (resultCode == Activity.RESULT_CANCELED) {
			activity.onCropCancelled();
		} else if (resultCode != Activity.RESULT_OK) {
			activity.onCropFailed("resultCode " + resultCode);
		} else if (requestCode == REQUEST_CAMERA) {
			// This reads activity.options.sourceUri, so the shot is found only if that same URI
			// was passed to createCameraIntent; the crop output then overwrites it.
			Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(activity.options.sourceUri, CropOptions.MIME_IMAGE);
			activity.startActivityForResult(cropExtras(crop, activity.options), REQUEST_CROP);
		} else {
			activity.onPhotoCropped(activity.options.sourceUri);
		}
	}

	public static void deleteUriFile(Uri uri) {
		if (uri != null && uri.getPath() != null) {
			new File(uri.getPath()).delete();
		}
	}
}
