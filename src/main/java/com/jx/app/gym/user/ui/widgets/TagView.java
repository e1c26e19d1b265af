/*
 * A small RelativeLayout that inflates show_tag_layout into itself and shows a string in its
 * tagValue TextView.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;

public class TagView extends RelativeLayout {
	Context context;

	TextView tagValueText;
	
	private String text;
	private String tagValue;

	/**
	 * Writes the same TextView as setText, so whichever of the two is called last decides the
	 * shown text.
	 */
	public void setTagValue(String tagValue) {
		tagValueText.setText(tagValue);
	}

	public TagView(Context context) {
		super(context);
		init(context);
	}

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Shared by all constructors, so tagValueText is found before any setter can run.
	 */
	private void init(Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.show_tag_layout, this);

		tagValueText = (TextView) this.findViewById(R.id.tagValue);
	}

	public void setText(String text) {
		tagValueText.setText(text);
	}
}
