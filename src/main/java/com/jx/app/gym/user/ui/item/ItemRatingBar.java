/*
 * Shows a star rating together with a user name and a time. Each update sets the texts and the
 * star count, then reapplies the bar's read-only mode, star size and drawables.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.widgets.MyRatingBar;

/**
 * 评星item
 * 
 */
public class ItemRatingBar extends LinearLayout {
	private MyRatingBar mRatingBar;
	private TextView tx_student_comment_name;
	private TextView tx_student_comment_time;

	public ItemRatingBar(Context context) {
		// Delegates so that both constructors inflate and bind the views the same way.
		this(context, null);
	}

	public ItemRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(getContext()).inflate(R.layout.item_rating_bar, this);
		initView();
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		mRatingBar = (MyRatingBar) findViewById(R.id.ratingbar);
		tx_student_comment_name = (TextView) findViewById(R.id.tx_student_comment_name);
		tx_student_comment_time = (TextView) findViewById(R.id.tx_student_comment_time);

	}

	/**
	 * 显示信息
	 * 
	 * @param star
	 * @param userName
	 * @param time
	 */
	public void update(int star, String userName, String time) {
		tx_student_comment_name.setText(userName);
		tx_student_comment_time.setText(time);
		mRatingBar.setStar(star);
		// Clicks are disabled so this bar only displays a rating and cannot be changed by the
		// user.
		mRatingBar.setmClickable(false);
		// Size and drawables are set on every update rather than once in initView.
		mRatingBar.setStarImageSize(16.0f);
		mRatingBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.star_l_nor));
		mRatingBar.setStarFillDrawable(getResources().getDrawable(R.drawable.star_l_press));

	}

}
