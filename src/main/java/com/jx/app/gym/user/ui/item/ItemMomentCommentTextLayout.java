/*
 * Displays a plain-text comment: initView inflates the text layout and finds its content view, and
 * update writes the user name with a trailing colon and the content.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.jx.app.gym.user.R;

/**
 * 
 * 评论item(<strong>layout</strong>)文本
 * 
 * 
 */

public class ItemMomentCommentTextLayout extends ItemMomentCommentBaseLayout {

	/**
	 * 评论
	 */
	TextView commentTextContent;

	public ItemMomentCommentTextLayout(Context context) {
		super(context);
	}

	@Override
	public void initView() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_monment_comment_item_text, this);
		// 评论的内容
		commentTextContent = (TextView) findViewById(R.id.commentTextContent);
	}

	@Override
	public void update() {
		// Leaves the views unchanged when no comment, or no comment user, has been set.
		if (mComment != null && mComment.getUser() != null) {
			commentUserName.setText(mComment.getUser().getName() + ":");
			commentTextContent.setText(mComment.getContent());
		}
	}

}
