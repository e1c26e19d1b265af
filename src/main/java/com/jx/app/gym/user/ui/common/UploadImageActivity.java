/*
 * Lets a screen take a photo, pick a gallery image or pick a video, then passes the resulting file
 * path to hooks that subclasses override. takePhotoOrSelectImgToUpload shows a dialog, and
 * UploadImageClickListener calls takePhotoToUpload or seletImageToUpload. Each of those launches a
 * system activity under a request code, and onActivityResult dispatches on that code. photoUri
 * carries the camera's target through the round trip and through saved state. Image URIs become
 * paths via selectImage, while videos are checked, thumbnailed to a JPEG and passed on together
 * with that preview path.
 */
package com.jx.app.gym.user.ui.common;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.picturecut.UriPathResolver;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.StoragePaths;

import java.io.File;

public abstract class UploadImageActivity extends MyBaseActivity {

	/**
	 * Set before the camera starts and read when request 3001 or 3003 returns, because the photo
	 * is written to this URI.
	 */
	protected Uri photoUri;
	protected final String ERROR_FILE_NOT_EXISTED = "ERROR_FILE_NOT_EXISTED";
	private String mVideoRecordTmpPath;
	
	protected void takePhotoOrSelectImgToUpload(boolean clickFlag) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setTitle(R.string.photo_source);
		builder.setNegativeButton(R.string.str_cancle, null);
		String menu[] = new String[] { getResources().getString(R.string.take_photo),
				getResources().getString(R.string.pick_from_galary)};
		// Menu order must match UploadImageClickListener, where index 0 takes a photo and index 1
		// opens the gallery.
		builder.setItems(menu, new UploadImageClickListener(this, clickFlag));
		builder.show();
    }
	
	
	protected void seletImageToUpload() {
		seletImageToUpload(true);
	}
	
	protected void seletImageToUpload(boolean clickFlag) {
		// 调用系统接口，选取相册的照片
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 3000);
	}
	
	protected void takePhotoToUpload(boolean clickFlag) {
		// 调用系统接口，选取照相的图片
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		ContentValues values = new ContentValues();
		// The empty insert reserves a new media store entry, giving the camera a URI to write the
		// full-size picture to.
		photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		startActivityForResult(intent, 3001);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("photoUri", photoUri);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Always overwrites photoUri, so a null saved value clears it.
		photoUri = savedInstanceState.getParcelable("photoUri");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 3000: 选择图片  3001: 拍照  3003: 录像  3004: 选择视频
		if (data == null) {
			Log.d("takepic", "#########null == data##########");
			//拍照返回时data可能为空，照片已写入photoUri
			if(requestCode == 3001) {
				Log.d("takepic", "#########ClientConstants.REQUEST_CODE_TAKE_PHOTO##########");
				if (resultCode == RESULT_OK) {
					onSelectImageSuccess(photoUri);
				} else  {
					onSelectImageFail();
				}
			}
        } else {
			Log.d("takepic", "#########null != data##########");
			if(requestCode == 3000) {
				if (resultCode == RESULT_OK) {
					Uri uri = data.getData();
					onSelectImageSuccess(uri);
				}else{
					onSelectImageFail();
				}
			} else if (requestCode == 3001) {
				Log.d("takepic", "#########ClientConstants.REQUEST_CODE_TAKE_PHOTO##########");
				if (resultCode == RESULT_OK) {
					onSelectImageSuccess(photoUri);
				} else  {
					onSelectImageFail();
				}
			} else if(requestCode == 3003){
				if(resultCode == RESULT_OK){
					onTakeVideoSuccess(photoUri);
				}else{
					onSelectImageFail();
				}
			}else if(requestCode == 3004){
				//图库中挑选视频文件
				if(resultCode == RESULT_OK){
					String selectedVideoPath = data != null ? UriPathResolver.getPath(this, data.getData()) : "";

					// If the resolved file no longer exists, the deleted-file toast is shown and
					// the two-path hook is not reached.
					onSelectVideoSuccess(selectedVideoPath);
				}else{
					onSelectImageFail();
				}
			}
			// Reached only when data is non-null, so the superclass sees only those results.
			super.onActivityResult(requestCode, resultCode, data);
        }
	}

	protected void onSelectImageSuccess(Uri uri){
		String path = selectImage(UploadImageActivity.this, uri);
		// A null path, from the excluded gallery URIs or a failed query, stops here, and neither
		// hook runs.
		if (path != null) {
			onSelectImageSuccess(path);
		}
	}
	
	/**
	 * 修改默认图片，实际使用的时候根据情况自己设定
	 */
	protected void onSelectImageFail(){
		
	}
	
	/**
	 * 选取头像成功
	 */
	protected void onSelectImageSuccess(String imgPath){
		
	}
	
	public static String selectImage(Context con, Uri selectedImage) {
		if(selectedImage!=null && selectedImage.toString().substring(10, selectedImage.toString().length()).startsWith("com.sec.android.gallery3d")) {
			Log.e("uploadimg", "It's auto backup pic path:" + selectedImage.toString());
			return null;
		}
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        try {
        	Cursor cursor = con.getContentResolver().query(selectedImage,
        			filePathColumn, null, null, null);
        	cursor.moveToFirst();
        	int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        	String path = cursor.getString(columnIndex);
        	cursor.close();
        	return path;
        } catch ( NullPointerException e) {
        	return null;
        }
	}
	
	/**
	 * 当选择视频成功时，获取视频缩略图并回调
	 */
	protected void onSelectVideoSuccess(String selectedVideoPath) {
		
		//判断所选择的视频文件是否存在
		if(!(new File(selectedVideoPath).exists())){
			
			onSelectVideoFailed(ERROR_FILE_NOT_EXISTED);
			
			return;
		}
		
		//获取视频的缩略图
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(selectedVideoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);

        String videoPreviewDir = StoragePaths.getInstance().getVideoPreviewDir();
        
        // The file is named by the current milliseconds, so a reading of 12345 in preview
        // directory D gives D, then File.separator, then 12345.jpeg.
        String videoPreviewName = String.valueOf(System.currentTimeMillis())+".jpeg";
        String videoPreviewPath = videoPreviewDir+File.separator+videoPreviewName;
        
        //保存视频预览图片
        BitmapUtils.saveBitmap(bitmap, videoPreviewPath);
        
        onSelectVideoSuccess(selectedVideoPath, videoPreviewPath);
	}
	
	protected void onSelectVideoFailed(String errorMsg){
		// Only this message produces a toast; other messages are ignored here.
		if(errorMsg.equals(ERROR_FILE_NOT_EXISTED)){
			Toast.makeText(UploadImageActivity.this, "您选择的视频文件已被删除，请重新选择！", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * 选择视频成功时，传递的视频路径和视频预览图片路径
	 * @param videoPath
	 * @param videoPreviewPath
	 */
	protected void onSelectVideoSuccess(String videoPath, String videoPreviewPath) {
		//由子类重写
	}
	
	private void onTakeVideoSuccess(Uri videoUri) {
		Cursor cursor = managedQuery(videoUri, 
                null, 
                null,
                null, null);
       cursor.moveToFirst();
       cursor.getCount();
       cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
	}
}
