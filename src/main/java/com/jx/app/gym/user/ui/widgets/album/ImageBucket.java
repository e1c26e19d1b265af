package com.jx.app.gym.user.ui.widgets.album;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个相册(同一目录下的图片)
 */
public class ImageBucket {
	public String bucketName;
	public List<ImageItem> imageList = new ArrayList<ImageItem>();
}
