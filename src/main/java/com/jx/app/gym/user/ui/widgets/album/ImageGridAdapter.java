package com.jx.app.gym.user.ui.widgets.album;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import org.kymjs.kjframe.KJBitmap;

import java.util.List;

/**
 * 一个相册里的图片: 点一张图片就选中它, 并把路径告诉 OnImageSelectListener
 */
public class ImageGridAdapter extends BaseAdapter {

	public interface OnImageSelectListener {
		public void onImageSelect(String imagePath);
	}

	private Context context;
	private List<ImageItem> items;
	private KJBitmap kjBitmap = new KJBitmap();
	private OnImageSelectListener listener;
	private int size;

	public ImageGridAdapter(Context context, List<ImageItem> items, Handler handler) {
		this.context = context;
		this.items = items;
		size = (int) (100 * context.getResources().getDisplayMetrics().density);
	}

	public void setOnImageSelectListener(OnImageSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
		}
		final ImageItem item = items.get(position);
		image.setAlpha(item.isSelected ? 0.5f : 1f);
		kjBitmap.display(image, item.imagePath, size, size);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				item.isSelected = true;
				v.setAlpha(0.5f);
				if (listener != null) {
					listener.onImageSelect(item.imagePath);
				}
			}
		});
		return image;
	}
}
