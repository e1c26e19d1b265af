/*
 * Fills a grid with one cell per album entry. Each cell reuses or inflates the chooser layout and
 * shows the album name in the duration text view. It then starts an async thumbnail load of
 * entry.bucketUrl on MediaAsync's thread pool; isFromVideo, fixed at construction, decides whether
 * the video or the image loader is used.
 */
package com.jx.app.gym.user.ui.importvideo.videoalbum;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.app.gym.user.R;

import java.util.ArrayList;

/**
 * 相册列表: 每格显示相册最新的一个视频(或图片)的缩略图和相册名
 */
public class BucketGridAdapter extends ArrayAdapter<BucketEntry> {

	private Context mContext;
	private boolean mIsFromVideo;

	public BucketGridAdapter(Context context, int resource, ArrayList<BucketEntry> categories, boolean isFromVideo) {
		super(context, resource, categories);
		mContext = context;
		mIsFromVideo = isFromVideo;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.view_grid_item_media_chooser, parent, false);
		}
		BucketEntry entry = getItem(position);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.imageViewFromMediaChooserGridItemRowView);
		((TextView) convertView.findViewById(R.id.tx_video_duration)).setText(entry.bucketName);
		// The thumbnail width is a third of the screen width, e.g. 360 px on a 1080 px wide
		// display.
		int width = mContext.getResources().getDisplayMetrics().widthPixels / 3;
		if (mIsFromVideo) {
			// The video loader takes an Activity, so the context must be one whenever isFromVideo
			// is true.
			new VideoLoadAsync((Activity) mContext, imageView, false, width)
					.executeOnExecutor(MediaAsync.THREAD_POOL_EXECUTOR, entry.bucketUrl);
		} else {
			new ImageLoadAsync(mContext, imageView, width)
					.executeOnExecutor(MediaAsync.THREAD_POOL_EXECUTOR, entry.bucketUrl);
		}
		return convertView;
	}
}
