/*
 * A BaseItem row that inflates a layout holding one comparison image. setItemView supplies that
 * layout, and initWidget looks up the image view in it.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.jx.app.gym.base.BaseItem;
import com.jx.app.gym.user.R;

/**
 * 减肥对比
 */
public class ItemSlimming extends BaseItem {

	private ImageView contrast_img;

	public ItemSlimming(Context context) {
		super(context);
	}

	@Override
	public void setItemView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_slimming, this);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initWidget() {
		contrast_img = (ImageView) findViewById(R.id.contrast_img);
	}

	public void update(int n) {

	}

}
