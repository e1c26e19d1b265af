/*
 * Row view with an image and a text field: each constructor inflates the same layout and then
 * finds both views, and updata writes its first argument into the text.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jx.app.gym.ui.widgets.CustomTextView;
import com.jx.app.gym.user.R;

/**
 * 提醒好友
 * 
 */
public class ItemAtFriends extends LinearLayout {
	private ImageView atfriends;
	private CustomTextView selectfriends;
	
	public ItemAtFriends(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_at_friends, this);
		initView();
	}

	public ItemAtFriends(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(getContext()).inflate(R.layout.item_at_friends, this);
		initView();
	}

	public ItemAtFriends(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(getContext()).inflate(R.layout.item_at_friends, this);
		initView();
	}

	/**
	 * This must run after inflation, because findViewById only finds views already added to this
	 * layout.
	 */
	private void initView() {
		atfriends = (ImageView)findViewById(R.id.atfriends);
		selectfriends = (CustomTextView)findViewById(R.id.selectfriends);
	}

	/**
	 * Only selectfriends changes; the image keeps what the layout gives it.
	 */
	public void updata(String url, String accont) {
		selectfriends.setText(url);
	}

}
