/*
 * Displays one of a coach's students as a nickname, a signature and a round avatar. The
 * constructor binds the views and takes the shared KJBitmap from AppManager. update fills the
 * views from a User, loads the head image at 200 by 200 and hands the user to the avatar view.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.gym.entity.account.User;

/**
 * 教练学生
 * */
public class ItemCoachStudents extends LinearLayout {

	private TextView tx_students_name, tx_signature;
	private org.kymjs.kjframe.KJBitmap kjBitmap;
    private AvatarRoundImageView user_avatar_img;

	public ItemCoachStudents(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_coach_students, this);
		kjBitmap = AppManager.getInstance().getKJBitmap();
		tx_students_name =  (TextView) findViewById(R.id.tx_students_name);
		tx_signature = (TextView) findViewById(R.id.tx_signature);
		user_avatar_img = (AvatarRoundImageView) findViewById(R.id.user_avatar_img);
	}

	/**
	 * 更新用户信息
	 * */
	public void update(User user) {
		tx_students_name.setText(user.getUserNickName());
		// A null signature shows as empty text, while the nickname is set exactly as the User
		// returns it.
		tx_signature.setText((user.getSignature() != null? user.getSignature() : ""));
		kjBitmap.display(user_avatar_img,	user.getHeadImgURL(), 200, 200);
		user_avatar_img.setUser(user);
	}
}
