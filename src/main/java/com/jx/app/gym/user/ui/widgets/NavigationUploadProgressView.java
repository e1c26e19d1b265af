/*
 * Upload progress block holding an indicator image and a progress text: each constructor stores
 * the context and calls init, which inflates navigation_upload_progress_view into this layout and
 * binds both child views by id.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;

public class NavigationUploadProgressView extends RelativeLayout {

	ImageView uploadIndicator;

	private TextView progress_show_text;

	Context context;

	public ImageView getUploadIndicator() {
		return uploadIndicator;
	}

	/**
	 * Only replaces the stored reference; the indicator already inflated into this layout stays in
	 * place.
	 */
	public void setUploadIndicator(ImageView uploadIndicator) {
		this.uploadIndicator = uploadIndicator;
	}

	public TextView getProgress_show_text() {
		return progress_show_text;
	}

	/**
	 * As with the indicator, only the field changes; the layout's own text view remains attached.
	 */
	public void setProgress_show_text(TextView progress_show_text) {
		this.progress_show_text = progress_show_text;
	}

	public NavigationUploadProgressView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public NavigationUploadProgressView(Context context, AttributeSet arrts) {
		super(context, arrts);
		this.context = context;
		init();
	}

	public NavigationUploadProgressView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	/**
	 * Both lookups need their ids present in the inflated layout, otherwise the fields end up
	 * null.
	 */
	public void init() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.navigation_upload_progress_view, this);

		uploadIndicator = (ImageView) this.findViewById(R.id.uploadIndicator);
		progress_show_text = (TextView) this
				.findViewById(R.id.progress_show_text);
	}
}
