/*
 * Base activity for getting a photo from the camera or gallery and cropping it. showSourceDialog
 * stores the crop options and offers both sources, PhotoSourceListener starts the chosen activity,
 * and each result is forwarded with this activity to PhotoCropHelper. Subclasses override the crop
 * callbacks and getOptions.
 */
package com.jx.app.gym.utils.picturecut;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.jx.app.gym.base.GYMBaseActivity;
import com.elmelix.jianxiaoxi.R;

public abstract class BasePhotoCropActivity extends GYMBaseActivity implements CropListener{

	CropOptions options=new CropOptions();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PhotoCropHelper.onActivityResult(this,requestCode,resultCode,data);

	}

	@Override
	public void onPhotoCropped(Uri uri) {
        Log.d("temp","#########onPhotoCropped########"+uri.getPath());
	}

	@Override
	public void onCropCancelled() {

	}

	@Override
	public void onCropFailed(String message) {
        Log.d("temp","#########onCropFailed#######");
	}

	/**
	 * Returns null here, so onDestroy deletes no temporary file unless a subclass returns options.
	 */
	@Override
	public CropOptions getOptions() {
		return null;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	protected void onDestroy() {
		if(getOptions()!=null)
			PhotoCropHelper.deleteUriFile(getOptions().sourceUri);
		super.onDestroy();
	}

	protected void showSourceDialog(CropOptions options) {
		this.options=options;
		AlertDialog.Builder builder = new  AlertDialog.Builder(this);

		builder.setTitle(R.string.photo_source);

		builder.setNegativeButton(R.string.str_cancle,null);

		// Item order matters: index 0 is the camera and index 1 is the gallery, matching the
		// positions PhotoSourceListener switches on.
		builder.setItems(new String[]{getResources().getString(R.string.take_photo),getResources().getString(R.string.pick_from_galary)},new PhotoSourceListener(this));
		builder.show();
	}
}
