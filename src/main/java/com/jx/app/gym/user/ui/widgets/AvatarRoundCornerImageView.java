/*
 * Round-cornered avatar view that remembers a user and, when tapped, opens MyselfActivity with
 * that user and a from-avatar flag. It loads no image itself, so the caller must set the picture.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.jx.app.gym.user.ui.myself.MyselfActivity;
import com.jx.gym.entity.account.User;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 用户头像 自定义ImageView
 */
public class AvatarRoundCornerImageView extends RoundedImageView implements
		View.OnClickListener {

	/**
	 * Extra keys put on the intent that onClick starts.
	 */
	public static final String KEY_USER = "user";
	public static final String KEY_FROME_AVATAR = "KEY_FROME_AVATAR";

	private User mUser;
	private boolean isCoach = false;

	public AvatarRoundCornerImageView(Context context) {
		super(context);
		setListener();
	}

	public AvatarRoundCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setListener();
	}

	public AvatarRoundCornerImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setListener();
	}

	public void setUser(User user, boolean isCoach) {
		mUser = user;
		this.isCoach = isCoach;
	}

	private void setListener() {
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Taps before setUser, or after setUser(null), do nothing.
		if (mUser == null) {
			return;
		}
		Context context = getContext();
		Intent intent = new Intent(context, MyselfActivity.class);
		// User must be Parcelable or Serializable for this putExtra overload to apply.
		intent.putExtra(KEY_USER, mUser);
		intent.putExtra(KEY_FROME_AVATAR, true);
		context.startActivity(intent);
	}

}
