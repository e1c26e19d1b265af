/*
 * Lets a screen take a photo, pick a gallery image or pick a video, then hands a file path to
 * hooks that subclasses override. takePhotoOrSelectImgToUpload shows a dialog, and
 * NologinUploadImageClickListener turns the tap into a camera or gallery call. Each of those
 * starts a system activity under its own request code, and onActivityResult routes the answer by
 * that code. The camera writes into photoUri, which is kept across activity recreation through the
 * saved state bundle. Images are turned into paths with selectImage, and videos get a JPEG
 * thumbnail saved before the two-path hook runs.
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
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.utils.picturecut.UriPathResolver;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.StoragePaths;

import java.io.File;

public abstract class NologinUploadImageActivity extends NoLoginBaseActivity{

	private String mVideoRecordTmpPath;
	/**
	 * Set by takePhotoToUpload before the camera starts and read back when request 3001 or 3003
	 * returns, because the camera result does not need to carry the image location.
	 */
	protected Uri photoUri;
	/**
	 * onSelectVideoFailed matches this text with equals, so any other message passed there shows
	 * no toast.
	 */
	protected final String ERROR_FILE_NOT_EXISTED = "ERROR_FILE_NOT_EXISTED";
	
	protected void takePhotoOrSelectImgToUpload(boolean clickFlag) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		
		builder.setTitle(R.string.photo_source);  
		builder.setNegativeButton(R.string.str_cancle, null);
		String menu[] = new String[] { getResources().getString(R.string.take_photo),
				getResources().getString(R.string.pick_from_galary)};
		// Item order matters: the listener maps index 0 to the camera and index 1 to the gallery,
		// so reordering menu needs the same change in NologinUploadImageClickListener.
		builder.setItems(menu, new NologinUploadImageClickListener(this, clickFlag));
		builder.show();
	}
	
	
	public void seletImageToUpload() {
		seletImageToUpload(true);
	}
	
	protected void seletImageToUpload(boolean clickFlag) {
		// 调用系统接口，选取相册的照片
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 3000);
	}
	
	public void takePhotoToUpload(boolean clickFlag) {
		// 调用系统接口，选取照相的图片
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");  
		ContentValues values = new ContentValues();  
		// Inserting an empty row reserves a new media store entry and returns its content URI, and
		// the camera app writes the full-size picture there.
		photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);  
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); 
		startActivityForResult(intent, 3001);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The key is prefixed with the class name to keep it apart from keys that subclasses store
		// in the same bundle.
		outState.putParcelable("NologinUploadImageActivity.photoUri", photoUri);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// A value already set after recreation is kept; the field is filled from the bundle only
		// when it is still null.
		if (photoUri == null) {
			photoUri = savedInstanceState.getParcelable("NologinUploadImageActivity.photoUri");
		}
	}
	
	protected void importVideo() {
		Intent videoPickIntent = getMoviePickIntent();
		videoPickIntent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(videoPickIntent, 3004);
	}
	
	/**
	 * 获取选择视频Intent
	 */
	public static Intent getMoviePickIntent() {
		// The crop and size extras ask the picker for a square 80 by 80 result, but the 3004
		// branch reads only the returned URI and resolves it to a file path.
		return new Intent(Intent.ACTION_GET_CONTENT, (Uri)null).setType("video/*").putExtra("crop", "true")
				.putExtra("aspectX", 1).putExtra("aspectY", 1)
				.putExtra("outputX", 80)
				.putExtra("outputY", 80)
				.putExtra("return-data", true);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 3000: 选择图片  3001: 拍照  3003: 录像  3004: 选择视频
		if(requestCode == 3000) {
			if (resultCode == RESULT_OK) {
				Uri uri = data.getData();
				onSelectImageSuccess(uri);
			}else{
				onSelectImageFail();
			}

		} else if (requestCode == 3001) {
			if (resultCode == RESULT_OK) {
				// Uses the stored photoUri rather than data, because the camera writes to the URI
				// it was given.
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
			if(resultCode == RESULT_OK){
				// A null intent yields an empty path, and new File("") does not exist, so
				// onSelectVideoSuccess reports ERROR_FILE_NOT_EXISTED and shows the deleted-file
				// toast.
				String selectedVideoPath = data != null ? UriPathResolver.getPath(this, data.getData()) : "";
				
				onSelectVideoSuccess(selectedVideoPath);
			}else{
				onSelectImageFail();
			}
		}
		// Runs after every branch, including unknown request codes, so the base activity still
		// sees every result.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	
	
	protected void onSelectImageSuccess(Uri uri){
		// selectImage returns null for the excluded gallery URIs, and that null is passed on to
		// the String hook unchanged.
		String path = selectImage(NologinUploadImageActivity.this, uri);
		onSelectImageSuccess(path);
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
		String path = null;
		if(selectedImage!=null && selectedImage.toString().substring(10, selectedImage.toString().length()).startsWith("com.sec.android.gallery3d")) {
			Log.e("uploadimg", "It's auto backup pic path:" + selectedImage.toString());
			return path;
		}
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        // The query reads only the DATA column, which holds the file path the media store keeps
        // for the row.
        Cursor cursor = con.getContentResolver().query(selectedImage,
                filePathColumn, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        path = cursor.getString(columnIndex);
        cursor.close();
        return path;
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
        // The name is the current time in milliseconds plus ".jpeg", so a clock reading of 12345
        // with preview directory D gives D, then File.separator, then 12345.jpeg.
        String videoPreviewName = String.valueOf(System.currentTimeMillis())+".jpeg";
        String videoPreviewPath = videoPreviewDir+File.separator+videoPreviewName;
        
        //保存视频预览图片
        BitmapUtils.saveBitmap(bitmap, videoPreviewPath);
        
        onSelectVideoSuccess(selectedVideoPath, videoPreviewPath);
	}
	
	protected void onSelectVideoFailed(String errorMsg){
		if(errorMsg.equals(ERROR_FILE_NOT_EXISTED)){
			Toast.makeText(NologinUploadImageActivity.this, "您选择的视频文件已被删除，请重新选择！", Toast.LENGTH_LONG).show();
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
		// Looks up the recorded video's row through the activity's managed cursor and reads its
		// DATA column.
		Cursor cursor = managedQuery(videoUri, 
                null, 
                null,
                null, null);
       cursor.moveToFirst();
       cursor.getCount();
       cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
       
	}
	
	public static String getRealPathFromURI(String uri, Context mContext) {

		// Parses the string back into a Uri and queries only the video DATA column; an empty
		// result leaves filePath null.
		Uri normalUri = Uri.parse(uri);
		String filePath = null;

		String[] proj = { MediaStore.Video.Media.DATA };
		Cursor cursor = mContext.getContentResolver().query(normalUri, proj,
				null, null, null);
		if (cursor.moveToFirst()) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
			filePath = cursor.getString(column_index);
		}
		cursor.close();

		return filePath;
	}
}
