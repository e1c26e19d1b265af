/*
 * A title bar that inflates its own layout into itself, then looks up the title text, the back
 * button, the right-hand button and the background view once and keeps them in fields. The setters
 * change the title, the right-hand text or image, and visibility; setting right-hand content also
 * makes that item visible. By default this view handles back-button clicks and calls the host
 * activity's onBackPressed. A listener given to setOnClickListener replaces that handler and is
 * attached to both buttons.
 */
package com.jx.app.gym.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmelix.jianxiaoxi.R;

public class AppTitleBar extends LinearLayout implements View.OnClickListener {
	private TextView title_right_text;
	private ImageView title_right_img;
	private TitleBarClickListener onClickListener;
	private View btn_right;
	private ImageButton btn_title_back;
	private View app_title_bar_bg;
	private CustomTextView tv_title_content;
	/**
	 * When false, the default back handling in onClick does nothing.
	 */
	private boolean backBtnClickable = true;
	
	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	/**
	 * This replaces the view's own back handler on the back button, so onClick stops receiving
	 * those clicks; passing null leaves both buttons with no listener.
	 */
	public void setOnClickListener(TitleBarClickListener onClickListener) {
		this.onClickListener = onClickListener;
		this.btn_right.setOnClickListener(onClickListener);
		this.btn_title_back.setOnClickListener(onClickListener);
	}
	
	public View getBtn_right() {
		return btn_right;
	}

	/**
	 * Only the field changes; a listener reaches the new view only through a later
	 * setOnClickListener call.
	 */
	public void setBtn_right(View btn_right) {
		this.btn_right = btn_right;
	}

	public View getBtn_title_back() {
		return btn_title_back;
	}

	public void setBtn_title_back(View btn_title_back) {
	}

	public AppTitleBar(Context context) {
		super(context);
		// Inflating with this as parent attaches the layout's children here, and initView needs
		// them for its findViewById lookups.
		LayoutInflater.from(context).inflate(R.layout.app_title_layout, this);
		initView();
	}
	public AppTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.app_title_layout, this);
		initView();
	}
	public AppTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.app_title_layout, this);
		initView();
	}
	private void initView() {
		this.tv_title_content = (CustomTextView) findViewById(R.id.tv_title_content);
		this.btn_title_back = (ImageButton) findViewById(R.id.btn_title_back);
		this.btn_title_back.setOnClickListener(this);
		this.app_title_bar_bg = findViewById(R.id.app_title_bar_bg);
		this.title_right_text = (TextView) findViewById(R.id.title_right_text);
		this.title_right_img = (ImageView) findViewById(R.id.title_right_img);
		this.btn_right = (RelativeLayout) findViewById(R.id.btn_right);
	}
	public void setBackBtnClickable(boolean backBtnClickable) {
		this.backBtnClickable = backBtnClickable;
	}
	@Override
	public void setBackgroundColor(int color){
		app_title_bar_bg.setBackgroundResource(color);
	}
	@Override
	public void setBackgroundResource(int resid) {
		app_title_bar_bg.setBackgroundResource(resid);
	}
	public void setTitleText(String text){
		tv_title_content.setText(text);
	}
	public void setTitleText(int id){
		tv_title_content.setText(id);
	}
	public void setTitleRightImg(int id){
		title_right_img.setImageResource(id);
		title_right_img.setVisibility(View.VISIBLE);
	}
	public void setTitleRightImgVisibility(int vs){
		title_right_img.setVisibility(vs);
	}
	public void setTitleRightText(String text){
		title_right_text.setText(text);
		title_right_text.setVisibility(View.VISIBLE);
	}
	public void setBackButtonVisibility(int vs){
		this.btn_title_back.setVisibility(vs);
	}
	@Override
	public void onClick(View v) {
		final int vId = v.getId();
		// The default back action runs only when no external listener is set, and only when the
		// context is an Activity; otherwise the click is ignored.
		if(R.id.btn_title_back == vId & null == onClickListener){
			Context mContext = v.getContext();
			if(backBtnClickable
					&& mContext instanceof Activity){
				Activity mAct = (Activity) mContext;
				mAct.onBackPressed();
			}
		}
	}
}
