/*
 * A title bar built from an inflated layout, with a title, a back button, a right button (text or
 * image) and a search area. Each constructor inflates the layout into this view and then looks up
 * the child views, so all setters need that step to have run. Clicks on the back button go to this
 * bar's own onClick until setOnClickListener hands both buttons to an outside listener.
 */
package com.jx.app.gym.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmelix.jianxiaoxi.R;

public class LocationTitleBar extends LinearLayout implements android.view.View.OnClickListener {
	private TextView title_right_text;
	private ImageView title_right_img;
	private View btn_right;
	private View btn_title_back;
	private View app_title_bar_bg;
	private CustomTextView tv_title_content;
	/**
	 * Also read by onClick: the default back action runs only while this is null.
	 */
	private TitleBarClickListener onClickListener;
	private RelativeLayout searchLayout;

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	/**
	 * Routes clicks on the right button and the back button to the given listener.
	 */
	public void setOnClickListener(TitleBarClickListener onClickListener) {
		this.onClickListener = onClickListener;
		btn_right.setOnClickListener(onClickListener);
		btn_title_back.setOnClickListener(onClickListener);
	}

	public View getBtn_right() {
		return btn_right;
	}

	/**
	 * Only swaps the stored reference; the new view is not added to the layout, but a later
	 * setOnClickListener call will attach to it.
	 */
	public void setBtn_right(View btn_right) {
		this.btn_right = btn_right;
	}

	public View getBtn_title_back() {
		return btn_title_back;
	}

	public void setBtn_title_back(View btn_title_back) {
		this.btn_title_back = btn_title_back;
	}

	public LocationTitleBar(Context context) {
		super(context);
		// Inflating must come before initView, because initView finds the children that this call
		// adds.
		LayoutInflater.from(context).inflate(R.layout.location_title_layout, this);
		this.initView();
	}

	public LocationTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.location_title_layout, this);
		this.initView();
	}

	public LocationTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.location_title_layout, this);
		this.initView();
	}

	private void initView() {

		this.tv_title_content = (CustomTextView) this.findViewById(R.id.tv_title_content);
		this.btn_title_back = this.findViewById(R.id.btn_title_back);
		// The bar handles back clicks itself until an outside listener is set.
		this.btn_title_back.setOnClickListener(this);
		this.app_title_bar_bg = this.findViewById(R.id.app_title_bar_bg);

		this.title_right_text = (TextView) this.findViewById(R.id.title_right_text);
		this.title_right_img = (ImageView) this.findViewById(R.id.title_right_img);
		// The view with id btn_right in the layout must be a RelativeLayout, or this cast throws.
		this.btn_right = (RelativeLayout) this.findViewById(R.id.btn_right);

		this.searchLayout = (RelativeLayout) findViewById(R.id.searchLayout);

	}

	/**
	 * When false, a back click does nothing if no outside listener is set.
	 */
	private boolean backBtnClickable = true;

	public void setBackBtnClickable(boolean backBtnClickable) {
		this.backBtnClickable = backBtnClickable;
	}

	/**
	 * Both background setters paint the inner app_title_bar_bg view, not this layout, and apply
	 * the int as a drawable resource id.
	 */
	@Override
	public void setBackgroundColor(int resId) {
		app_title_bar_bg.setBackgroundResource(resId);
	}

	@Override
	public void setBackgroundResource(int resId) {
		app_title_bar_bg.setBackgroundResource(resId);
	}

	public void setSearchOnClickListener(View.OnClickListener onSearchClickListener) {
		searchLayout.setOnClickListener(onSearchClickListener);
	}

	public void setTitleText(String title) {
		tv_title_content.setText(title);
		// TextView.setTextSize(float) reads 20 as scaled pixels, so every title set here shows at
		// 20sp.
		tv_title_content.setTextSize(20);
	}

	public void setTitleText(int resId) {
		tv_title_content.setText(resId);
		tv_title_content.setTextSize(20);
	}

	public void setTitleRightImg(int resId) {
		title_right_img.setImageResource(resId);
		// Only shows the image view; the right text view keeps its current visibility.
		title_right_img.setVisibility(VISIBLE);
	}

	public void setTitleRightText(String text) {
		title_right_text.setText(text);
		title_right_text.setVisibility(VISIBLE);
	}

	public void setBackButtonVisibility(int visibility) {
		btn_title_back.setVisibility(visibility);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.btn_title_back: {
			if (onClickListener == null) {
				Context context = v.getContext();
				// The default back action needs all three: no outside listener, backBtnClickable
				// true, and a context that is an Activity. Otherwise the click is ignored.
				if (backBtnClickable) {
					if (context instanceof Activity) {
						((Activity) context).onBackPressed();
					}
				}
			}
			break;
		}
		default:
			break;
		}
	}
}
