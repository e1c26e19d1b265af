/*
 * Displays a comment that carries images: initView inflates a layout with the content text and an
 * image hint, and update fills the user name and content, then loads the first image URL and shows
 * the hint, or hides the hint when there is none.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * 
 * 评论item图片(<strong>layout</strong>)
 * 
 * 
 */

public class ItemMomentCommentImgLayout extends ItemMomentCommentBaseLayout {
	
	/**
	 * 评论中的图片提示
	 */
	TextView commentImg;
	/**评论内容*/
	private TextView commentTextContent;

	public ItemMomentCommentImgLayout(Context context) {
		super(context);
	}

	@Override
	public void initView() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_monment_comment_item_img, this);
		
		commentImg = (TextView) findViewById(R.id.commentImg);
		commentTextContent = (TextView) findViewById(R.id.commentTextContent);
		
	}

	@Override
	public void update() {
		// Requires a comment that has a user, set through setmComment before this call; the name
		// is shown with a trailing colon.
		commentTextContent.setText(mComment.getContent());
		commentUserName.setText(mComment.getUser().getName() + ":");
		
		if (mComment.getImageURLs() != null && mComment.getImageURLs().length > 0) {
			ImageLoader.getInstance().loadImage(mComment.getImageURLs()[0], new ImageSize(200, 200), new ImageLoadListener(this));
			commentImg.setVisibility(VISIBLE);
		} else {
			commentImg.setVisibility(GONE);
		}
		
	}
}
