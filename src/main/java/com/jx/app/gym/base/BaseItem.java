/*
 * Base for custom item views built on LinearLayout. Each constructor calls setItemView, initData
 * and initWidget in that order, and clicks go from onClick to widgetClick, which subclasses
 * override.
 */
package com.jx.app.gym.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseItem extends LinearLayout implements View.OnClickListener, BaseViewDelegate {

	public BaseItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// These calls run during construction, before any subclass field initializers, so subclass
		// fields still hold their default values inside them.
		setItemView();
		initData();
		initWidget();
	}
	
	public BaseItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		setItemView();
		initData();
		initWidget();
	}

	public BaseItem(Context context) {
		super(context);
		setItemView();
		initData();
		initWidget();
	}

	@Override
	public void widgetClick(View v) {
	}

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}

}
