/*
 * Hosts a zoomable image with a crop frame drawn over it. setCutImageView rebuilds both child
 * views on each call and hands each of them the movie-mode flag and the horizontal padding,
 * converted from dp to px. Call setHorizontalPadding and setMovieMode before setCutImageView,
 * because their values are read only there. clip and rotate need setCutImageView to have run
 * first, since the zoom view and the bitmap are set up there.
 */
package com.jx.app.gym.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.jx.app.gym.utils.BitmapUtils;

public class ClipImageLayout extends RelativeLayout{
	
	private ClipZoomImageView mZoomImageView;
	private ClipImageBorderView mClipImageView;
	/**
	 * Held in dp and converted to px only in setCutImageView, so a change takes effect at the next
	 * call.
	 */
	private int mHorizontalPadding = 0;

	private Context mContext;
	private Bitmap mCutBitmap;//待裁剪的图

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}
	
	public void setHorizontalPadding(int padding){
		mHorizontalPadding = padding;
	}
	
	public Bitmap clip(){
		return mZoomImageView.clip();
	}
	

	/**
	 * Read only when setCutImageView creates the children, so setting it afterwards does not
	 * change the views already shown.
	 */
	boolean mMovieMode = false;
	public void setMovieMode(boolean movieMode){
		mMovieMode = movieMode;
	}
	
	public void setCutImageView(Bitmap bitmap){
		
		// Drops the previous pair of views so that repeated calls, such as those from rotate, do
		// not stack copies.
		removeAllViews();
		mCutBitmap = bitmap;
		mZoomImageView = new ClipZoomImageView(mContext);
		mZoomImageView.setMovieMode(mMovieMode);
		mClipImageView = new ClipImageBorderView(mContext);
		mClipImageView.setMovieMode(mMovieMode);
		android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
		
		mZoomImageView.setImageBitmap(mCutBitmap);
		addView(mZoomImageView, lp);
		android.widget.RelativeLayout.LayoutParams lp1 = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
		// Added after the zoom view, so the frame is drawn on top of the image.
		addView(mClipImageView, lp1);
		
		// 计算padding的px
		int paddingPx = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				mHorizontalPadding,
				getResources().getDisplayMetrics());
		// For example, 16 dp at a display density of 2.0 becomes 32 px. Both children get the same
		// pixel value.
		mZoomImageView.setHorizontalPadding(paddingPx);
		mClipImageView.setHorizontalPadding(paddingPx);
	}	
	public void rotate(int rotation){
		// Replaces the stored bitmap with one turned 90 degrees and rebuilds both children, so any
		// state kept in the old zoom view is discarded.
		mCutBitmap = BitmapUtils.rotate(mCutBitmap, 90);
		setCutImageView(mCutBitmap);
	}
	
}
