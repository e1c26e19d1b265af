/*
 * Base activity for screens where the user supplies an image or video. It starts the camera,
 * gallery or video picker with fixed request codes, and onActivityResult routes each result: an
 * image becomes a file path handed to onImagePathReady, and a video gets a JPEG thumbnail saved
 * before onThumbnailSaved is called. Subclasses override these hooks and onImagePickCancelled,
 * whose base versions do nothing. The camera's output uri lives in imageUri from takePhoto until
 * its result, and is kept in the saved instance state across recreation.
 */
package com.jx.app.gym.user.ui.base;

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
import com.jx.app.gym.utils.picturecut.UriPathResolver;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.StoragePaths;

import java.io.File;

public class UploadImageFragmentActivity extends MyBaseFragmentActivity {
	private String selectedPath;

	/** 参数是是否需要裁剪 */
	protected void showPickSourceDialog(boolean cropRequested){
		 // Item order must match PhotoSourceClickListener: index 0 is the camera, index 1 the
		 // gallery; the cancel button has no listener and only closes the dialog.
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setTitle(R.string.photo_source);
			builder.setNegativeButton(R.string.str_cancle,null);
			builder.setItems(new String[]{getResources().getString(R.string.take_photo),getResources().getString(R.string.pick_from_galary)}, new PhotoSourceClickListener(this, cropRequested));
			builder.show();
	}

	 /**
	  * These codes tell results apart in onActivityResult, so they must stay distinct from each
	  * other and from any code a subclass uses, since every result also reaches the superclass.
	  */
	 static final int PICK_IMAGE_REQUEST_CODE = 3000;
	 static final int TAKE_PHOTO_REQUEST_CODE = 3001;
	 static final int PICK_VIDEO_REQUEST_CODE = 3004;
		protected void pickImage(){
			openGallery(true);
		}

