/*
 * Displays a score as a horizontal row of filled, half and empty star ImageViews, configured from
 * the RatingBar styleable. The constructor creates starCount children once and sizes them from
 * starImageSize. The setters therefore do not resize or add stars; the drawable setters only
 * change what later setStar calls draw. setStar repaints each child by position, and each child
 * also gets a StarClickListener holding this bar.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jx.app.gym.user.R;

import java.math.BigDecimal;

public class MyRatingBar extends LinearLayout {

	private float starImageSize;
	private int starCount;
	private Drawable starEmptyDrawable;
	private Drawable starFillDrawable;
	private Drawable starHalfDrawable;
	boolean mClickable;

	public void setStarHalfDrawable(Drawable starHalfDrawable) {
		this.starHalfDrawable = starHalfDrawable;
	}

	/**
	 * 监听
	 */
	public interface OnRatingChangeListener {
		void onRatingChange(int ratingCount);
	}

	public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
		this.onRatingChangeListener = onRatingChangeListener;
	}
	
	public void setmClickable(boolean mClickable) {
		this.mClickable = mClickable;
	}

	OnRatingChangeListener onRatingChangeListener;

	public void setStarFillDrawable(Drawable starFillDrawable) {
		this.starFillDrawable = starFillDrawable;
	}

	public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
		this.starEmptyDrawable = starEmptyDrawable;
	}

	public void setStarImageSize(float starImageSize) {
		this.starImageSize = starImageSize;
	}

	public MyRatingBar(Context context) {
		this(context, null);
	}

	public MyRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		// Attributes are read by position within R.styleable.RatingBar. The defaults are size 40,
		// 5 stars and clickable true.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);

		starImageSize = typedArray.getDimension(0, 40);
		starCount = typedArray.getInteger(1, 5);
		starEmptyDrawable = typedArray.getDrawable(2);
		starFillDrawable = typedArray.getDrawable(3);
		mClickable = typedArray.getBoolean(5, true);
		// setStar finds these stars by child index, so the child order is the star order.
		for (int i = 0; i < starCount; i++) {
			ImageView imageView = getStarImageView(context, attrs);
			imageView.setOnClickListener(new StarClickListener(this));
			addView(imageView);
		}

	}

	private ImageView getStarImageView(Context context, AttributeSet attrs) {
		ImageView imageView = new ImageView(context);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
		imageView.setLayoutParams(layoutParams);
		// Padding and the maximum sizes are raw pixels, while the layout size comes from
		// starImageSize.
		imageView.setPadding(0, 0, 20, 0);
		imageView.setImageDrawable(starEmptyDrawable);
		imageView.setMaxWidth(30);
		imageView.setMaxHeight(30);
		return imageView;

	}

	// 设置控件星星数，小数部分显示为半星
	public void setStar(final float markCount) {
		int index;
		int intPart = (int) markCount; // 取出整数部分
		
		// 取出小数部分
		BigDecimal b1 = new BigDecimal(Float.toString(markCount));
		// Subtracting through BigDecimal built from strings gives an exact fraction. For 3.5 it is
		// exactly 0.5, and any nonzero fraction draws a half star.
		BigDecimal b2 = new BigDecimal(Integer.toString(intPart));
		float floatPart = b1.subtract(b2).floatValue();   
		
		// Clamped to the range 0 to starCount for the fill loop. Example with 5 stars:
		// setStar(2.5) gives intPart 2 and floatPart 0.5, so stars 0 and 1 are filled, star 2 is
		// half, and stars 3 and 4 are empty. setStar(3) fills stars 0 to 2 and empties stars 3 and
		// 4.
		float currentStar = intPart > starCount ? starCount : intPart;
		if (currentStar < 0)
			currentStar = 0;
		
		// 填充大于零的star数
		for (index = 0; index < currentStar; index++) {
			((ImageView) (this.getChildAt(index))).setImageDrawable(starFillDrawable);
		}

		// 是否有半星
		if(floatPart > 0){	
			((ImageView) (this.getChildAt(intPart)))
				.setImageDrawable(starHalfDrawable);
		
			// 填充空的star数
			for (index = starCount - 1; index >= (currentStar+1); index--)
				((ImageView) (this.getChildAt(index)))
						.setImageDrawable(starEmptyDrawable);
		}else{
			// 填充空的star数
			for (index = starCount - 1; index >= (currentStar); index--)
				((ImageView) (this.getChildAt(index)))
						.setImageDrawable(starEmptyDrawable);
		}

	}

}
