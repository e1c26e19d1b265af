package com.jx.app.gym.user.ui.widgets.album;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.kymjs.kjframe.KJBitmap;

import java.util.List;

/**
 * 相册列表: 每格显示相册第一张图片和 "名字(张数)"
 */
public class ImageBucketAdapter extends BaseAdapter {

	private Context context;
	private List<ImageBucket> buckets;
	private KJBitmap kjBitmap = new KJBitmap();
	private int size;

	public ImageBucketAdapter(Context context, List<ImageBucket> buckets) {
		this.context = context;
		this.buckets = buckets;
		size = (int) (100 * context.getResources().getDisplayMetrics().density);
	}

	@Override
	public int getCount() {
		return buckets.size();
	}

	@Override
	public Object getItem(int position) {
		return buckets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout cell = (LinearLayout) convertView;
		if (cell == null) {
			cell = new LinearLayout(context);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setGravity(Gravity.CENTER_HORIZONTAL);
			cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			cell.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
			cell.addView(new TextView(context));
		}
		ImageBucket bucket = buckets.get(position);
		((TextView) cell.getChildAt(1)).setText(bucket.bucketName + "(" + bucket.imageList.size() + ")");
		if (!bucket.imageList.isEmpty()) {
			kjBitmap.display((ImageView) cell.getChildAt(0), bucket.imageList.get(0).imagePath, size, size);
		}
		return cell;
	}
}
