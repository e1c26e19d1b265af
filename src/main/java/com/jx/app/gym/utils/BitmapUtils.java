package com.jx.app.gym.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具: 按宽算高、读取/缩放/旋转/保存位图, 全屏查看网络图片。
 */
public class BitmapUtils {

	/** Height of a 16:9 picture of the given width. */
	public static int getHeightByWidth(int width) {
		return getHeightByWidth(width, 16, 9);
	}

	/** Height for the ratio ratioWidth:ratioHeight, e.g. (500, 5, 2) gives 200. */
	public static int getHeightByWidth(int width, int ratioWidth, int ratioHeight) {
		return width * ratioHeight / ratioWidth;
	}

	/** Shows the image at url full screen; a tap closes it. */
	public static void showImage(Context context, String url) {
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(imageView);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFF000000));
		ImageLoader.getInstance().displayImage(url, imageView);
		dialog.show();
	}

	/** Downloads the picture at url; null on failure. Not for the UI thread. */
	public static Bitmap loadBitmap(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
				conn.disconnect();
			}
		} catch (IOException e) {
			return null;
		}
	}

	/** The file at path, subsampled to about the screen size. */
	public static Bitmap loadBitmap(String path, Context context) {
		return decodeBitmap(path, ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context));
	}

	/** The file at path, subsampled to about size x size pixels. */
	public static Bitmap loadScaledBitmap(String path, Context context, int size) {
		return decodeBitmap(path, size, size);
	}

	/** Decodes the file subsampled by the whole factor that keeps it at least maxWidth x maxHeight. */
	public static Bitmap decodeBitmap(String path, float maxWidth, float maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = Math.max(1, (int) Math.min(options.outWidth / maxWidth, options.outHeight / maxHeight));
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap rotate(Bitmap bitmap, int degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/** Scales to width x height, then saves as saveBitmap(Bitmap, String). */
	public static boolean saveBitmap(Bitmap bitmap, String path, int width, int height) {
		return saveBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true), path);
	}

	/** Writes PNG for a .png path, JPEG (quality 90) otherwise; false on failure. */
	public static boolean saveBitmap(Bitmap bitmap, String path) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				return bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			return false;
		}
	}
}
