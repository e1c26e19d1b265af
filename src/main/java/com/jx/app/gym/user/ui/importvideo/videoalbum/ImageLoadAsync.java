/*
 * Loads a local image file into the given ImageView with Picasso at a square of the given width;
 * the background step only passes its first parameter on unchanged as the file path.
 */
package com.jx.app.gym.user.ui.importvideo.videoalbum;

import android.content.Context;
import android.widget.ImageView;

import com.jx.app.gym.user.R;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageLoadAsync extends MediaAsync<String, String, String> {

	private ImageView mImageView;
	private Context mContext;
	private int mWidth;
	public ImageLoadAsync(Context context,ImageView view,int width) {
		mImageView = view;
		mContext = context;
		mWidth = width;
	}
	@Override
	protected String doInBackground(String... params) {
		// Throws ArrayIndexOutOfBoundsException when called with no parameters.
		return params[0].toString();
	}

	@Override
	protected void onPostExecute(String result) {

		// The image is center-cropped to mWidth by mWidth, with the loading drawable shown until
		// it arrives.
		Picasso.with(mContext).load(new File(result))
				.resize(mWidth, mWidth).centerCrop()
				.placeholder(R.drawable.default_loading_bg).into(mImageView);

	}
}