		protected void openGallery(boolean cropRequested){
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(intent,PICK_IMAGE_REQUEST_CODE);
		}
		/**
		 * Set by takePhoto before the camera starts and read when its result arrives; the camera
		 * writes the photo to this uri.
		 */
		protected Uri imageUri;
		@Override
		protected void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			outState.putParcelable("imageUri", imageUri);
		}
		@Override
		protected void onRestoreInstanceState(Bundle savedInstanceState) {
			super.onRestoreInstanceState(savedInstanceState);
			// Restores only if nothing has set the uri since recreation, so a newer value is not
			// overwritten.
			if (imageUri == null)
				imageUri = savedInstanceState.getParcelable("imageUri");
		}
		protected void takePhoto(boolean cropRequested){
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			ContentValues values = new ContentValues();
			// Inserting an empty row into the external images table yields the uri the camera is
			// told to write its photo into.
			imageUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent,  TAKE_PHOTO_REQUEST_CODE);
		}
		/** video as attachment */
		protected void pickVideo(){
			Intent intent =createVideoPickIntent();
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(intent,  PICK_VIDEO_REQUEST_CODE);
		}
		public static Intent createVideoPickIntent() 
		{ 
			// Asks any app that can supply video; the crop and size extras are plain key-value
			// extras that the receiving app may or may not read.
			Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT, null); 
			pickIntent.setType("video/*"); 
            
			pickIntent.putExtra("crop","true"); 
			pickIntent.putExtra("aspectX", 1); 
			pickIntent.putExtra("aspectY", 1); 
			pickIntent.putExtra("outputX", 80); 
			pickIntent.putExtra("outputY", 80); 
			pickIntent.putExtra("return-data", true);
			return pickIntent; 
		} 

		@Override
		   protected void onActivityResult(int requestCode, int resultCode, Intent data)
		   {
			if (requestCode == PICK_IMAGE_REQUEST_CODE){
		           if(resultCode==RESULT_OK)
		           {
		               onImageUriPicked(data.getData());
		               }else onImagePickCancelled();
		           } 
			else if (requestCode == TAKE_PHOTO_REQUEST_CODE){
				if(resultCode==RESULT_OK)
		           {
					// The camera's data intent is not used here; the photo is read from the uri
					// chosen in takePhoto.
					onImageUriPicked(imageUri);
		               }else onImagePickCancelled();
				}else if (requestCode == 3003){
				if(resultCode==RESULT_OK)
		           {
					readDataColumn(imageUri);
		               }else onImagePickCancelled();
				}
            else if (requestCode == PICK_VIDEO_REQUEST_CODE){
				if(resultCode==RESULT_OK)
				{
					// With no data intent the path stays empty, so saveVideoThumbnail finds no
					// such file and shows the missing-file toast.
					String path="";
				    if(data!=null)
				     path=UriPathResolver.getPath(this, data.getData());
					saveVideoThumbnail( path);
	               }else onImagePickCancelled();
            }
		        // Every result, handled here or not, is also passed to the superclass.
		        super.onActivityResult(requestCode, resultCode, data);
		   }
		/** Resolves the picked uri to a file path and hands it to onImagePathReady(path). */
		protected void onImageUriPicked(Uri uri){
			onImagePathReady(getPathFromUri(this, uri));
		}
		protected void onImagePickCancelled(){
			
		}
		protected void onImagePathReady(String path){
			
		}
		public static String getPathFromUri(Context context , Uri uri) {
			if (uri != null) {//handle auto-backup pics
				String str=uri.toString();
				String scheme=str.substring(10, str.length());
				if (scheme.startsWith("com.sec.android.gallery3d")) {
					Log.e("uploadimg", "It's auto backup pic path:" + uri.toString());
					return null;
				}
			}
			   String[] projection = {MediaStore.Images.Media.DATA};
          
		       // If the query returns null or an empty cursor, or lacks the column, null is
		       // returned.
		       Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null); 
		       if (cursor == null) return null;
		       String imgPath = null;
		       try {
		       int column_index = cursor.getColumnIndex(projection[0]);
		       if (cursor.moveToFirst() && column_index >= 0)
		       imgPath = cursor.getString(column_index);
		       } finally {
		       // Closing in finally releases the cursor even if reading the column throws.
		       cursor.close();
		       }
		       
		       
		return imgPath;
		}
		/**
		 * Marker compared in showFileMissingToast; only this exact value shows the toast.
		 */
		protected final String fileMissingError="ERROR_FILE_NOT_EXISTED";
		protected void saveVideoThumbnail(String path ){
			File file=new File(path);
			if(!file.exists()){
				showFileMissingToast(fileMissingError);
			}
			else{
				Bitmap thumbnail=ThumbnailUtils.createVideoThumbnail(path, 2) ;//解压规格
		
				String save_thumbnail_path=StoragePaths.getInstance().getVideoPreviewDir();
				// The thumbnail is named by the current time in milliseconds, e.g. n = 123456789
				// gives 123456789.jpeg inside the video preview directory.
				long n=System.currentTimeMillis();  
				String thumbnailName=n+"";  
				String imagePath=save_thumbnail_path+File.separator+thumbnailName+".jpeg";
				BitmapUtils.saveBitmap(thumbnail, imagePath);
				// Passes both the source video path and the saved thumbnail path to the subclass
				// hook.
				onThumbnailSaved(path, imagePath);
			}
		
		}
		protected void showFileMissingToast(String error ){
			// Any other error string is ignored without a message.
			if(error.equals(fileMissingError))
			Toast.makeText(this, "您选择的视频文件已被删除，请重新选择！", Toast.LENGTH_LONG).show();
		}
		protected void onThumbnailSaved(String videopath,String thumbnailPath){
			
		
		}
		private void readDataColumn(Uri uri){
			/** reads the data column of the uri through the content resolver; the result is not used */
			Cursor cursor = managedQuery(uri, null, null, null, null);
			cursor.moveToFirst();
			int count=cursor.getCount();
			String dataPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
		}
		
		/**
		 * Same lookup as getPathFromUri but from a uri string and without the gallery-backup
		 * check; getColumnIndexOrThrow throws IllegalArgumentException when the column is missing
		 * instead of returning null.
		 */
		public static String getPathFromUriString(String uri,Context context ){
			Uri fileUri = Uri.parse(uri);
			String[] proj = { MediaStore.Images.Media.DATA };
			String fileSrc=null;
			Cursor actualfileSrc = context.getContentResolver().query(fileUri,
					proj, null, null, null);
			// An empty result leaves fileSrc null, and the cursor is still closed before
			// returning.
			if (actualfileSrc.moveToFirst()) {
				int column_index = actualfileSrc
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				fileSrc = actualfileSrc.getString(column_index);
			}
			actualfileSrc.close();
			return fileSrc;
			
		}
}
