/*
 * Base class for one comment row: the constructor saves the context, calls the subclass's initView
 * to inflate its layout, then looks up commentUserName, so every subclass layout must contain that
 * id. Callers set the comment with setmComment, then call update to fill the views.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.gym.entity.comment.Comment;

/**
 * 
 * 评论item(<strong>layout</strong>)的基类
 * 
 * 
 */
public abstract class ItemMomentCommentBaseLayout extends RelativeLayout {
	
	protected Context mContext;
	Comment mComment;
	protected TextView commentUserName;
	
	/**
	 * @return the mComment
	 */
	public Comment getmComment() {
		return mComment;
	}

	/**
	 * @param mComment
	 *            the mComment to set
	 */
	public void setmComment(Comment mComment) {
		this.mComment = mComment;
	}


	public ItemMomentCommentBaseLayout(Context context) {
		super(context);
		this.mContext = context;
		initView();
		commentUserName = (TextView) findViewById(R.id.commentUserName);
	}

	/**
	 * 设置layout
	 */
	public abstract void initView();

	/**
	 * 刷新数据
	 */
	public abstract void update();

}
