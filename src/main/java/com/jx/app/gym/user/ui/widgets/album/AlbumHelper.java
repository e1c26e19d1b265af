package com.jx.app.gym.user.ui.widgets.album;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从媒体库读出手机里的图片, 按相册分组(最新的在前)
 */
public class AlbumHelper {

	private static AlbumHelper instance;
	private Context context;
	private List<ImageBucket> buckets;

	public static AlbumHelper getInstance() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context.getApplicationContext();
	}

	/** refresh 为 false 时用上次读到的结果 */
	public List<ImageBucket> getImageBuckets(boolean refresh) {
		if (refresh || buckets == null) {
			Map<String, ImageBucket> map = new LinkedHashMap<String, ImageBucket>();
			Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
							MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
					null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
			if (cursor != null) {
				while (cursor.moveToNext()) {
					ImageBucket bucket = map.get(cursor.getString(2));
					if (bucket == null) {
						bucket = new ImageBucket();
						bucket.bucketName = cursor.getString(3);
						map.put(cursor.getString(2), bucket);
					}
					ImageItem item = new ImageItem();
					item.imageId = cursor.getString(0);
					item.imagePath = cursor.getString(1);
					bucket.imageList.add(item);
				}
				cursor.close();
			}
			buckets = new ArrayList<ImageBucket>(map.values());
		}
		return new ArrayList<ImageBucket>(buckets);
	}
}
