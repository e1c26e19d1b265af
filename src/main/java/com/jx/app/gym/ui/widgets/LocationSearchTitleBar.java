/*
 * Title bar with an editable title field, a back button and a right-hand button; every constructor
 * inflates location_search_title_layout before initView looks up the children. By default the back
 * button's listener is this class, which calls onBackPressed on the hosting Activity.
 * setOnClickListener replaces that default on both buttons. The setters use views found in
 * initView, so they work only after construction.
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

/**
 * 自定义的标题栏
 */
public class LocationSearchTitleBar extends LinearLayout implements View.OnClickListener {

	/** 标题内容 */
	private CustomEditText tv_title_content;
	/** 返回按钮 */
	private View btn_title_back;

	private View app_title_bar_bg;
	private TextView title_right_text;
	private ImageView title_right_img;
	private View btn_right;
	private RelativeLayout searchLayout;
	/** 返回按钮是否可以点击 */
	private boolean backBtnClickable = true;
	
	/**
	 * While this is null, onClick runs the default back handling; once set, it is also the
	 * listener on both buttons.
	 */
	private TitleBarClickListener onClickListener;
	
	public OnClickListener getOnClickListener() {
		return onClickListener;
	}

	/**
	 * This replaces this class as the back button's listener. Passing null clears both buttons'
	 * listeners, so the back button then does nothing.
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
	 * Replaces only the reference; a listener already set stays on the old view.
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
	

	public LocationSearchTitleBar(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.location_search_title_layout, this);
		initView();
	}
	
	public LocationSearchTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.location_search_title_layout, this);
		initView();
	}

	public LocationSearchTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.location_search_title_layout, this);
		initView();
	}

	/**
	 * 找到View并初始化
	 */
	private void initView() {
		tv_title_content = (CustomEditText) findViewById(R.id.tv_title_content);
		btn_title_back = findViewById(R.id.btn_title_back);
		btn_title_back.setOnClickListener(this);
		app_title_bar_bg = findViewById(R.id.app_title_bar_bg);
		title_right_text = (TextView) findViewById(R.id.title_right_text);
		title_right_img = (ImageView) findViewById(R.id.title_right_img);
		// The cast requires btn_right in the layout to be a RelativeLayout, though the field keeps
		// only the View type.
		btn_right = (RelativeLayout) findViewById(R.id.btn_right);
	}

	/**
	 * 设置点击返回按钮是否可以返回
	 *  当为否时需要为按钮单独添加一个监听事件
	 * @param boo
	 */
	public void setBackBtnClickable(boolean boo) {
		// Read only by the default handling in onClick, so it has no effect once a
		// TitleBarClickListener is set.
		this.backBtnClickable = boo;
	}

	/**
	 * Overrides View's method: the value goes to setBackgroundResource on the inner background
	 * view, so it must be a resource id, not a color.
	 */
	public void setBackgroundColor(int res){
		app_title_bar_bg.setBackgroundResource(res);
	}

	/**
	 * Styles the inner background view rather than this layout itself.
	 */
	public void setBackgroundResource(int resource){
		app_title_bar_bg.setBackgroundResource(resource);
	}
	
	public void setSearchOnClickListener(OnClickListener listener){
		// Replaces any listener the right button had, including one installed by
		// setOnClickListener.
		btn_right.setOnClickListener(listener);
	}

	/**
	 * 设置标题栏文字内容
	 * @param text 文字内容
	 */
	public void setTitleText(String text) {
		tv_title_content.setText(text);
		// TextView.setTextSize(float) uses scaled pixels, so this is 20 sp.
		tv_title_content.setTextSize(20);
	}

	/**
	 * 设置标题栏文字内容
	 * @param texRes 文字内容
	 */
	public void setTitleText(int texRes) {
		tv_title_content.setText(texRes);
		tv_title_content.setTextSize(20);
	}

	public TextView getTv_title_content() {
		return tv_title_content;
	}

	/**
	 * 设置标题右侧按钮
	 * @param res 资源ID
	 */
	public void setTitleRightImg(int res) {
		title_right_img.setImageResource(res);
		// Each call makes the image visible; nothing in this class hides it again.
		title_right_img.setVisibility(View.VISIBLE);
	}

	public void setTitleRightText(String text) {
		title_right_text.setText(text);
		title_right_text.setVisibility(View.VISIBLE);
	}

	public void setBackButtonVisibility(int visibility){
		btn_title_back.setVisibility(visibility);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		boolean useDefaultListener = onClickListener==null;
		// The default runs only for the back button and only while no TitleBarClickListener has
		// been set.
		if (id== R.id.btn_title_back & useDefaultListener ) {
			//默认是点击退出Activity
			Context context = v.getContext();
			if (backBtnClickable) {
				// onBackPressed is reachable only through an Activity context; in any other
				// context the click does nothing.
				if(context instanceof Activity){
					((Activity) context).onBackPressed();
				}
			}
		}
	}
}
