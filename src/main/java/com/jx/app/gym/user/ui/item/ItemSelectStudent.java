/*
 * A list row showing one user's avatar and name from a layout inflated in the constructor. update
 * binds a user and keeps it, so getUser returns that user afterwards and null before the first
 * update.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.gym.entity.account.User;

/**
 * 选择学员
 */
public class ItemSelectStudent extends LinearLayout implements View.OnClickListener {

	private User mUser;
	private AvatarRoundImageView img_user_avatar;
	private TextView tx_user_name;

	public ItemSelectStudent(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_select_student,
				this);
		img_user_avatar = (AvatarRoundImageView) findViewById(R.id.img_user_avatar);
		tx_user_name = (TextView) findViewById(R.id.tx_user_name);
	}

	/**
	 * The user must not be null, because its name is read directly.
	 */
	public void update(User user) {
		mUser = user;
		img_user_avatar.setUser(user);
		tx_user_name.setText(user.getName());
	}

	public User getUser() {
		return mUser;
	}

	@Override
	public void onClick(View v) {

	}

}
